/*
 * Lets a ViewModelProvider build a TestViewModel with the test list, subject name, level and
 * subject ID it needs, which a no-argument factory could not supply.
 */
package pl.talratia.history.test

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.talratia.history.models.Test

class TestViewModelFactory(var testsAll: List<Test>, var subjectName: String?, var level: Int,
                           var subjectID: Int?)
                            : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested ViewModel class is rejected with an IllegalArgumentException.
        if (modelClass.isAssignableFrom(TestViewModel::class.java)) {
            return TestViewModel(testsAll, subjectName, level, subjectID) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
