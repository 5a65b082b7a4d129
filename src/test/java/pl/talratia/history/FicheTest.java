/*
 * Runs a three-card flashcard session through the real screens while signed in. A card answered
 * wrong comes back after the third card. Once every card is known, the chapter is marked Done in
 * the database and the subject list is shown.
 */
package pl.talratia.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.talratia.history.AppRobot.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.talratia.history.databinding.FicheFragmentBinding;
import pl.talratia.history.fiche.FicheFragment;
import pl.talratia.history.mainList.MainListFragment;
import pl.talratia.history.mainMenu.MainMenu;

@RunWith(RobolectricTestRunner.class)
public class FicheTest {
    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void wrongCardComesAgainThenChapterIsSavedAndListShown() {
        signIn("fiszki@example.com");
        MainMenu activity = startMainMenu();
        click(shown(activity).requireView().findViewById(R.id.btnFiche));
        clickSubject(activity, 0);
        // bindingFragment is read straight from FicheFragment to reach the card's views.
        FicheFragmentBinding card = ((FicheFragment) shown(activity)).bindingFragment;

        assertEquals("1/3", card.inputCounter.getText().toString());
        assertEquals("Oświecenie|Oświecenie nazywano wiekiem ...", texts(card.frontLayout.getRoot()));
        // The back side stays hidden until checkIcon flips the card.
        assertEquals(View.GONE, card.backLayout.getRoot().getVisibility());
        click(card.checkIcon);
        assertEquals(View.VISIBLE, card.backLayout.getRoot().getVisibility());
        assertEquals("rozumu", texts(card.backLayout.getRoot()));
        click(card.idkIcon);
        click(card.nextIcon);
        assertEquals(View.VISIBLE, card.frontLayout.getRoot().getVisibility());
        assertEquals("2/3", card.inputCounter.getText().toString());

        know(card);
        click(card.nextIcon);
        assertEquals("3/3", card.inputCounter.getText().toString());
        know(card);
        click(card.nextIcon);
        // Only card 1 was wrong, so the new round starts at it and cards 2 and 3 are not shown
        // again.
        assertEquals("1/3", card.inputCounter.getText().toString());
        assertEquals("Oświecenie|Oświecenie nazywano wiekiem ...", texts(card.frontLayout.getRoot()));

        know(card);
        click(card.nextIcon);
        // The keys are as in LevelChoiceTest: first the level, then the subject's list position
        // plus one.
        assertEquals("Done", read(user("FinishedFiche").child("1").child("1")));
        assertTrue(shown(activity) instanceof MainListFragment);
    }

    private static void know(FicheFragmentBinding card) {
        click(card.checkIcon);
        click(card.iknowIcon);
    }

    /**
     * Joins the non-empty texts of all TextViews under view, depth-first, with "|". A title and a
     * question give "Oświecenie|Oświecenie nazywano wiekiem ...". Empty labels add no separator,
     * and visibility is not checked.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) all.append(all.length() > 0 ? "|" : "").append(text);
            }
        }
        return all.toString();
    }
}
