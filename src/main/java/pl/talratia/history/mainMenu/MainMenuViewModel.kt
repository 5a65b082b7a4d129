/*
 * Loads history fiches, tests and subjects from the Firebase Realtime Database under "Historia7"
 * as soon as the view model is built and, for a signed-in user, also loads finished-fiche keys for
 * three subjects and the repeats that are due. The init block sets the status LiveData, attaches
 * the listeners and returns at once. The public lists are then filled later, on the listeners'
 * callbacks, so a reader may find them empty or partly filled. Every listener except the repeats
 * one is attached with addValueEventListener and stays attached, so later database changes refill
 * the lists in place.
 */
package pl.talratia.history.mainMenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.database.ktx.getValue
import com.google.firebase.ktx.Firebase
import pl.talratia.history.fiche.FicheRepeat
import pl.talratia.history.fiche.FicheRepeatHelper
import pl.talratia.history.models.Fiche
import pl.talratia.history.models.Subject
import pl.talratia.history.models.Test

class MainMenuViewModel : ViewModel() {

    private val _loadingStatus = MutableLiveData<Boolean>()
    val loadingStatus: LiveData<Boolean>
        get() = _loadingStatus

    private var _isLoadedStatus = MutableLiveData(false)
    val loaded: LiveData<Boolean>
        get() = _isLoadedStatus

    var flagNoInternet = MutableLiveData<Boolean>()
    var level = MutableLiveData<Int>()
    var fiches = mutableListOf<Fiche>()
    var tests = mutableListOf<Test>()
    var subjects = mutableListOf<Subject>()
    private val auth = Firebase.auth
    /**
     * Evaluated once, at construction, so signing in later never attaches the per-user listeners
     * for this instance.
     */
    private val flagIsLogged = auth.currentUser != null

    /**
     * After init each of these holds the list object returned by runFinishedChaptersQueryListener,
     * which its listener keeps refilling; assigning a new list to the field would stop it
     * receiving updates.
     */
    var doneFicheSubject1 = mutableListOf<Int>()
    var doneFicheSubject2 = mutableListOf<Int>()
    var doneFicheSubject3 = mutableListOf<Int>()
    var emptyList = mutableListOf<Int>()
    var targetList = mutableListOf<Int>()
    var ficheRepeat = FicheRepeat()
    var ficheRepeatHelper = FicheRepeatHelper()

    /**
     * Filled together in runNumberOfRepeats, so the same index in listOfSubjectToRepeat and
     * ficheToRepeatList refers to the same repeat entry.
     */
    var listOfSubjectToRepeat = mutableListOf<Long>()
    var numberOfRepeats = 0
    var ficheToRepeatList = mutableListOf<FicheRepeat>()

    private val ficheReference = Firebase.database.reference
        .child("Historia7")
        .child("Fiszki")
    private val subjectReference = Firebase.database.reference
        .child("Historia7")
        .child("Tematy")
    private val testReference = Firebase.database.reference
        .child("Historia7")
        .child("Test")
    /**
     * Assigned only when a user is signed in; reading any of these otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userReferenceRepeats: DatabaseReference
    private lateinit var userReferenceFinished1: DatabaseReference
    private lateinit var userReferenceFinished2: DatabaseReference
    private lateinit var userReferenceFinished3: DatabaseReference
    /**
     * Each of the three runFinishedChaptersQueryListener calls overwrites this field, so it ends
     * up holding only the listener for subject 3.
     */
    private lateinit var finishedValueListener: ValueEventListener
    private lateinit var repeatValueListener: ValueEventListener

    init {
        _loadingStatus.value = true
        _isLoadedStatus.value = false
        level.value = 1
        if (flagIsLogged) {
            userReferenceRepeats = Firebase.database.reference
                .child("Historia7")
                .child("Users")
                .child(auth.currentUser!!.uid)
                .child("Repeats")
            userReferenceFinished1 = Firebase.database.reference
                .child("Historia7")
                .child("Users")
                .child(auth.currentUser!!.uid)
                .child("FinishedFiche")
                .child("1")
            userReferenceFinished2 = Firebase.database.reference
                .child("Historia7")
                .child("Users")
                .child(auth.currentUser!!.uid)
                .child("FinishedFiche")
                .child("2")
            userReferenceFinished3 = Firebase.database.reference
                .child("Historia7")
                .child("Users")
                .child(auth.currentUser!!.uid)
                .child("FinishedFiche")
                .child("3")
            // The user references must be assigned above before these calls, because each call
            // attaches its listener to the reference it is given and runNumberOfRepeats reads
            // userReferenceRepeats.
            doneFicheSubject1 = runFinishedChaptersQueryListener(userReferenceFinished1)
            doneFicheSubject2 = runFinishedChaptersQueryListener(userReferenceFinished2)
            doneFicheSubject3 = runFinishedChaptersQueryListener(userReferenceFinished3)
            runNumberOfRepeats()
        }
        // Both callbacks set loaded to true, so it turns true when whichever of tests or fiches
        // arrives first; subject loading plays no part in it.
        readTestData(object : TestCallback {
            override fun onCallback(list: List<Test>) {
                _isLoadedStatus.value = true
            }
        })

        readFicheData(object : FicheCallback {
            override fun onCallback(list: List<Fiche>) {
                _isLoadedStatus.value = true
            }
        })

        readSubjectData()
    }

