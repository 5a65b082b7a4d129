/*
 * Robolectric tests of the main menu screen and its toolbar items. Database deliveries wait on the
 * paused main looper until a test idles, so the tests can see the loading, no-internet and menu
 * panels in turn. Other tests check that observers do not pile up across resumes, that data
 * changes keep the menu shown, and that the buttons and items open the right screens or mail
 * intents.
 */
package pl.talratia.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.talratia.history.AppRobot.*;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import pl.talratia.history.about.AboutFragment;
import pl.talratia.history.mainList.MainListFragment;
import pl.talratia.history.mainMenu.MainMenu;
import pl.talratia.history.mainMenu.MainMenuFragmentDirections;
import pl.talratia.history.mainMenu.MainMenuViewModel;
import pl.talratia.history.write.WriteFragment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void menuShowsOnceDataHasCome() {
        // startMainMenu idles, so the data has already come.
        MainMenu activity = startMainMenu();
        View root = shown(activity).requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.mainMenu).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.loading).getVisibility());
    }

    /** MainMenu resumed while the database's deliveries still wait on the main looper. */
    private static View startedBeforeDataComes() {
        // The lifecycle is stepped by hand with no idle, so queued database deliveries have not
        // run yet.
        MainMenu activity = Robolectric.buildActivity(MainMenu.class).create().start().postCreate(null).resume().get();
        // shown() is avoided here because it would idle and let the data in.
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    @Test
    public void loadingPanelUntilDataComesWithBannerSlot() {
        View root = startedBeforeDataComes();
        assertEquals(View.VISIBLE, root.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.mainMenu).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.noInternet).getVisibility());
        // The banner slot is visible even while loading.
        assertEquals(View.VISIBLE, root.findViewById(R.id.adView).getVisibility());
        // Letting the queued deliveries run replaces the loading panel with the menu.
        idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.mainMenu).getVisibility());
    }

    @Test
    public void noInternetPanelWithoutNetwork() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the app see no connection; it is set before the activity
        // starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        View root = startedBeforeDataComes();
        // Once the queued work runs, the no-internet panel replaces loading.
        idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.noInternet).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.mainMenu).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void offlineMenuKeepsOneObserverPerResumeAndDropsThemWhenLeft() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        // Two extra pause and resume rounds. An observer added on each resume and never removed
        // would show up here as more than one.
        controller.pause().resume().pause().resume();
        MainMenuViewModel model = new ViewModelProvider(controller.get()).get(MainMenuViewModel.class);
        // LiveData keeps its observers in the private mObservers map, which is read by reflection
        // to count them.
        Object observers = ReflectionHelpers.getField(model.getFlagNoInternet(), "mObservers");
        assertEquals(1, (int) ReflectionHelpers.callInstanceMethod(observers, "size"));
        // Navigating to the about screen leaves the menu, and its observers must go with it.
        choose(controller.get(), R.id.action_about);
        assertFalse(model.getFlagNoInternet().hasObservers());
    }

    @Test
    public void menuStaysShownWhenServerDataChanges() {
        MainMenu activity = startMainMenu();
        DatabaseReference root = FirebaseDatabase.getInstance().getReference().child("Historia7");
        // Each value is changed and then set again, giving two rounds of server changes after the
        // first load.
        root.child("Fiszki").child("0").child("answer").setValue("rozumu i światła");
        root.child("Test").child("0").child("answer2").setValue("Diderot");
        idle();
        root.child("Fiszki").child("0").child("answer").setValue("rozumu");
        root.child("Test").child("0").child("answer2").setValue("Wolter");
        idle();
        MainMenuViewModel model = new ViewModelProvider(activity).get(MainMenuViewModel.class);
        // The list sizes are checked after both rounds of changes, and the panels must still show
        // the menu rather than loading.
        assertEquals(27, model.getFiches().size());
        assertEquals(27, model.getTests().size());
        View view = shown(activity).requireView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.mainMenu).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void eachButtonOpensItsListOfSubjectsWithPictures() {
        MainMenu activity = startMainMenu();
        String[] titles = {"Oświecenie. Epoka rozumu", "Rozbiory Polski. Upadek Rzeczypospolitej",
                "Epoka napoleońska. Polacy u boku Napoleona"};
        int[] buttons = {R.id.btnFiche, R.id.btnTest, R.id.btnNotes};
        String[] names = {"Fiszki", "Testy", "Notatki"};
        for (int b = 0; b < buttons.length; b++) {
            click(shown(activity).requireView().findViewById(buttons[b]));
            assertTrue(shown(activity) instanceof MainListFragment);
            // The action bar title follows the button: Fiszki, Testy or Notatki.
            assertEquals(names[b], activity.getSupportActionBar().getTitle().toString());
            RecyclerView list = shown(activity).requireView().findViewById(R.id.subjectRV);
            // Moves the clock on by 100 ms so tasks posted with a delay also run before the rows
            // are counted.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(3, list.getChildCount());
            for (int i = 0; i < 3; i++) {
                View item = list.getChildAt(i);
                // Each row must have a picture loaded and show its subject's title.
                assertNotNull(((ImageView) item.findViewById(R.id.itemImage)).getDrawable());
                assertEquals(titles[i], ((TextView) item.findViewById(R.id.itemSubject)).getText().toString());
            }
            // Goes back to the menu for the next button; the next shown() idles, so the pop
            // commits.
            nav(activity).popBackStack();
        }
    }

    @Test
    public void aboutItemOpensAboutScreen() {
        MainMenu activity = startMainMenu();
        choose(activity, R.id.action_about);
        assertTrue(shown(activity) instanceof AboutFragment);
        String text = ((TextView) shown(activity).requireView().findViewById(R.id.aboutText)).getText().toString();
        assertTrue(text, text.startsWith("Aplikacja pomaga powtórzyć materiał z historii"));
        // The about text carries the build's version name.
        assertTrue(text, text.contains("Wersja " + BuildConfig.VERSION_NAME));
    }

    @Test
    public void writeItemSendsMailOrToastsWithoutMailApp() {
        MainMenu activity = startMainMenu();
        // The write item sends the mail intent from the menu itself, with a fixed subject.
        choose(activity, R.id.action_write);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Historia do klasy 7", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Robolectric now resolves started intents and throws ActivityNotFoundException when
        // nothing matches, which leads to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        choose(activity, R.id.action_write);
        assertEquals("Poczta nie jest zainstalowana na urządzeniu", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writeScreenMailsTextWithChosenTopic() {
        MainMenu activity = startMainMenu();
        // Navigates straight to the write screen through the generated directions.
        nav(activity).navigate(MainMenuFragmentDirections.Companion.actionMainMenuFragmentToWriteFragment());
        assertTrue(shown(activity) instanceof WriteFragment);
        View root = shown(activity).requireView();
        ((EditText) root.findViewById(R.id.editText1)).setText("Brakuje tematu o Konstytucji 3 maja");
        ((Spinner) root.findViewById(R.id.spinner1)).setSelection(1);
        click(root.findViewById(R.id.mailButton));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Propozycja", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Brakuje tematu o Konstytucji 3 maja", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
