/*
 * Runs the app's introduction on the WelcomeActivity base. configuration supplies six pages, and
 * each one creates a new fragment. Finishing the pages and cancelling them both open MainMenu and
 * close this activity.
 */
package pl.talratia.history.introduction;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.stephentuso.welcome.FragmentWelcomePage;
import com.stephentuso.welcome.WelcomeActivity;
import com.stephentuso.welcome.WelcomeConfiguration;

import pl.talratia.history.mainMenu.MainMenu;

public class Introduction extends WelcomeActivity {

    @Override
    protected void completeWelcomeScreen() {
        // The base handling runs first. MainMenu is then started, and finish removes this screen
        // from the back stack so Back from the menu does not reopen it.
        super.completeWelcomeScreen();
        Intent exitIntent = new Intent(this, MainMenu.class);

        startActivity(exitIntent);
        finish();
    }

    @Override
    protected void cancelWelcomeScreen() {
        // Cancelling follows the same route as completing, so skipping the introduction also lands
        // in MainMenu.
        super.cancelWelcomeScreen();
        Intent exitIntent = new Intent(this, MainMenu.class);

        startActivity(exitIntent);
        finish();
    }

    @Override
    protected WelcomeConfiguration configuration() {
        // Pages appear in the order they are added: welcome, fiche, test, login, repeat, check.
        return new WelcomeConfiguration.Builder(this)
                .page(new FragmentWelcomePage() {
                    @Override
                    protected Fragment fragment() {
                        return new WelcomeFragment();
                    }
                })
                .page(new FragmentWelcomePage() {
                    @Override
                    protected Fragment fragment() {
                        return new FicheFragment();
                    }
                })
                .page(new FragmentWelcomePage() {
                    @Override
                    protected Fragment fragment() {
                        return new TestFragment();
                    }
                })
                .page(new FragmentWelcomePage() {
                    @Override
                    protected Fragment fragment() {
                        return new LoginFragment();
                    }
                })
                .page(new FragmentWelcomePage() {
                    @Override
                    protected Fragment fragment() {
                        return new RepeatFragment();
                    }
                })
                .page(new FragmentWelcomePage() {
                    @Override
                    protected Fragment fragment() {
                        return new CheckFragment();
                    }
                })
                .useCustomDoneButton(false)

                .build();
    }
}
