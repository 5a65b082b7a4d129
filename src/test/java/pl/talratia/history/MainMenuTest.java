package pl.talratia.history;

import static org.junit.Assert.assertEquals;
import static pl.talratia.history.AppRobot.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.talratia.history.mainMenu.MainMenu;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void menuShowsOnceDataHasCome() {
        MainMenu activity = startMainMenu();
        View root = shown(activity).requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.mainMenu).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.loading).getVisibility());
    }
}
