/*
 * Checks the navigation arguments that carry a subject, a level and answer counters between
 * screens. Each direction is first matched against the real navigation graph, so a wrong
 * destination fails. Its arguments then go through a Parcel before being read, as they would when
 * the system restores them. The other tests feed hand-built bundles to the readers to pin down
 * which keys are required and which default, and round-trip the Parcelable models, null fields
 * included.
 */
package pl.talratia.history;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import androidx.navigation.NavGraph;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;

import pl.talratia.history.fiche.FicheFragmentArgs;
import pl.talratia.history.mainList.MainListFragmentArgs;
import pl.talratia.history.mainList.MainListFragmentDirections;
import pl.talratia.history.mainMenu.MainMenuFragmentDirections;
import pl.talratia.history.models.Fiche;
import pl.talratia.history.models.Subject;
import pl.talratia.history.test.TestFragmentArgs;
import pl.talratia.history.test.TestFragmentDirections;
import pl.talratia.history.testResult.TestResultArgs;
import pl.talratia.history.testResult.TestResultDirections;

@RunWith(RobolectricTestRunner.class)
public class NavArgsTest {
    private static final Subject SUBJECT = new Subject(2, "Rozbiory Polski");

    /** The bundle as a new process reads it back. */
    private static Bundle parcelled(Bundle bundle) {
        // The position must be rewound to 0 before reading, or readBundle would start at the end
        // of the data; recycle hands the parcel back only after the copy has been read.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        parcel.setDataPosition(0);
        Bundle read = parcel.readBundle();
        parcel.recycle();
        return read;
    }

    /**
     * Looks up the direction's action id on the source node and asserts it leads to the expected
     * destination, then returns the direction's arguments after a parcel round trip.
     */
    private static Bundle along(NavGraph graph, int from, int to, NavDirections directions) {
        assertEquals(to, graph.findNode(from).getAction(directions.getActionId()).getDestinationId());
        return parcelled(directions.getArguments());
    }

    @Test
    public void directionsCarrySubjectLevelAndCountersToTheNextScreen() {
        NavGraph graph = AppRobot.nav(AppRobot.startMainMenu()).getGraph();
        MainMenuFragmentDirections.Companion menu = MainMenuFragmentDirections.Companion;
        // Both menu actions lead to the list screen; only the whereToGo string tells the list
        // which kind it serves.
        assertEquals("Notatki", MainListFragmentArgs.fromBundle(along(graph, R.id.MainMenuFragment, R.id.MainListFragment,
                menu.actionMainMenuFragmentToMainListFragment("Notatki"))).getWhereToGo());
        assertEquals("Testy", MainListFragmentArgs.fromBundle(along(graph, R.id.MainMenuFragment, R.id.MainListFragment,
                menu.actionMainMenuFragmentToListFragment("Testy"))).getWhereToGo());

        // A level of -1 is carried as is; repeat mode opens the card screen with that level.
        FicheFragmentArgs fiche = FicheFragmentArgs.fromBundle(along(graph, R.id.MainListFragment, R.id.ficheFragment,
                MainListFragmentDirections.Companion.actionMainListFragmentToFicheFragment(SUBJECT, -1)));
        assertEquals(new FicheFragmentArgs(SUBJECT, -1), fiche);
        TestFragmentArgs test = TestFragmentArgs.fromBundle(along(graph, R.id.MainListFragment, R.id.testFragment,
                MainListFragmentDirections.Companion.actionMainListFragmentToTestFragment(SUBJECT, 2)));
        assertEquals(new TestFragmentArgs(SUBJECT, 2), test);
        TestResultArgs result = TestResultArgs.fromBundle(along(graph, R.id.testFragment, R.id.testResult,
                TestFragmentDirections.Companion.actionTestFragmentToTestResult(SUBJECT, 3, 2, 9)));
        assertEquals(new TestResultArgs(SUBJECT, 3, 2, 9), result);
        assertEquals(new TestFragmentArgs(SUBJECT, 2), TestFragmentArgs.fromBundle(along(graph, R.id.testResult, R.id.testFragment,
                TestResultDirections.Companion.actionTestResultToTestFragment(SUBJECT, 2))));
        // The way back to the menu carries no arguments, so only its destination is checked.
        assertEquals(R.id.MainMenuFragment, graph.findNode(R.id.testResult)
                .getAction(TestResultDirections.Companion.actionTestResultToMainMenuFragment().getActionId()).getDestinationId());

        assertEquals(fiche, FicheFragmentArgs.fromBundle(parcelled(fiche.toBundle())));
        assertEquals(test, TestFragmentArgs.fromBundle(parcelled(test.toBundle())));
        assertEquals(result, TestResultArgs.fromBundle(parcelled(result.toBundle())));
        assertEquals("Fiszki", MainListFragmentArgs.fromBundle(parcelled(new MainListFragmentArgs("Fiszki").toBundle())).getWhereToGo());
    }

