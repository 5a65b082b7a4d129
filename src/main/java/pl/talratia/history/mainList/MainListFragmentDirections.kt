/*
 * Builds NavDirections for the two actions that leave the main list screen, one to the fiche
 * screen and one to the test screen. Callers use the companion factories, which return private
 * action objects. The navigation library then asks each object for its action id and for a Bundle
 * that holds the Subject and a level. Both actions use the same "Subject" and "level" keys, and
 * level defaults to 1.
 */
package pl.talratia.history.mainList

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.talratia.history.R
import pl.talratia.history.models.Subject

class MainListFragmentDirections private constructor() {
    private data class ActionMainListFragmentToFicheFragment(
        val Subject: Subject,
        val level: Int = 1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_MainListFragment_to_ficheFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Subject is stored using whichever Android serialization it implements, with
            // Parcelable checked first, so a type that implements both is stored as a Parcelable.
            // If it implements neither, the throw happens when getArguments is called, not when
            // the action is created.
            if (Parcelable::class.java.isAssignableFrom(this.Subject.javaClass)) {
                result.putParcelable("Subject", this.Subject as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(this.Subject.javaClass)) {
                result.putSerializable("Subject", this.Subject as Serializable)
            } else {
                throw UnsupportedOperationException(this.Subject.javaClass.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("level", this.level)
            return result
        }
    }

    private data class ActionMainListFragmentToTestFragment(
        val Subject: Subject,
        val level: Int = 1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_MainListFragment_to_testFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Uses the same Parcelable-then-Serializable choice and the same keys as the fiche
            // action, so the two Bundles match in layout and only the action id differs.
            if (Parcelable::class.java.isAssignableFrom(this.Subject.javaClass)) {
                result.putParcelable("Subject", this.Subject as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(this.Subject.javaClass)) {
                result.putSerializable("Subject", this.Subject as Serializable)
            } else {
                throw UnsupportedOperationException(this.Subject.javaClass.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("level", this.level)
            return result
        }
    }

    companion object {
        /**
         * When level is omitted it is 1, and neither factory checks its range.
         */
        fun actionMainListFragmentToFicheFragment(subject: Subject, level: Int = 1):
                NavDirections = ActionMainListFragmentToFicheFragment(subject, level)

        fun actionMainListFragmentToTestFragment(subject: Subject, level: Int = 1):
                NavDirections = ActionMainListFragmentToTestFragment(subject, level)
    }
}
