/*
 * Checks spaced repeats of flash cards for a signed-in user. Answering a card with the don't-know
 * or know icon writes its repeat record under the user's Repeats node, with a level and the next
 * date from FicheRepeatHelper. A record already due enables the repeat menu item, which opens the
 * cards in repeat mode. Each test signs out afterwards.
 */
package pl.talratia.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.talratia.history.AppRobot.*;

import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.talratia.history.databinding.FicheFragmentBinding;
import pl.talratia.history.fiche.FicheFragment;
import pl.talratia.history.fiche.FicheRepeat;
import pl.talratia.history.fiche.FicheRepeatHelper;
import pl.talratia.history.mainMenu.MainMenu;

@RunWith(RobolectricTestRunner.class)
public class RepeatTest {
    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void answersScheduleRepeatsAndDueCardsOpenInRepeatMode() {
        signIn("powtorki@example.com");
        FicheRepeatHelper dates = new FicheRepeatHelper();
        MainMenu activity = startMainMenu();
        click(shown(activity).requireView().findViewById(R.id.btnFiche));
        // When signed in with no due repeats, the item is shown but disabled.
        MenuItem repeat = menuItem(activity, R.id.action_repeat);
        assertTrue(repeat.isVisible());
        assertFalse(repeat.isEnabled());

        clickSubject(activity, 1);
        FicheFragmentBinding card = ((FicheFragment) shown(activity)).bindingFragment;
        // The check icon reveals the answer. Don't-know stores card 10 at level 0, and on the next
        // card, know stores card 11 at level 1.
        click(card.checkIcon);
        click(card.idkIcon);
        assertEquals(new FicheRepeat(10L, "2", 0L, dates.getNextRepeatDate(0)).toMap(), read(user("Repeats/10")));
        click(card.nextIcon);
        click(card.checkIcon);
        click(card.iknowIcon);
        assertEquals(new FicheRepeat(11L, "2", 1L, dates.getNextRepeatDate(1)).toMap(), read(user("Repeats/11")));

        // A date 1000 ms after the epoch is long past, so card 4 is due. The menu is started again
        // before the title is read, and it counts one.
        user("Repeats/4").setValue(new FicheRepeat(4L, "1", 2L, 1000L).toMap());
        activity = startMainMenu();
        click(shown(activity).requireView().findViewById(R.id.btnFiche));
        repeat = menuItem(activity, R.id.action_repeat);
        assertEquals("Powtórki: 1", repeat.getTitle().toString());
        assertTrue(repeat.isEnabled());
        shadowOf(activity).clickMenuItem(R.id.action_repeat);
        FicheFragment fiche = (FicheFragment) shown(activity);
        // Repeat mode opens the card screen with level -1.
        assertEquals(-1, fiche.requireArguments().getInt("level"));
        card = fiche.bindingFragment;
        assertEquals("1/1", card.inputCounter.getText().toString());
        click(card.checkIcon);
        assertEquals("Stanisław August Poniatowski", ((TextView) ((ViewGroup) card.backLayout.getRoot())
                .getChildAt(0)).getText().toString());
        click(card.iknowIcon);
        // Knowing card 4 raises its level from 2 to 3.
        assertEquals(new FicheRepeat(4L, "1", 3L, dates.getNextRepeatDate(3)).toMap(), read(user("Repeats/4")));
    }

    @Test
    public void rightAnswerAtTopLevelKeepsLastInterval() {
        signIn("szczyt@example.com");
        user("Repeats/4").setValue(new FicheRepeat(4L, "1", 9L, 1000L).toMap());
        MainMenu activity = startMainMenu();
        click(shown(activity).requireView().findViewById(R.id.btnFiche));
        shadowOf(activity).clickMenuItem(R.id.action_repeat);
        FicheFragmentBinding card = ((FicheFragment) shown(activity)).bindingFragment;
        click(card.checkIcon);
        click(card.iknowIcon);
        long last = new FicheRepeatHelper().getNextRepeatDate(9);
        // From level 9 the stored level still rises to 10, but the date is the one for level 9,
        // the last interval.
        assertEquals(new FicheRepeat(4L, "1", 10L, last).toMap(), read(user("Repeats/4")));
    }

    @Test
    public void repeatItemIsHiddenWhenSignedOut() {
        MainMenu activity = startMainMenu();
        click(shown(activity).requireView().findViewById(R.id.btnFiche));
        assertFalse(menuItem(activity, R.id.action_repeat).isVisible());
    }
}
