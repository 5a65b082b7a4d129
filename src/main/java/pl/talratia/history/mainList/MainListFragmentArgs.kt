/*
 * Carries the single whereToGo string argument for the main list screen: toBundle packs it under
 * the "whereToGo" key and fromBundle reads it back, using "test" when the key is missing.
 */
package pl.talratia.history.mainList

import android.os.Bundle
import androidx.navigation.NavArgs

data class MainListFragmentArgs(
    val whereToGo: String = "test"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("whereToGo", this.whereToGo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainListFragmentArgs {
            bundle.classLoader = MainListFragmentArgs::class.java.classLoader
            val __whereToGo : String?
            if (bundle.containsKey("whereToGo")) {
                __whereToGo = bundle.getString("whereToGo")
                // A key that is present but holds null throws instead of falling back, so only an
                // absent key gives "test".
                if (__whereToGo == null) {
                    throw IllegalArgumentException("Argument \"whereToGo\" is marked as non-null but was passed a null value.")
                }
            } else {
                __whereToGo = "test"
            }
            return MainListFragmentArgs(__whereToGo)
        }
    }
}
