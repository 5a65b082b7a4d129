/*
 * Signs a user in with Firebase e-mail and password auth. On success it returns to the previous
 * screen; otherwise it shows a failure toast and stays open. The shared FirebaseAuth instance is
 * read first in onViewCreated, so the signed-in check and the button listener both work on it.
 */
package pl.talratia.history.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import pl.talratia.history.R

/**
 * Signs in with e-mail and password. Opened while a user is signed in (the menu item then reads
 * sign_out), it signs out at once and goes back.
 */
class LoginFragment : Fragment() {

    /**
     * Set in onViewCreated before the click listener is installed, so the listener never sees it
     * unset.
     */
    private lateinit var auth: FirebaseAuth

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        auth = Firebase.auth

        if (auth.currentUser != null) {
            auth.signOut()
            Toast.makeText(requireContext(), "Wylogowano", Toast.LENGTH_SHORT).show()
            // The return skips wiring the form, since this screen is already leaving the back
            // stack.
            findNavController().popBackStack()
            return
        }

        view.findViewById<Button>(R.id.loginButton).setOnClickListener {
            // Only the e-mail is trimmed; spaces in the password are kept as typed.
            val email = view.findViewById<EditText>(R.id.loginEmail).text.toString().trim()
            val password = view.findViewById<EditText>(R.id.loginPassword).text.toString()
            // Empty fields are refused here, as signInWithEmailAndPassword does not take them.
            if (email.isEmpty() || password.isEmpty()) {
                loginFailed()
                return@setOnClickListener
            }
            // The listener runs later, when the request completes; until then the screen stays as
            // it is.
            auth.signInWithEmailAndPassword(email, password).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Toast.makeText(requireContext(), "Zalogowano", Toast.LENGTH_SHORT).show()
                    findNavController().popBackStack()
                } else {
                    loginFailed()
                }
            }
        }
    }

    /**
     * Used for both empty fields and a failed request, so either case gives the same message, the
     * text AccountTest checks.
     */
    private fun loginFailed() {
        Toast.makeText(requireContext(), "Logowanie nie powiodło się", Toast.LENGTH_SHORT).show()
    }
}
