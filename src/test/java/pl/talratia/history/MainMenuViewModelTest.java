/*
 * Checks that the main menu view model, built after the signed-in user's repeat records are
 * written, counts and lists only the record whose time is already past.
 */
package pl.talratia.history;

import static org.junit.Assert.assertEquals;
import static pl.talratia.history.AppRobot.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import pl.talratia.history.fiche.FicheRepeat;
import pl.talratia.history.mainMenu.MainMenuViewModel;

@RunWith(RobolectricTestRunner.class)
public class MainMenuViewModelTest {
    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void onlyRepeatsWhoseTimeHasPassedAreDue() {
        signIn("termin@example.com");
        long now = System.currentTimeMillis();
        // Record 5 fell due a minute (60 000 ms) before now, and record 6 falls due a day (86 400
        // 000 ms) after, so only 5 is expected.
        user("Repeats/5").setValue(new FicheRepeat(5L, "1", 1L, now - 60_000).toMap());
        user("Repeats/6").setValue(new FicheRepeat(6L, "1", 1L, now + 86_400_000).toMap());
        MainMenuViewModel model = new MainMenuViewModel();
        idle();
        assertEquals(1, model.getNumberOfRepeats());
        assertEquals(Collections.singletonList(5L), model.getListOfSubjectToRepeat());
        assertEquals(5L, (long) model.getFicheToRepeatList().get(0).getId());
    }
}
