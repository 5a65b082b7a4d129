/*
 * Describes the move from the test screen to the test result screen.
 * actionTestFragmentToTestResult wraps a Subject, a level and two answer counters in a private
 * NavDirections. Its getArguments writes these values into a Bundle, and its getActionId returns
 * R.id.action_testFragment_to_testResult. The private constructor leaves the companion function as
 * the only way to build one.
 */
package pl.talratia.history.test

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.talratia.history.R
import pl.talratia.history.models.Subject

class TestFragmentDirections private constructor() {
  private data class ActionTestFragmentToTestResult(
    val Subject: Subject,
    val level: Int = 1,
    val correctAnswersCounter: Int,
    val allQuestionsCounter: Int
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // bound class reference: checks the runtime class of the stored argument
      if (Parcelable::class.java.isAssignableFrom(Subject::class.java)) {
        result.putParcelable("Subject", this.Subject as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Subject::class.java)) {
        result.putSerializable("Subject", this.Subject as Serializable)
      } else {
        throw UnsupportedOperationException(Subject::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The keys "Subject" and "level" are the same ones TestFragmentArgs.fromBundle reads. The
      // two counters go under their own names.
      result.putInt("level", this.level)
      result.putInt("correctAnswersCounter", this.correctAnswersCounter)
      result.putInt("allQuestionsCounter", this.allQuestionsCounter)
      return result
    }

    override fun getActionId(): Int = R.id.action_testFragment_to_testResult
  }

  companion object {
    /**
     * level defaults to 1, but the counters after it have no default, so a caller that skips level
     * must pass the counters by name.
     */
    fun actionTestFragmentToTestResult(
      subject: Subject,
      level: Int = 1,
      correctAnswersCounter: Int,
      allQuestionsCounter: Int
    ): NavDirections = ActionTestFragmentToTestResult(subject, level, correctAnswersCounter,
        allQuestionsCounter)
  }
}
