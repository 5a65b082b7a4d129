/*
 * Carries the two navigation arguments of the fiche screen to and from a Bundle: a required
 * Subject under the key "Subject" and a level under "level" that defaults to 1. toBundle and
 * fromBundle mirror each other, so their keys and default must stay in step.
 */
package pl.talratia.history.fiche

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.talratia.history.models.Subject

data class FicheFragmentArgs(
        val Subject: Subject,
        val level: Int = 1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a Subject that implements both is stored as
        // Parcelable. The check uses the runtime class of the value.
        if (Parcelable::class.java.isAssignableFrom(this.Subject::class.java)) {
            result.putParcelable("Subject", this.Subject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(this.Subject::class.java)) {
            result.putSerializable("Subject", this.Subject as Serializable)
        } else {
            throw UnsupportedOperationException(this.Subject::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("level", this.level)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FicheFragmentArgs {
            // Setting the class loader before any read lets the stored Subject be rebuilt with
            // this app's classes.
            bundle.classLoader = FicheFragmentArgs::class.java.classLoader
            val __subject : Subject
            if (bundle.containsKey("Subject")) {
                // Here Subject names the declared type, not the property, so this test depends
                // only on the Subject class.
                if (Parcelable::class.java.isAssignableFrom(Subject::class.java) ||
                        Serializable::class.java.isAssignableFrom(Subject::class.java)) {
                    // The nullable cast lets a stored null reach the elvis operator and raise
                    // IllegalArgumentException instead of a cast error.
                    __subject = bundle.get("Subject") as Subject? ?:
                            throw IllegalArgumentException("Argument \"Subject\" is marked as non-null " +
                                    "but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Subject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"Subject\" is missing " +
                        "and does not have an android:defaultValue")
            }
            val __level : Int
            if (bundle.containsKey("level")) {
                (bundle.getInt("level")).also { __level = it }
            } else {
                // A missing level falls back to 1, the same as the constructor default.
                __level = 1
            }
            return FicheFragmentArgs(__subject, __level)
        }
    }
}
