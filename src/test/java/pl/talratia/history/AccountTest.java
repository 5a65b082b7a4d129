/*
 * Robolectric tests of signing in and out through the toolbar's action_login item, using AppRobot
 * to start MainMenu, pick menu items and find the shown fragment. FirebaseAuth is a process-wide
 * singleton, so tearDown signs out after each test to keep one test's user from leaking into the
 * next.
 */
package pl.talratia.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl.talratia.history.AppRobot.*;

import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pl.talratia.history.login.LoginFragment;
import pl.talratia.history.mainMenu.MainMenu;
import pl.talratia.history.mainMenu.MainMenuFragment;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @After
    public void tearDown() {
        signOut();
    }

    /**
     * Opens the login screen from the menu and returns its view for logIn.
     */
    private static View openLogin(MainMenu activity) {
        choose(activity, R.id.action_login);
        assertTrue(shown(activity) instanceof LoginFragment);
        return shown(activity).requireView();
    }

    private static void logIn(View login, String email, String password) {
        ((EditText) login.findViewById(R.id.loginEmail)).setText(email);
        ((EditText) login.findViewById(R.id.loginPassword)).setText(password);
        click(login.findViewById(R.id.loginButton));
    }

    @Test
    public void signInThenSignOutFromTheFirstMenuItem() {
        MainMenu activity = startMainMenu();
        assertEquals(activity.getString(R.string.action_login), menuItem(activity, R.id.action_login).getTitle().toString());
        // A successful sign-in pops back to the menu and flips the item's title to sign_out.
        logIn(openLogin(activity), "konto@szkola.example", "haslo123");
        assertEquals("konto@szkola.example", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertTrue(shown(activity) instanceof MainMenuFragment);
        assertEquals(activity.getString(R.string.sign_out), menuItem(activity, R.id.action_login).getTitle().toString());

        // Choosing the item while signed in opens LoginFragment, which signs out and pops at once,
        // so the menu is shown again.
        choose(activity, R.id.action_login);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(shown(activity) instanceof MainMenuFragment);
        assertEquals(activity.getString(R.string.action_login), menuItem(activity, R.id.action_login).getTitle().toString());
    }

    @Test
    public void emptyFieldLeavesUserSignedOutWithToast() {
        MainMenu activity = startMainMenu();
        View login = openLogin(activity);
        logIn(login, "puste@szkola.example", "");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("Logowanie nie powiodło się", ShadowToast.getTextOfLatestToast());
        // The same view is reused because a refused attempt leaves the login screen in place; an
        // empty e-mail is refused just like an empty password.
        logIn(login, "", "haslo123");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(shown(activity) instanceof LoginFragment);
    }
}
