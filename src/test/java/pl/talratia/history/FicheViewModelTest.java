/*
 * Drives FicheViewModel without any screen, from a fixed card list, calling its answer, next and
 * set methods in the order the fragment uses them. It checks which card and counter show after
 * each answer and when the end flag turns true. It also checks that a session with level -1 writes
 * no FinishedFiche entry.
 */
package pl.talratia.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl.talratia.history.AppRobot.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.talratia.history.fiche.FicheRepeat;
import pl.talratia.history.fiche.FicheViewModel;
import pl.talratia.history.models.Fiche;

@RunWith(RobolectricTestRunner.class)
public class FicheViewModelTest {
    /**
     * The level 1 cards of subject 1 are ids 1, 3 and 5. Id 2 is subject 1 at level 2, and id 4 is
     * subject 2. So session(1) has three cards and session(2) has one.
     */
    private static final List<Fiche> ALL = Arrays.asList(fiche(1, 1, 1), fiche(2, 1, 2), fiche(3, 1, 1),
            fiche(4, 2, 1), fiche(5, 1, 1));

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void wrongCardsComeBackUntilKnownThenTheSessionEnds() {
        FicheViewModel model = session(1);
        // The model shows the question text with " ..." appended.
        assertShown(model, "1/3", "pytanie 1 ...");
        answer(model, false);
        assertShown(model, "2/3", "pytanie 3 ...");
        answer(model, true);
        assertShown(model, "3/3", "pytanie 5 ...");
        answer(model, false);
        // Trace: 1 wrong, 3 known, 5 wrong. The next round holds 1 and 5 and starts at 1, and each
        // card keeps its first counter.
        assertShown(model, "1/3", "pytanie 1 ...");
        answer(model, false);
        // Card 1, wrong again in the repeat round, is shown once more before card 5.
        assertShown(model, "1/3", "pytanie 1 ...");
        answer(model, true);
        assertShown(model, "3/3", "pytanie 5 ...");
        assertFalse(model.getFlagEndOfQuestions().getValue());
        answer(model, true);
        assertTrue(model.getFlagEndOfQuestions().getValue());

        FicheViewModel allKnown = session(2);
        assertShown(allKnown, "1/1", "pytanie 2 ...");
        answer(allKnown, true);
        assertTrue(allKnown.getFlagEndOfQuestions().getValue());
    }

    @Test
    public void onlyLevelSessionsSaveTheChapter() {
        signIn("rozdzial@example.com");
        session(1).saveChapterStatus();
        assertEquals("Done", read(user("FinishedFiche/1/1")));

        // A level -1 session given card 4 in its lists holds card 4 alone, though the card's
        // subject is 2.
        FicheViewModel repeats = new FicheViewModel(ALL, Collections.singletonList(4L),
                Collections.singletonList(new FicheRepeat(4L, "2", 0L, 1000L)), "Temat", -1, 1);
        assertShown(repeats, "1/1", "pytanie 4 ...");
        repeats.saveChapterStatus();
        assertNull(read(user("FinishedFiche/-1")));
    }

    private static FicheViewModel session(int level) {
        return new FicheViewModel(ALL, Collections.emptyList(), Collections.emptyList(), "Temat. Opis", level, 1);
    }

    // As FicheFragment does: the answer, the next question, and the card set when the flip comes back.
    private static void answer(FicheViewModel model, boolean know) {
        if (know) model.goodAnswer();
        else model.wrongAnswer();
        model.nextQuestion();
        // setFiche is skipped once the end flag is set, as no card is left.
        if (!model.getFlagEndOfQuestions().getValue()) model.setFiche();
    }

    private static void assertShown(FicheViewModel model, String counter, String question) {
        assertEquals(counter, model.getFicheCounter().getValue());
        assertEquals(question, model.getQuestionString().getValue());
    }

    private static Fiche fiche(int id, int subject, int level) {
        return new Fiche(level, "odpowiedź " + id, id, "pytanie " + id, subject);
    }
}
