package pl.talratia.history.mainMenu

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import pl.talratia.history.databinding.ActivityMainMenuBinding

/**
 * Hosts the navigation graph (content_main_menu's nav_host_fragment); its fragments share
 * MainMenuViewModel through this activity.
 */
class MainMenu : AppCompatActivity() {

    private lateinit var binding: ActivityMainMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
    }
}
