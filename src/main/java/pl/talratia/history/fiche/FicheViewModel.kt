/*
 * Runs a flashcard session over fiches. The constructor picks either the fiches of one level and
 * subject or, when level is -1, the fiches whose ids are listed for repetition, and then shows the
 * first one. The screen reports each answer through goodAnswer or wrongAnswer and then calls
 * nextQuestion. nextQuestion walks the list once, then cycles through the wrongly answered fiches
 * until none remain, and then raises flagEndOfQuestions. These steps share currentFiche, the wrong
 * count and listOfAnswers, so each fiche needs exactly one answer call before nextQuestion. For a
 * signed-in user, each first-pass answer also writes a repeat entry to the Realtime Database.
 */
package pl.talratia.history.fiche

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import pl.talratia.history.models.Fiche

class FicheViewModel(
    private val ficheAll: List<Fiche>,
    private val listOfSubjectToRepeat: List<Long>,
    private val ficheToRepeatList: List<FicheRepeat>,
    subjectName: String?,
    level: Int,
    subjectID: Int?
) : ViewModel() {

    //PICTURE
    lateinit var imageResourceID: Drawable

    //QUESTION AND ANSWER
    private lateinit var currentQuestionObj: Fiche

    /**
     * Repeat level of the current fiche before this answer. It is only read from ficheToRepeatList
     * in repeat mode, so in level mode a good answer stores level 1.
     */
    private var oldLevel: Long = 0
    private val _flagEndOfQuestions = MutableLiveData(false)
    val flagEndOfQuestions: LiveData<Boolean>
        get() = _flagEndOfQuestions

    private val _flagAreWeRepeating = MutableLiveData(false)
    val flagAreWeRepeating: LiveData<Boolean>
        get() = _flagAreWeRepeating

    /**
     * Index into ficheFiltered of the fiche on screen. In the retry phase it is set to the index
     * that lookForWrongQuestion returns.
     */
    private val currentFiche = MutableLiveData(0)
    /**
     * Number of fiches still marked wrong. First-pass wrong answers raise it and retry-phase good
     * answers lower it; zero ends the session.
     */
    private val numberOfWrongFiche = MutableLiveData(0)
    /**
     * Cursor of the cyclic search for wrong fiches. It is kept between calls, so each search
     * resumes where the last one stopped.
     */
    private val currentWrongFiche = MutableLiveData(0)


    private val _questionString = MutableLiveData<String>()
    val questionString: LiveData<String>
        get() = _questionString

    private val _answerString = MutableLiveData<String>()
    val answerString: LiveData<String>
        get() = _answerString

    private val _ficheCounter = MutableLiveData<String>()
    val ficheCounter: LiveData<String>
        get() = _ficheCounter

    var ficheStatus = MutableLiveData(0)

    var ficheLevel = 0
    private var flagIsRepeating = false

    private var ficheSubjectID: Int = 0
    var subjectName:String = ""

    private val ficheFiltered = mutableListOf<Fiche>()
    private val auth = Firebase.auth
    /**
     * Read once at construction, so signing in or out later does not change whether answers are
     * written.
     */
    private val flagIsLogged: Boolean = auth.currentUser != null
    private var repeats = FicheRepeat()
    private val repeatHelper = FicheRepeatHelper()
    private var allQuestionCount: Int = 0
    /**
     * Answer per fiche index: 1 for wrong, 0 for good.
     */
    private val listOfAnswers = mutableListOf<Int>()

    private lateinit var userReferenceRepeats: DatabaseReference
    private lateinit var userReferenceFinished: DatabaseReference

    init {

        ficheLevel = level
        // level -1 means the fiches to repeat are shown
        if (level == -1) {
            flagIsRepeating = true
        }
        // Throws if subjectID is null.
        ficheSubjectID = subjectID!!
        this.subjectName = splitTitle(subjectName.toString())

        if (flagIsRepeating) {
            makeFicheListToRepeat()

        } else {

            makeFicheList()

        }

        allQuestionCount = ficheFiltered.size

        // Needs a non-empty ficheFiltered, because setFiche reads index 0 here.
        setFiche()

        if (flagIsLogged) {
            userReferenceRepeats = Firebase.database.reference.child("Historia7").child("Users")
                .child(auth.currentUser!!.uid)
                .child("Repeats")

            userReferenceFinished = Firebase.database.reference.child("Historia7").child("Users")
                .child(auth.currentUser!!.uid).child("FinishedFiche")
                .child(ficheLevel.toString())
        }

    }

    /**
     * Keeps the text before the first dot, e.g. "Rome. Empire" gives "Rome"; a title with no dot
     * is returned whole.
     */
    private fun splitTitle (title:String) : String {
        return title.split(".")[0]
    }

    private fun makeFicheList (){
        ficheAll.forEach { fiche ->
            if (fiche.Level == ficheLevel) {
                if (fiche.subject == ficheSubjectID) {

                    ficheFiltered.add(fiche)

                }
            }
        }
    }

    private fun makeFicheListToRepeat() {
        ficheAll.forEach { fiche ->
            if (listOfSubjectToRepeat.contains(fiche.id!!.toLong())) {
                ficheFiltered.add(fiche)
            }
        }
    }

    fun setFiche() {


        currentQuestionObj = ficheFiltered[currentFiche.value!!]
        _questionString.value = "${currentQuestionObj.orderid} ..."
        _answerString.value = currentQuestionObj.answer
        // Shows a one-based position, e.g. index 0 of 5 fiches gives "1/5".
        _ficheCounter.value = "${currentFiche.value?.plus(1)}/${allQuestionCount}"


    }


    fun nextQuestion() {


        // Only the first pass advances one by one; the retry phase moves by the search below.
        if (!flagAreWeRepeating.value!!) {
            currentFiche.value = currentFiche.value?.plus(1)
        }

        if (currentFiche.value == allQuestionCount) {
            if (numberOfWrongFiche.value == 0) {
                _flagEndOfQuestions.value = true
            }
        }

        // At the end of a first pass with mistakes, switch to the retry phase and restart from
        // index 0.
        if (currentFiche.value == allQuestionCount) {
            if (numberOfWrongFiche.value != 0) {
                _flagAreWeRepeating.value = true
                currentFiche.value = 0

            }

        }

        // In the retry phase, the session ends once every mistake has been answered correctly.
        if (_flagAreWeRepeating.value!!) {
            if (numberOfWrongFiche.value == 0) {

                _flagEndOfQuestions.value = true
            }
        }

        if (flagAreWeRepeating.value!!) {
            currentFiche.value = lookForWrongQuestion()

        }

    }

    // Searches cyclically for the next fiche answered wrong (marked with 1)
    private fun lookForWrongQuestion(): Int {
        // Limits the search to one full round, so if no entry is 1 the loop returns the cursor
        // where it began. Example: answers [0,1,0] with the cursor at 0 checks index 0, moves to
        // 1, finds 1 and returns 1. The cursor is not moved past a hit, so the same fiche comes
        // back until goodAnswer clears its mark.
        var counter = allQuestionCount
        do {
            if (listOfAnswers[currentWrongFiche.value!!] == 1) {

                break
            }
            currentWrongFiche.value = currentWrongFiche.value?.plus(1)

            counter--

            if (currentWrongFiche.value == allQuestionCount) currentWrongFiche.value = 0

        } while (counter != 0)
        return currentWrongFiche.value!!
    }


    /**
     * Records a wrong answer. On the first pass it counts the mistake and, for a signed-in user,
     * stores a repeat entry with level 0 under the fiche id. In the retry phase it only keeps the
     * mark at 1.
     */
    fun wrongAnswer() {

        if (!flagAreWeRepeating.value!!) {
            numberOfWrongFiche.value = numberOfWrongFiche.value?.plus(1)


            if (flagIsLogged) {
                repeats = FicheRepeat()
                repeats.id = currentQuestionObj.id!!.toLong()
                repeats.subject = currentQuestionObj.subject.toString()
                repeats.level = 0
                repeats.time = repeatHelper.getNextRepeatDate(0)
                userReferenceRepeats.child(currentQuestionObj.id.toString())
                    .setValue(repeats.toMap())

            }

        }
        if (flagAreWeRepeating.value!!) {
            listOfAnswers[currentFiche.value!!] = 1
        } else {
            // Inserting at index currentFiche acts as an append only because first-pass answers
            // arrive in index order, one per fiche.
            listOfAnswers.add(currentFiche.value!!, 1)
        }
    }

    /**
     * Records a good answer. In the retry phase it clears the mark and lowers the wrong count
     * without a database write. On the first pass, a signed-in user gets a repeat entry one level
     * above oldLevel; e.g. oldLevel 2 stores level 3 with the date for level 3.
     */
    fun goodAnswer() {

        if (flagAreWeRepeating.value!!) {
            numberOfWrongFiche.value = numberOfWrongFiche.value?.minus(1)
            listOfAnswers[currentFiche.value!!] = 0


        } else {
            listOfAnswers.add(currentFiche.value!!, 0)
            if (flagIsRepeating) {
                // Assumes ficheToRepeatList is in the same order as ficheFiltered. In level mode oldLevel
                // stays 0.
                oldLevel = ficheToRepeatList[currentFiche.value!!].level!!
            }

            if (flagIsLogged) {
                repeats = FicheRepeat()
                repeats.id = currentQuestionObj.id!!.toLong()
                repeats.subject = currentQuestionObj.subject.toString()

                repeats.level = oldLevel.plus(1)


                repeats.time = repeatHelper.getNextRepeatDate(oldLevel.toInt() + 1)
                userReferenceRepeats.child(currentQuestionObj.id.toString())
                    .setValue(repeats.toMap())

            }


        }

    }

    /**
     * Marks the subject as done under the current level for a signed-in user; repeat sessions
     * store nothing.
     */
    fun saveChapterStatus() {

        if (!flagIsRepeating) {
            if (flagIsLogged) {

                userReferenceFinished.child(currentQuestionObj.subject.toString())
                    .setValue("Done")
            }
        }

    }

}
