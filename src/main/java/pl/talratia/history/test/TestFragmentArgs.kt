/*
 * Packs the test screen's arguments into a Bundle and reads them back. toBundle writes the Subject
 * under the key "Subject", as Parcelable or Serializable depending on which interface the Subject
 * class implements, and writes level as an Int. fromBundle reads the same keys to rebuild the
 * arguments.
 */
package pl.talratia.history.test

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.talratia.history.models.Subject

data class TestFragmentArgs(
  val subject: Subject,
  val level: Int = 1
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // bound class reference: checks the runtime class of the stored argument
    if (Parcelable::class.java.isAssignableFrom(Subject::class.java)) {
      result.putParcelable("Subject", this.subject as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Subject::class.java)) {
      result.putSerializable("Subject", this.subject as Serializable)
    } else {
      throw UnsupportedOperationException(Subject::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("level", this.level)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TestFragmentArgs {
      // The class loader is set before any read so that the stored Subject object can be rebuilt
      // from the bundle.
      bundle.classLoader = TestFragmentArgs::class.java.classLoader
      val __subject : Subject?
      if (bundle.containsKey("Subject")) {
        if (Parcelable::class.java.isAssignableFrom(Subject::class.java) ||
            Serializable::class.java.isAssignableFrom(Subject::class.java)) {
          // Which branch runs depends only on the Subject class itself, so every call in a given
          // build takes the same path.
          __subject = bundle.get("Subject") as Subject?
        } else {
          throw UnsupportedOperationException(Subject::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected as well as a missing key.
        if (__subject == null) {
          throw IllegalArgumentException("Argument \"Subject\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"Subject\" is missing and does not have an android:defaultValue")
      }
      val __level : Int
      // Unlike Subject, a missing level is not an error and falls back to 1, the same as the
      // constructor default.
      if (bundle.containsKey("level")) {
        __level = bundle.getInt("level")
      } else {
        __level = 1
      }
      return TestFragmentArgs(__subject, __level)
    }
  }
}
