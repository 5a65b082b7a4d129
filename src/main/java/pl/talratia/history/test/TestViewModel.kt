/*
 * Runs one quiz for a subject and level. The init block keeps only the tests whose level and
 * subject match, then shows the first question. setQuestion loads the question at currentQuestion,
 * shuffles its three answers into answer1String to answer3String and records where the correct one
 * landed. itemAnswerClicked stores the chosen button and marks the question as answered. To move
 * on, a caller changes currentQuestion and calls setQuestion again.
 */
package pl.talratia.history.test

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pl.talratia.history.models.Test

class TestViewModel(private val testsAll: List<Test>, subjectName: String?,
                    level: Int, subjectID: Int?) : ViewModel() {

    lateinit var correctAnswer: String
    var correctAnswerIndex = 0

    var currentQuestion = MutableLiveData<Int>(0)
    lateinit var currentQuestionObj: Test
    var goodAnswerCounter = MutableLiveData<Int>(0)

    private val _answer1String = MutableLiveData<String>()
    val answer1String: LiveData<String>
        get() = _answer1String

    private val _answer2String = MutableLiveData<String>()
    val answer2String: LiveData<String>
        get() = _answer2String

    private val _answer3String = MutableLiveData<String>()
    val answer3String: LiveData<String>
        get() = _answer3String

    private val _questionString = MutableLiveData<String>()
    val questionString: LiveData<String>
        get() = _questionString

    var status = MutableLiveData<Int>(0) // 0 = not answered, 1 = answered
    var answerChecked = MutableLiveData<Int>()// checked answer button

    private val _questionCounter = MutableLiveData<String>()
    val questionCounter: LiveData<String>
        get() = _questionCounter

    var level: Int
    var subjectName: String
    var subjectID: Int
    var allQuestionCount = 0
    private var testsForSubject: ArrayList<Test> = ArrayList()
    lateinit var imgResID: Drawable
    private var answers: ArrayList<String> = ArrayList()

    // build questions list for particular level/subject
    private fun makeTestQuestionList() {
        for (item in testsAll) {
            // The order of testsAll is kept, so question numbering follows the source list.
            if (item.level == level && item.subject == subjectID) {
                testsForSubject.add(item)
            }
        }
    }

    // run when answer clicked - set checked RBT
    fun itemAnswerClicked(rbt: Int) {
        answerChecked.value = rbt
        status.value = 1
    }
    // set question and question details
    fun setQuestion() {

        answers.clear()
        // This throws if currentQuestion is past the end of the list. That includes the case where
        // no test matched, because init calls this with index 0.
        currentQuestionObj = testsForSubject[currentQuestion.value!!]

        answers.add(currentQuestionObj.answer1.toString())
        answers.add(currentQuestionObj.answer2.toString())
        answers.add(currentQuestionObj.answer3.toString())

        // The code treats answer1 as the correct answer. Its text is saved before shuffling so
        // that its new position can be found afterwards.
        correctAnswer = currentQuestionObj.answer1.toString()
        answers.shuffle()

        _questionString.value = currentQuestionObj.question
        _answer1String.value = answers[0]
        _answer2String.value = answers[1]
        _answer3String.value = answers[2]
        // For example, index 2 out of 10 questions shows "3/10".
        _questionCounter.value = (currentQuestion.value?.plus(1)).toString() + "/" + allQuestionCount.toString()

        // correctAnswerIndex ends as 0, 1 or 2, matching answer1String to answer3String. With duplicate
        // texts, indexOf gives the first match.
        for (item in answers) {
            if(item == correctAnswer) correctAnswerIndex = answers.indexOf(item)
        }

    }

    // init
    init {
        // A null subjectName becomes the text "null" through toString.
        this.subjectName = subjectName.toString()
        this.level = level
        // subjectID must not be null, because the !! throws a NullPointerException otherwise.
        this.subjectID = subjectID!!
        makeTestQuestionList()
        // allQuestionCount must be set before setQuestion runs, so the counter text shows the size
        // of the filtered list.
        allQuestionCount = testsForSubject.size
        setQuestion()
    }
}
