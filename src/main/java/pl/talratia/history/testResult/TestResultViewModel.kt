/*
 * Turns a finished test's question count and correct-answer count into three observable values: an
 * integer percentage, a "correct/all" score string and one message picked at random from the list
 * that matches the score band. All of these are computed once, in the constructor, so observers
 * see fixed results. The init block stores the counters and fills the message lists before it
 * calls the helpers, because each helper reads what the earlier steps set.
 */
package pl.talratia.history.testResult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TestResultViewModel(
    allQuestionsCounter: Int,
    correctAnswersCounter: Int,
): ViewModel() {

    /**
     * Messages for scores of 0..50 percent; setConclusionText shows one of them at random.
     */
    var list_low = mutableListOf<String>()
    /**
     * Messages for scores of 51..85 percent.
     */
    var list_med = mutableListOf<String>()
    /**
     * Messages for scores of 86..100 percent.
     */
    var list_high = mutableListOf<String>()

    /**
     * The counters are held in LiveData only so the private helpers can read them; they are not
     * exposed.
     */
    private val _allQuestionsCounter = MutableLiveData<Int>()
    private val _correctAnswersCounter = MutableLiveData<Int>()
    private val _correctAnswerPercentage = MutableLiveData<Int>()
    private val _result = MutableLiveData<String>()
    val correctAnswerPercentage: LiveData<Int>
        get() = _correctAnswerPercentage
    val result: LiveData<String>
        get() = _result

    /**
     * Holds the single message chosen from the band lists; it stays unset when the percentage
     * falls outside 0..100.
     */
    private val _resultText = MutableLiveData<String>()
    val resultText: LiveData<String>
        get() = _resultText

    init {
        _allQuestionsCounter.value = allQuestionsCounter
        _correctAnswersCounter.value = correctAnswersCounter
        list_low.add("Spróbujemy jeszcze raz?")
        list_low.add("Spróbujmy jeszcze raz.\nWiem, że potrafisz to zrobić.")
        list_low.add("Spróbuj jeszcze raz. \nNawet jeśli popełnisz błąd, \nwiem, że znajdziesz rozwiązanie.")
        list_low.add("Bądź wytrwały! \nSpróbujmy jeszcze raz!")

        list_med.add("Lubię Twój sposób myślenia.")
        list_med.add("Lubię Twój sposób rozumowania.")
        list_med.add("Podoba mi się sposób, w jaki pracujesz.")
        list_med.add("Kapitalnie, radzisz sobie coraz lepiej.")
        list_med.add("Wygląda na to,\nże włożyłeś w to dużo pracy.")
        list_med.add("Pracuj tak dalej!")
        list_med.add("Poprawnie myślisz.")
        list_med.add("Wygląda to bardzo dobrze.")
        list_med.add("Dobrze ci idzie.")
        list_med.add("Co za piękna praca.")
        list_med.add("Jesteś bardzo pracowity i wytrwały.")
        list_med.add("Bardzo ładnie, może pokażemy to kolegom?")
        list_med.add("Bardzo miło, że tak się starasz.")
        list_med.add("Jesteś naprawdę dzielny w swych wysiłkach.")
        list_med.add("Brawo!\nJesteś bardzo wytrwały.")

        list_high.add("Wspaniała robota!")
        list_high.add("Zrobiłeś to bardzo dobrze.")
        list_high.add("Możesz być z siebie dumny.")
        list_high.add("Jestem z Ciebie dumny.")
        list_high.add("Cudownie! \nMasz u mnie wielkiego plusa.")
        list_high.add("Rzeczywiście, \ndałeś z siebie wszystko.")
        list_high.add("Fantastycznie!")
        list_high.add("Właśnie, tak! \nSpisałeś się na medal.")
        list_high.add("Jestem z Ciebie zadowolony.")
        list_high.add("Pokazałeś dziś dobrą pracę.\nGratuluję!")
        list_high.add("Dałeś z siebie wszystko.")
        list_high.add("To doskonałe.")
        list_high.add("Jesteś dziś wspaniały.")
        list_high.add("Jesteś najlepszy. \nPodziwiam Twój wysiłek.")
        list_high.add("Brawo! \nTo jest wspaniałe.")
        list_high.add("Ale jesteś świetny.")
        list_high.add("Tak trzymaj.")
        list_high.add("Rewelacja.")
        list_high.add("To jest fantastyczne.")
        list_high.add("Gratuluję! Miałeś rację.")
        list_high.add("Jesteś bardzo uważny.")
        list_high.add("Pięknie!")
        list_high.add("Och! Jak cudownie.")
        list_high.add("Super. Znakomicie!")
        list_high.add("Tak! To Ty miałeś rację.")
        list_high.add("Dokładnie tak. \n Bardzo dobrze się spisałeś.")
        list_high.add("Brawo! \nZasłużyłeś na uznanie.")
        list_high.add("Wspaniale! \nStanąłeś na wysokości zadania!")
        list_high.add("Praca z Tobą to prawdziwa przyjemność.")
        list_high.add("Brawo! \nTwoja praca jest wyjątkowy.")
        list_high.add("Brawo! \nTo najlepsze rozwiązanie, jakie widziałem.")
        list_high.add("Przerosłeś samego siebie.")
        list_high.add("Fantastycznie! \nJesteś naprawdę sprytny.")
        list_high.add("Ależ Ty potrafisz pracować.")
        list_high.add("Nadzwyczajnie.")



        // Order matters: calculatePercent must run before setConclusionText, which picks a band
        // from the stored percentage.
        calculatePercent()
        setResultString()
        setConclusionText()
    }

    /**
     * Integer division truncates, so 7 correct of 9 gives 700 / 9 = 77. allQuestionsCounter must
     * be nonzero, or the division throws ArithmeticException. The non-null assertions rely on init
     * having set both counters first.
     */
    private fun calculatePercent() {
        _correctAnswerPercentage.value = (_correctAnswersCounter.value!! * 100 ) / _allQuestionsCounter.value!!
    }

    /**
     * Formats the raw counts, so 7 and 9 become "7/9".
     */
    private fun setResultString() {
        _result.value = "${_correctAnswersCounter.value.toString()}/${_allQuestionsCounter.value.toString()}"
    }

    /**
     * Takes the first element of a shuffled copy of the band's list, which gives one message at
     * random. A score of 77 lands in 51..85, so a message from list_med is shown. A percentage
     * below 0 or above 100 matches no branch and leaves resultText without a value.
     */
    private fun setConclusionText() {
        val percent = _correctAnswerPercentage.value
        when (percent) {
            in 86..100 -> _resultText.value = list_high.shuffled()[0]
            in 51..85 -> _resultText.value = list_med.shuffled()[0]
            in 0..50 -> _resultText.value = list_low.shuffled()[0]
        }
    }

}
