/*
 * Builds the navigation requests for the two ways out of the result screen. One returns to the
 * test fragment with a subject and level, and the other goes to the main menu with no arguments.
 * The constructor is private, so requests can only come from the companion's factory functions.
 */
package pl.talratia.history.testResult

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.talratia.history.R
import pl.talratia.history.models.Subject

class TestResultDirections private constructor() {
    private data class ActionTestResultToTestFragment(
        val Subject: Subject,
        val level: Int = 1
    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_testResult_to_testFragment
        }

        /**
         * Writes the same "Subject" and "level" keys that TestResultArgs uses. The receiving test
         * fragment reads its arguments under these names.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Subject::class.java)) {
                result.putParcelable("Subject", this.Subject as Parcelable?)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Subject::class.java)) {
                    throw UnsupportedOperationException(Subject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("Subject", this.Subject as Serializable?)
            }
            // The level is always written, even when it is the default 1.
            result.putInt("level", this.level)
            return result
        }
    }

    companion object {
        fun actionTestResultToTestFragment(Subject: Subject, level: Int = 1): NavDirections {
            return ActionTestResultToTestFragment(Subject, level)
        }

        fun actionTestResultToMainMenuFragment(): NavDirections {
            // Carries only the action id. Its argument bundle holds nothing.
            return ActionOnlyNavDirections(R.id.action_testResult_to_MainMenuFragment)
        }
    }
}
