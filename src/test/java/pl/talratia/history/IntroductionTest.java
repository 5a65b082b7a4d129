/*
 * Walks the Introduction pager with its "Dalej" button and records the class of each page shown.
 * It checks that the six pages come in order and that "Gotowe" stays hidden until the last one.
 * Tapping "Gotowe", or "Pomiń" on a fresh instance, must start MainMenu and finish the
 * introduction.
 */
package pl.talratia.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.talratia.history.AppRobot.click;
import static pl.talratia.history.AppRobot.idle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.talratia.history.introduction.Introduction;
import pl.talratia.history.mainMenu.MainMenu;

@RunWith(RobolectricTestRunner.class)
public class IntroductionTest {
    /**
     * Searches the tree depth-first for a Button with exactly this text. It returns null if there
     * is none, so a missing label fails with a NullPointerException at the caller.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Idles first so the page change has committed before the first fragment is read.
     */
    private static String page(Introduction intro) {
        idle();
        return intro.getSupportFragmentManager().getFragments().get(0).getClass().getName();
    }

    @Test
    public void sixPagesInOrderThenDoneOrSkipOpensMainMenu() {
        Introduction intro = Robolectric.buildActivity(Introduction.class).setup().get();
        View root = intro.getWindow().getDecorView();
        List<String> pages = new ArrayList<>();
        pages.add(page(intro));
        // The loop stops once "Dalej" is no longer visible, so a page too many or too few shows up
        // in the list comparison below.
        while (button(root, "Dalej").getVisibility() == View.VISIBLE) {
            assertEquals(View.GONE, button(root, "Gotowe").getVisibility());
            click(button(root, "Dalej"));
            pages.add(page(intro));
        }
        String p = "pl.talratia.history.introduction.";
        assertEquals(Arrays.asList(p + "WelcomeFragment", p + "FicheFragment", p + "TestFragment",
                p + "LoginFragment", p + "RepeatFragment", p + "CheckFragment"), pages);
        // Nothing is started while paging forward.
        assertNull(shadowOf(intro).getNextStartedActivity());
        click(button(root, "Gotowe"));
        assertEquals(MainMenu.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // A fresh activity, so "Pomiń" is tapped on the first page.
        Introduction skipped = Robolectric.buildActivity(Introduction.class).setup().get();
        click(button(skipped.getWindow().getDecorView(), "Pomiń"));
        assertEquals(MainMenu.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skipped.isFinishing());
    }
}
