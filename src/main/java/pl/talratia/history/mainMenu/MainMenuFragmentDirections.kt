/*
 * Produces the NavDirections a caller passes to navigate when leaving the main menu screen, one
 * factory per action. Two actions carry a "whereToGo" string in their argument Bundle, which is
 * "test" when omitted. The other three carry only an action id. The per-action data classes are
 * private, so callers see only NavDirections.
 */
package pl.talratia.history.mainMenu

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.talratia.history.R

/**
 * The private constructor blocks instances, so the class is used only through its companion
 * factories.
 */
class MainMenuFragmentDirections private constructor() {
  private data class ActionMainMenuFragmentToListFragment(
    val whereToGo: String = "test"
  ) : NavDirections {
    public override fun getActionId(): Int
      = R.id.action_MainMenuFragment_to_ListFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // A new Bundle is built on each call, with whereToGo stored under the key "whereToGo".
        result.putString("whereToGo", this.whereToGo)
        return result
      }
  }

  private data class ActionMainMenuFragmentToMainListFragment(
    val whereToGo: String = "test"
  ) : NavDirections {
    public override fun getActionId(): Int
      = R.id.action_MainMenuFragment_to_MainListFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("whereToGo", this.whereToGo)
        return result
      }
  }

  public companion object {
    public fun actionMainMenuFragmentToListFragment(whereToGo: String = "test"): NavDirections =
        ActionMainMenuFragmentToListFragment(whereToGo)

    /**
     * ActionOnlyNavDirections supplies just the action id and an empty argument Bundle.
     */
    public fun actionMainMenuFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_MainMenuFragment_to_LoginFragment)

    public
    /**
     * This mirrors the list action but resolves to the MainListFragment action id.
     */
    fun actionMainMenuFragmentToMainListFragment(whereToGo: String = "test"): NavDirections =
        ActionMainMenuFragmentToMainListFragment(whereToGo)

    public fun actionMainMenuFragmentToAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_MainMenuFragment_to_aboutFragment)

    public fun actionMainMenuFragmentToWriteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_MainMenuFragment_to_writeFragment)
  }
}
