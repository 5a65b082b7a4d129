/*
 * Carries the result screen's navigation arguments and converts them to and from a Bundle under
 * the keys "Subject", "level", "correctAnswersCounter" and "allQuestionsCounter". TestResult
 * builds it with fromBundle. The level falls back to 1 when absent, and every other key must be
 * present. The subject is stored as Parcelable or Serializable, depending on which interface its
 * declared class implements.
 */
package pl.talratia.history.testResult

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.talratia.history.models.Subject

data class TestResultArgs(
    val Subject: Subject,
    val level: Int = 1,
    val correctAnswersCounter: Int,
    val allQuestionsCounter: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared Subject class, not on the instance, so each call takes the
        // same branch. Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(Subject::class.java)) {
            result.putParcelable("Subject", this.Subject as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Subject::class.java)) {
                throw UnsupportedOperationException(Subject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("Subject", this.Subject as Serializable?)
        }
        result.putInt("level", this.level)
        result.putInt("correctAnswersCounter", this.correctAnswersCounter)
        result.putInt("allQuestionsCounter", this.allQuestionsCounter)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TestResultArgs {
            // Sets the class loader so that a Parcelable or Serializable Subject can be rebuilt
            // from the bundle.
            bundle.classLoader = TestResultArgs::class.java.classLoader
            val __subject: Subject
            if (!bundle.containsKey("Subject")) {
                throw IllegalArgumentException("Required argument \"Subject\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(Subject::class.java) && !Serializable::class.java.isAssignableFrom(
                        Subject::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Subject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null leads to the exception below. A stored value of another type fails
                // the cast with ClassCastException.
                __subject = bundle.get("Subject") as Subject?
                    ?: throw IllegalArgumentException("Argument \"Subject\" is marked as non-null but was passed a null value.")
            }
            val __level: Int
            if (!bundle.containsKey("level")) {
                // An absent level falls back to 1, the same default as the constructor.
                __level = 1
            } else {
                __level = bundle.getInt("level")
            }
            val __correctAnswersCounter: Int
            if (!bundle.containsKey("correctAnswersCounter")) {
                throw IllegalArgumentException("Required argument \"correctAnswersCounter\" is missing and does not have an android:defaultValue")
            } else {
                // getInt is safe only because containsKey was checked above. Otherwise a missing
                // key would silently read 0.
                __correctAnswersCounter = bundle.getInt("correctAnswersCounter")
            }
            val __allQuestionsCounter: Int
            if (!bundle.containsKey("allQuestionsCounter")) {
                throw IllegalArgumentException("Required argument \"allQuestionsCounter\" is missing and does not have an android:defaultValue")
            } else {
                __allQuestionsCounter = bundle.getInt("allQuestionsCounter")
            }
            return TestResultArgs(__subject, __level, __correctAnswersCounter, __allQuestionsCounter)
        }
    }
}
