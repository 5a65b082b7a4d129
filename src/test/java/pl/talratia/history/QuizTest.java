/*
 * Plays the quiz through the real screens and checks its view models directly. A run starts from
 * the menu's test button and a subject position. The navigation button checks the chosen answer on
 * its first press and moves on with the second. After the last question, the result screen shows
 * the score and offers a restart at a chosen level or a return to the menu. The right answer is
 * looked up by question text among the tests the main menu view model holds, not read from the
 * screen.
 */
package pl.talratia.history;

import static org.junit.Assert.*;
import static pl.talratia.history.AppRobot.*;

import android.graphics.Paint;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import pl.talratia.history.mainMenu.MainMenu;
import pl.talratia.history.mainMenu.MainMenuFragment;
import pl.talratia.history.mainMenu.MainMenuViewModel;
import pl.talratia.history.test.TestFragment;
import pl.talratia.history.test.TestViewModel;
import pl.talratia.history.testResult.TestResult;
import pl.talratia.history.testResult.TestResultArgs;
import pl.talratia.history.testResult.TestResultViewModel;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * The three radio buttons of a question, in screen order.
     */
    private static final int[] ANSWERS = {R.id.answer1, R.id.answer2, R.id.answer3};

    private static View view(MainMenu activity, int id) {
        return shown(activity).requireView().findViewById(id);
    }

    private static String text(MainMenu activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** The seed's right answer (its answer1) of the shown question, among this subject and level. */
    private static String rightAnswer(MainMenu activity, int subject, int level) {
        // Throws AssertionError when no test of that subject and level has the shown question, so
        // a question from the wrong subject or level fails here.
        String question = text(activity, R.id.questionQuiz);
        for (pl.talratia.history.models.Test t : new ViewModelProvider(activity).get(MainMenuViewModel.class).getTests()) {
            if (t.getSubject() == subject && t.getLevel() == level && question.equals(t.getQuestion())) return t.getAnswer1();
        }
        throw new AssertionError("pytanie spoza tematu/poziomu: " + question);
    }

    /**
     * With right true, taps the button whose text equals answer; with false, taps the first one
     * that differs. Returns the tapped button and throws AssertionError if none fits.
     */
    private static RadioButton choose(MainMenu activity, String answer, boolean right) {
        for (int id : ANSWERS) {
            RadioButton rb = (RadioButton) view(activity, id);
            if (rb.getText().toString().equals(answer) == right) {
                click(rb);
                return rb;
            }
        }
        throw new AssertionError();
    }

    /**
     * Answers three questions correctly, pressing the navigation button twice for each: once to
     * check and once to go on.
     */
    private static void answerAll(MainMenu activity, int subject, int level) {
        for (int i = 0; i < 3; i++) {
            choose(activity, rightAnswer(activity, subject, level), true);
            click(view(activity, R.id.navigation_btn));
            click(view(activity, R.id.navigation_btn));
        }
    }

    private static TextView snackbarText(MainMenu activity) {
        return activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
    }

    @Test
    public void quizChecksAnswersCountsAndEndsAtResult() {
        MainMenu activity = startMainMenu();
        click(view(activity, R.id.btnTest));
        // List position 1 is subject 2 at level 1, the pair rightAnswer is given below.
        clickSubject(activity, 1);
        assertTrue(shown(activity) instanceof TestFragment);
        assertEquals("Rozbiory Polski. Upadek Rzeczypospolitej", text(activity, R.id.test_title));
        assertEquals("1/3", text(activity, R.id.questionCounterTV));
        List<String> shownAnswers = new ArrayList<>();
        for (int id : ANSWERS) shownAnswers.add(text(activity, id));
        String right = rightAnswer(activity, 2, 1);
        assertTrue(shownAnswers.contains(right));
        // The three shown answers must all differ from each other.
        assertEquals(3, new java.util.HashSet<>(shownAnswers).size());

        // Pressing with nothing chosen only shows a snackbar; the counter stays at 1/3.
        click(view(activity, R.id.navigation_btn));
        assertEquals(activity.getString(R.string.no_question_chosen), snackbarText(activity).getText().toString());
        assertEquals("1/3", text(activity, R.id.questionCounterTV));

        RadioButton wrong = choose(activity, right, false);
        click(view(activity, R.id.navigation_btn));
        // After checking, the wrong choice is struck through, and only the button with the right
        // text takes the accent colour.
        assertTrue((wrong.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        int accent = ContextCompat.getColor(activity, R.color.colorAccent);
        for (int id : ANSWERS) {
            RadioButton rb = (RadioButton) view(activity, id);
            assertEquals(rb.getText().toString().equals(right), rb.getCurrentTextColor() == accent);
        }

        click(view(activity, R.id.navigation_btn));
        assertEquals("2/3", text(activity, R.id.questionCounterTV));
        // Moving on clears the strike-through left from the earlier question.
        assertEquals(0, wrong.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertNotEquals(right, rightAnswer(activity, 2, 1));
        for (int i = 0; i < 2; i++) {
            RadioButton good = choose(activity, rightAnswer(activity, 2, 1), true);
            click(view(activity, R.id.navigation_btn));
            assertEquals(accent, good.getCurrentTextColor());
            assertEquals(0, good.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
            click(view(activity, R.id.navigation_btn));
        }
        assertTrue(shown(activity) instanceof TestResult);
        assertEquals("2/3", text(activity, R.id.result));
    }

    @Test
    public void resultShowsScoreAndLeadsToTestAtChosenLevelOrMenu() {
        MainMenu activity = startMainMenu();
        click(view(activity, R.id.btnTest));
        // Position 0 is subject 1 at level 1. Three right answers give 3/3 and 100 in the progress
        // field, which is read by reflection.
        clickSubject(activity, 0);
        answerAll(activity, 1, 1);
        assertTrue(shown(activity) instanceof TestResult);
        assertEquals("3/3", text(activity, R.id.result));
        assertEquals(100, (int) ReflectionHelpers.getField(view(activity, R.id.percentid), "progress"));
        assertTrue(new TestResultViewModel(1, 1).getList_high().contains(text(activity, R.id.opinion)));

        // Choosing btn3 and restarting runs the test at level 3, which the next result carries and
        // shows as selected.
        click(view(activity, R.id.btn3));
        click(view(activity, R.id.returnToTest));
        assertTrue(shown(activity) instanceof TestFragment);
        answerAll(activity, 1, 3);
        assertEquals(3, TestResultArgs.fromBundle(shown(activity).requireArguments()).getLevel());
        assertTrue(view(activity, R.id.btn3).isSelected());
        assertFalse(view(activity, R.id.btn1).isSelected());
        TestResultViewModel result = new ViewModelProvider(shown(activity)).get(TestResultViewModel.class);

        click(view(activity, R.id.backToMenu));
        assertTrue(shown(activity) instanceof MainMenuFragment);
        // Once the result screen is left, its percentage LiveData must have no observers.
        assertFalse(result.getCorrectAnswerPercentage().hasObservers());
    }

    @Test
    public void rightAnswerIndexFollowsTheShuffleWithinSubjectAndLevel() {
        // Four questions, of which only 1 and 2 have both numbers set to 2. Questions 3 and 4 each
        // have one of them set to 1, so a model for subject 2 and level 2 must keep just two.
        List<pl.talratia.history.models.Test> all = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            all.add(new pl.talratia.history.models.Test(i, "dobra" + i, "zła" + i, "inna" + i, i == 4 ? 1 : 2, "pytanie" + i, i == 3 ? 1 : 2));
        }
        // The answers are shuffled, so twelve runs give the correct-answer index several orders to
        // follow.
        for (int run = 0; run < 12; run++) {
            TestViewModel model = new TestViewModel(all, "Rozbiory", 2, 2);
            assertEquals(2, model.getAllQuestionCount());
            for (int q = 0; q < 2; q++) {
                String[] shown = {model.getAnswer1String().getValue(), model.getAnswer2String().getValue(), model.getAnswer3String().getValue()};
                assertEquals("pytanie" + (q + 1), model.getQuestionString().getValue());
                assertEquals("dobra" + (q + 1), shown[model.getCorrectAnswerIndex()]);
                assertEquals((q + 1) + "/2", model.getQuestionCounter().getValue());
                if (q == 0) {
                    // Moves to the second question by setting the current index to 1 and calling
                    // setQuestion.
                    model.getCurrentQuestion().setValue(1);
                    model.setQuestion();
                }
            }
        }
    }

    @Test
    public void resultBandsAndScoreText() {
        TestResultViewModel none = new TestResultViewModel(10, 0);
        assertEquals("0/10", none.getResult().getValue());
        // Pairs of percentage and expected band: 0 to 50 low, 51 to 85 medium, 86 to 100 high.
        int[][] bands = {{0, 0}, {50, 0}, {51, 1}, {85, 1}, {86, 2}, {100, 2}};
        for (int[] band : bands) {
            TestResultViewModel model = new TestResultViewModel(100, band[0]);
            List<String> expected = band[1] == 0 ? model.getList_low() : band[1] == 1 ? model.getList_med() : model.getList_high();
            assertTrue(band[0] + " %", expected.contains(model.getResultText().getValue()));
        }
        // Six of seven is 85.7 %, held as 85, so the percentage is cut rather than rounded and
        // falls in the medium band.
        TestResultViewModel sixOfSeven = new TestResultViewModel(7, 6);
        assertEquals(85, (int) sixOfSeven.getCorrectAnswerPercentage().getValue());
        assertEquals("6/7", sixOfSeven.getResult().getValue());
        assertTrue(sixOfSeven.getList_med().contains(sixOfSeven.getResultText().getValue()));
    }
}
