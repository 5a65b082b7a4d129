/*
 * Builds a mail intent when the button is tapped, from the spinner's topic and the typed text, and
 * hands it to whatever app can send it, with a toast when none can.
 */
package pl.talratia.history.write

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import pl.talratia.history.databinding.FragmentWriteBinding

/**
 * Sends the typed text by mail, with the topic chosen in the spinner as the subject.
 */
class WriteFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding stays local; the click listener captures it and reads the spinner and the
        // text at tap time.
        val binding = FragmentWriteBinding.inflate(inflater, container, false)

        binding.mailButton.setOnClickListener {
            val i = Intent(Intent.ACTION_SEND)
            i.type = "message/rfc822"
            i.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            i.putExtra(Intent.EXTRA_SUBJECT, binding.spinner1.selectedItem.toString())
            i.putExtra(Intent.EXTRA_TEXT, binding.editText1.text.toString())
            try {
                startActivity(i)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                    requireContext(),
                    "Poczta nie jest zainstalowana na urządzeniu",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        return binding.root
    }
}
