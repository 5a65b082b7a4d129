/*
 * Holds the session arguments and passes them to the FicheViewModel constructor, so a
 * ViewModelProvider can build a model that needs parameters.
 */
package pl.talratia.history.fiche

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.talratia.history.models.Fiche

class FicheViewModelFactory(
    var ficheAll: List<Fiche>,
    var listOfSubjectToRepeat: List<Long>,
    var ficheToRepeatList: List<FicheRepeat>,
    var subjectName: String?,
    var level: Int,
    var subjectID: Int?) : ViewModelProvider.Factory {
    /**
     * Accepts FicheViewModel or its supertypes; any other class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FicheViewModel::class.java)) {
            return FicheViewModel(ficheAll, listOfSubjectToRepeat, ficheToRepeatList, subjectName, level, subjectID) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
