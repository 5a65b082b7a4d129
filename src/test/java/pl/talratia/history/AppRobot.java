package pl.talratia.history;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import pl.talratia.history.mainMenu.MainMenu;

/** Drives the app as a user does: starts MainMenu, lets posted work run, finds the shown screen. */
public final class AppRobot {
    private AppRobot() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MainMenu startMainMenu() {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        idle();
        return controller.get();
    }

    public static NavHostFragment host(MainMenu activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    public static NavController nav(MainMenu activity) {
        return host(activity).getNavController();
    }

    public static Fragment shown(MainMenu activity) {
        idle();
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The toolbar's menu item as the shown fragment inflated it. */
    public static MenuItem menuItem(MainMenu activity, int id) {
        idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /** Chooses a toolbar menu item of the shown fragment. */
    public static void choose(MainMenu activity, int id) {
        shown(activity).onOptionsItemSelected(menuItem(activity, id));
        idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps the subject at this position of the shown MainListFragment. */
    public static void clickSubject(MainMenu activity, int position) {
        RecyclerView list = shown(activity).requireView().findViewById(R.id.subjectRV);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    public static void signIn(String email) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "haslo123");
        idle();
    }

    public static void signOut() {
        FirebaseAuth.getInstance().signOut();
    }
}
