/*
 * Builds TestResultViewModel from the two counters it is given, so the ViewModel provider can
 * create an instance that needs constructor arguments.
 */
package pl.talratia.history.testResult

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TestResultViewModelFactory (
    var allQuestionsCounter: Int,
    var correctAnswersCounter: Int)
:  ViewModelProvider.Factory{

    override fun <T : ViewModel> create(modelClass: Class<T>) : T {
        @Suppress("UNCHECKED_CAST")
        return when {
            // Any requested class that TestResultViewModel is assignable to gets a new instance;
            // any other class throws IllegalArgumentException.
            modelClass.isAssignableFrom(TestResultViewModel::class.java) -> {
                TestResultViewModel(allQuestionsCounter, correctAnswersCounter) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
