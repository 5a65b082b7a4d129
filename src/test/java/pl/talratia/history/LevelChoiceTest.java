/*
 * Checks that the level chosen on the subject list is kept in the activity's MainMenuViewModel
 * across leaving and reopening the list. Each row's done mark must follow the FinishedFiche entry
 * for the chosen level and that row.
 */
package pl.talratia.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.talratia.history.AppRobot.*;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.talratia.history.mainMenu.MainMenu;
import pl.talratia.history.mainMenu.MainMenuViewModel;

@RunWith(RobolectricTestRunner.class)
public class LevelChoiceTest {
    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void chosenLevelIsKeptAndShowsItsDoneMarks() {
        signIn("poziomy@example.com");
        // Seeded before the activity starts. Level 2 with subject key 3 is the third row, position
        // 2.
        user("FinishedFiche").child("2").child("3").setValue("Done");
        MainMenu activity = startMainMenu();
        click(shown(activity).requireView().findViewById(R.id.btnFiche));
        View list = shown(activity).requireView();
        RecyclerView subjects = list.findViewById(R.id.subjectRV);
        // The model is scoped to the activity, so this is the same instance the fragments use.
        MainMenuViewModel model = new ViewModelProvider(activity).get(MainMenuViewModel.class);

        click(list.findViewById(R.id.btn2));
        assertEquals(2, (int) model.getLevel().getValue());
        assertEquals(View.GONE, doneMark(subjects, 0));
        assertEquals(View.GONE, doneMark(subjects, 1));
        assertEquals(View.VISIBLE, doneMark(subjects, 2));

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Leaving the list must drop its observers of the level, so none is left on a destroyed
        // view.
        assertFalse(model.getLevel().hasObservers());
        click(shown(activity).requireView().findViewById(R.id.btnFiche));
        list = shown(activity).requireView();
        subjects = list.findViewById(R.id.subjectRV);
        // The button's selected state comes back from the kept level.
        assertTrue(list.findViewById(R.id.btn2).isSelected());
        assertEquals(View.VISIBLE, doneMark(subjects, 2));

        click(list.findViewById(R.id.btn3));
        assertEquals(3, (int) model.getLevel().getValue());
        // There is no entry under level 3, so the mark hides.
        assertEquals(View.GONE, doneMark(subjects, 2));
    }

    /**
     * Throws if the row is not laid out, because the view holder is then null.
     */
    private static int doneMark(RecyclerView subjects, int position) {
        return subjects.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.done_view).getVisibility();
    }
}
