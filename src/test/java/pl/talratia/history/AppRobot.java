/*
 * Nearly every helper ends by idling, so navigation, LiveData and database callbacks posted to the
 * main looper have run before the test asserts. Screens are found through the NavHostFragment's
 * primary navigation fragment. The database helpers work under the signed-in user, so signIn must
 * come before user.
 */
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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import pl.talratia.history.mainMenu.MainMenu;

/** Drives the app as a user does: starts MainMenu, lets posted work run, finds the shown screen. */
public final class AppRobot {
    private AppRobot() {
    }

    public static void idle() {
        // Runs the tasks already due on the main looper; delayed tasks stay queued.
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
        // Idling first lets a pending navigation commit, so the fragment returned is the current
        // destination.
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Chooses a toolbar menu item of the shown fragment. */
    public static void choose(MainMenu activity, int id) {
        // Calls the shown fragment's handler directly, so only that fragment's menu handling runs.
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
        // The row must be laid out; otherwise findViewHolderForAdapterPosition returns null and
        // this throws.
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    public static void signIn(String email) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "haslo123");
        idle();
    }

    /** Historia7/Users/<signed-in uid>/<path>, where the app keeps a user's progress. */
    public static DatabaseReference user(String path) {
        // For example user("FinishedFiche/1/1") gives Historia7/Users/<uid>/FinishedFiche/1/1.
        // With nobody signed in, getCurrentUser is null and this throws.
        return FirebaseDatabase.getInstance().getReference().child("Historia7").child("Users")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid()).child(path);
    }

    /** The value stored at ref (null if absent), read once. */
    public static Object read(DatabaseReference ref) {
        // A one-slot array, because the anonymous listener can only capture effectively final
        // locals.
        Object[] value = new Object[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        // If no event has come by the time idle returns, the result is null, the same as for an
        // absent value.
        idle();
        return value[0];
    }

    /** An item of the options menu as the toolbar shows it. */
    public static MenuItem menuItem(MainMenu activity, int id) {
        // Invalidating makes the toolbar rebuild its menu, so titles reflect the current sign-in
        // state.
        activity.invalidateOptionsMenu();
        idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    public static void signOut() {
        FirebaseAuth.getInstance().signOut();
    }
}
