/*
 * Shows the splash layout for three seconds, then opens the introduction on the first launch and
 * the main menu afterwards, finishing itself either way. The first-launch flag lives in a private
 * preferences file and is cleared just before the introduction starts.
 */
package pl.talratia.history.splashscreen

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import pl.talratia.history.R
import pl.talratia.history.introduction.Introduction
import pl.talratia.history.mainMenu.MainMenu

class SplashScreen : AppCompatActivity() {
    private val PREF_NAME = "introduction-welcome"
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        val preferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE)

        // A missing key reads as true, so a fresh install gets the introduction; the value is read
        // once, before the delay starts.
        val introValue = preferences.getBoolean(PREF_NAME, true)
        handler.postDelayed({
            if (introValue) {
                val intent = Intent(this@SplashScreen, Introduction::class.java)
                val editor = preferences.edit()
                editor.putBoolean(PREF_NAME, false)
                editor.apply()
                editor.commit()
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(this@SplashScreen, MainMenu::class.java)
                startActivity(intent)
                finish()
            }
        }, 3000)

    }

    override fun onDestroy() {
        // A screen left within the delay opens nothing.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