    private fun readFicheData(ficheCallback: FicheCallback) {
        val postListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                _loadingStatus.value = true
                fiches.clear()
                dataSnapshot.children.forEach {
                    val values: Fiche = it.getValue(Fiche::class.java)!!
                    fiches.add(values)
                }
                // Each delivery refills the list, so the sizes match once every child has been read.
                if (fiches.size == dataSnapshot.childrenCount.toInt()) {
                    ficheCallback.onCallback(fiches)
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        }
        ficheReference.addValueEventListener(postListener)
    }

    private fun readSubjectData() {
        _loadingStatus.value = true

        val childEventListener = object : ChildEventListener {

            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {}

            // The snapshot key is read as a list index. For example, key "2" replaces subjects[2].
            // This relies on subjects having been appended in key order. A non-numeric key throws
            // NumberFormatException, and an index past the end of the list throws
            // IndexOutOfBoundsException.
            override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
                val changedSubject = dataSnapshot.getValue<Subject>()
                val key = dataSnapshot.key?.toInt()
                if (key != null && key > -1) {
                    if (changedSubject != null) {
                        subjects[key] = changedSubject
                    }
                }
            }

            // When the listener is attached, this fires once for each existing child in key order
            // and again for each child added later, so new subjects are appended at the end.
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                val subject = dataSnapshot.getValue<Subject>()
                if (subject != null) {
                    subjects.add(subject)
                }
            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {}
            override fun onCancelled(databaseError: DatabaseError) {}
        }
        subjectReference.addChildEventListener(childEventListener)
    }

    private fun readTestData(testCallback: TestCallback) {
        val postListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                _loadingStatus.value = true
                tests.clear()
                dataSnapshot.children.forEach {
                    val values: Test = it.getValue(Test::class.java)!!
                    tests.add(values)
                }
                // Same check as for fiches: the list is cleared and rebuilt on each delivery, so
                // the callback fires once every child has been added.
                if (tests.size == dataSnapshot.childrenCount.toInt()) {
                    testCallback.onCallback(tests)
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        }
        testReference.addValueEventListener(postListener)
    }

    private fun runFinishedChaptersQueryListener(finishedReference: DatabaseReference): MutableList<Int> {
        // The list is returned empty and filled later by the listener. Each change clears it and
        // refills it with the current child keys, so it mirrors the node. For example, children
        // "3" and "7" give [3, 7].
        val listOfFinishedSubject = mutableListOf<Int>()
        val finished = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                listOfFinishedSubject.clear()
                for (ds in dataSnapshot.children) {
                    // Keys must be numeric strings; any other key makes toInt throw.
                    val keyValue = ds.key!!
                    listOfFinishedSubject.add(keyValue.toInt())
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        }
        finishedValueListener = finished
        finishedReference.addValueEventListener(finished)

        return listOfFinishedSubject
    }

    private fun runNumberOfRepeats() {
        // The read happens only once, and nothing here clears the lists, so each entry found is
        // added exactly once.
        repeatValueListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                for (ds in dataSnapshot.children) {
                    val oldRepeats = ds.getValue(FicheRepeat::class.java)!!
                    val today = ficheRepeatHelper.getDateInMillis()
                    val oldRepeatsTime = oldRepeats.time!!

                    // The comparison is strict. For example, a repeat with time 1000 counts when
                    // getDateInMillis returns 2000, but not when it returns exactly 1000.
                    if (today > oldRepeatsTime) {
                        listOfSubjectToRepeat.add(ds.key!!.toLong())
                        ficheToRepeatList.add(ds.getValue(FicheRepeat::class.java)!!)
                    }
                }
                // This is a plain Int rather than LiveData, so nothing is notified when it
                // changes, and it reads 0 until the single read completes.
                numberOfRepeats = listOfSubjectToRepeat.size
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        }
        userReferenceRepeats.addListenerForSingleValueEvent(repeatValueListener)
    }

    /**
     * Used as one-method listeners: readFicheData and readTestData call them with the freshly
     * rebuilt list.
     */
    interface FicheCallback {
        fun onCallback(list: List<Fiche>)
    }

    interface TestCallback {
        fun onCallback(list: List<Test>)
    }
}
