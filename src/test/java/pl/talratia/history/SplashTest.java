/*
 * Checks where the splash screen goes after its three-second wait. On a first run it opens the
 * introduction and stores false under the introduction-welcome flag; once that flag is false, it
 * opens the main menu.
 */
package pl.talratia.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.talratia.history.introduction.Introduction;
import pl.talratia.history.mainMenu.MainMenu;
import pl.talratia.history.splashscreen.SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("introduction-welcome", Context.MODE_PRIVATE);
    }

    /**
     * Moves the main looper's clock forward by the given time and returns the next activity the
     * splash started, or null if none.
     */
    private static Intent after(long millis, SplashScreen splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensIntroductionAfterThreeSecondsAndStoresTheFlag() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // At 2900 ms nothing has started and the flag still reads true. 100 ms more reaches 3000
        // ms, which starts the introduction and stores false.
        assertNull(after(2900, splash));
        assertTrue(prefs().getBoolean("introduction-welcome", true));
        Intent next = after(100, splash);
        assertEquals(Introduction.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs().getBoolean("introduction-welcome", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunOpensMainMenuAfterThreeSeconds() {
        // commit writes at once, before the splash reads the flag.
        prefs().edit().putBoolean("introduction-welcome", false).commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNull(after(2900, splash));
        assertEquals(MainMenu.class.getName(), after(100, splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
