/*
 * Shows the about screen: it inflates fragment_about without attaching it to the container, then
 * fills the aboutText view with the about_text string formatted with the app's version name.
 */
package pl.talratia.history.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import pl.talratia.history.BuildConfig
import pl.talratia.history.R

class AboutFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_about, container, false)
        // The version name is the format argument of about_text, so the shown version comes from
        // the build config and not from the layout.
        view.findViewById<TextView>(R.id.aboutText).text =
            getString(R.string.about_text, BuildConfig.VERSION_NAME)
        return view
    }
}