    /**
     * Takes alternating keys and values. Integer values go in with putInt and anything else, null
     * included, with putParcelable, so a key can be present yet hold null. An odd count of
     * arguments throws ArrayIndexOutOfBoundsException.
     */
    private static Bundle bundle(Object... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value instanceof Integer) bundle.putInt((String) keysAndValues[i], (Integer) value);
            else bundle.putParcelable((String) keysAndValues[i], (Parcelable) value);
        }
        return bundle;
    }

    private static void assertRejected(ThrowingRunnable read) {
        assertThrows(IllegalArgumentException.class, read);
    }

    @Test
    public void argsRejectMissingOrNullSubjectAndMissingCountersAndDefaultTheLevel() {
        // Each of the three readers must throw IllegalArgumentException when Subject is absent and
        // when it is present but null, though every other key is set.
        for (Function<Bundle, ?> read : java.util.List.<Function<Bundle, ?>>of(FicheFragmentArgs::fromBundle,
                TestFragmentArgs::fromBundle, b -> TestResultArgs.fromBundle(b))) {
            assertRejected(() -> read.apply(bundle("level", 2, "correctAnswersCounter", 1, "allQuestionsCounter", 3)));
            assertRejected(() -> read.apply(bundle("Subject", null, "level", 2, "correctAnswersCounter", 1, "allQuestionsCounter", 3)));
        }
        // The result args also need both counters; leaving out either one is rejected.
        assertRejected(() -> TestResultArgs.fromBundle(bundle("Subject", SUBJECT, "level", 2, "allQuestionsCounter", 3)));
        assertRejected(() -> TestResultArgs.fromBundle(bundle("Subject", SUBJECT, "level", 2, "correctAnswersCounter", 1)));
        // Given only a subject, each reader falls back to level 1, and the list args fall back to
        // whereToGo "test" on an empty bundle.
        assertEquals(1, FicheFragmentArgs.fromBundle(bundle("Subject", SUBJECT)).getLevel());
        assertEquals(1, TestFragmentArgs.fromBundle(bundle("Subject", SUBJECT)).getLevel());
        assertEquals(1, TestResultArgs.fromBundle(bundle("Subject", SUBJECT, "correctAnswersCounter", 1, "allQuestionsCounter", 3)).getLevel());
        assertEquals("test", MainListFragmentArgs.fromBundle(new Bundle()).getWhereToGo());
    }

    /**
     * Writes the model straight into a parcel, rewinds and reads it back through its CREATOR. The
     * check that reading stopped exactly at the end of the data catches a writer and reader that
     * disagree on the number or size of fields.
     */
    private static <T extends Parcelable> T roundTrip(T model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void modelsSurviveParcelWithAndWithoutNulls() {
        // One fully filled model and one with nulls or empty strings in every field, so the null
        // paths of writeToParcel and the creator run too.
        Fiche[] fiches = {new Fiche(2, "odpowiedź", 7, "3", 1), new Fiche(null, "", null, "", null)};
        for (Fiche fiche : fiches) assertEquals(fiche, roundTrip(fiche, Fiche.CREATOR));
        pl.talratia.history.models.Test[] tests = {new pl.talratia.history.models.Test(4, "a", "b", "c", 3, "pytanie?", 2),
                new pl.talratia.history.models.Test(null, null, null, null, null, null, null)};
        for (pl.talratia.history.models.Test test : tests) assertEquals(test, roundTrip(test, pl.talratia.history.models.Test.CREATOR));
        for (Subject subject : new Subject[]{SUBJECT, new Subject(null, null)}) assertEquals(subject, roundTrip(subject, Subject.CREATOR));
    }
}
