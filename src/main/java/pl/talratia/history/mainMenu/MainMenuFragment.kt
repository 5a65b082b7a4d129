/*
 * Shows a main menu whose visible panel (menu, loading or no-internet) is driven by three LiveData
 * flags in an activity-scoped view model. onCreateView checks connectivity, writes the result into
 * the view model, attaches observers, wires three buttons to the list screen and loads a banner
 * ad. onResume reattaches the observers while loading is unfinished, or shows the menu directly
 * once loaded is true. The options menu offers about, login and an email intent, and back closes
 * the activity.
 */
package pl.talratia.history.mainMenu

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

import pl.talratia.history.R
import pl.talratia.history.databinding.FragmentMainMenuBinding

class MainMenuFragment : Fragment() {

    private lateinit var binding: FragmentMainMenuBinding
    /**
     * Scoped to the activity, so the flags survive this fragment being recreated and are shared
     * with other fragments of the same activity.
     */
    private val viewModel: MainMenuViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; onCreateOptionsMenu reads it and would throw if it were still
     * unassigned.
     */
    lateinit var auth: FirebaseAuth

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_menu, container, false)


        // isOffline returns true when there is no usable transport, so a true flag means offline
        // and triggers noInternet().
        viewModel.flagNoInternet.value = isOffline(requireContext())

        auth = Firebase.auth

        // loaded must already hold a value here, since the !! throws on null. Once loading has
        // finished no observers are attached, and the panels keep their layout defaults until
        // onResume calls isInternet.
        if (!viewModel.loaded.value!!){
            // These observers are tied to the view's lifecycle. Each callback hides the other two
            // panels, so the latest emission decides what is shown.
            viewModel.loaded.observe(viewLifecycleOwner, {
                if (it) isInternet()
            })
            viewModel.loadingStatus.observe(viewLifecycleOwner, {
                if (it) loading()
            })
            viewModel.flagNoInternet.observe(viewLifecycleOwner, {
                if (it) noInternet()
            })
        }

        // All three buttons open the same list destination; only the string argument passed
        // through the generated directions differs.
        binding.btnFiche.setOnClickListener { view: View ->
            view.findNavController().navigate(
                MainMenuFragmentDirections.actionMainMenuFragmentToListFragment("Fiszki")
            )
        }

        binding.btnTest.setOnClickListener { view: View ->
            view.findNavController().navigate(
                MainMenuFragmentDirections.actionMainMenuFragmentToListFragment("Testy")
            )
        }

        binding.btnNotes.setOnClickListener { view: View ->
            view.findNavController().navigate(
                MainMenuFragmentDirections.actionMainMenuFragmentToListFragment("Notatki")
            )
        }

        // Runs on every view creation; the empty callback ignores the completion status, and the
        // ad request is sent without waiting for it.
        MobileAds.initialize(requireContext()) {}
        val adRequest: AdRequest = AdRequest.Builder()
            .build()
        binding.adView.loadAd(adRequest)


        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Finishing the activity instead of popping the back stack makes back from the menu leave
        // the app rather than return to an earlier screen.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        (activity as AppCompatActivity).supportActionBar?.subtitle = null
        // Registered with the view lifecycle, so the callback is removed when the view is
        // destroyed and does not pile up across recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)


    }

    override fun onResume() {
        super.onResume()
        // For example, if loading finished while the fragment was paused, loaded is true here and
        // the menu panel is shown at once without observers.
        if (!viewModel.loaded.value!!){
            // Replaces this view's earlier observers, so each resume leaves one of each.
            viewModel.loaded.removeObservers(viewLifecycleOwner)
            viewModel.loadingStatus.removeObservers(viewLifecycleOwner)
            viewModel.flagNoInternet.removeObservers(viewLifecycleOwner)
            viewModel.loaded.observe(viewLifecycleOwner, {
                if (it) isInternet()
            })
            viewModel.loadingStatus.observe(viewLifecycleOwner, {
                if (it) loading()
            })
            viewModel.flagNoInternet.observe(viewLifecycleOwner, {
                if (it) noInternet()
            })
        }else{
            isInternet()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // The first item is taken as the login entry; for a signed-in user only its title changes,
        // it keeps the action_login id, so selecting it still opens the login screen.
        if (auth.currentUser != null){
            val item: MenuItem = menu.getItem(0)
            item.setTitle(R.string.sign_out)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when(item.itemId){
            R.id.action_about ->{
                findNavController().navigate(R.id.action_MainMenuFragment_to_aboutFragment)

            }
            R.id.action_login ->{
                findNavController().navigate(R.id.action_MainMenuFragment_to_LoginFragment)

            }
            R.id.action_write -> {
                val recipients = arrayOf("support@mail.example")
                // ACTION_SEND with the message/rfc822 type narrows the chooser to apps that handle
                // email messages.
                val i = Intent(Intent.ACTION_SEND)
                i.type = "message/rfc822"
                i.putExtra(Intent.EXTRA_SUBJECT, "Historia do klasy 7")
                i.putExtra(Intent.EXTRA_EMAIL, recipients)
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
        }

        // Returns the superclass result even for the items handled above, so those selections are
        // not reported as consumed.
        return super.onOptionsItemSelected(item)
    }

    // Returns true when no cellular, Wi-Fi or Ethernet transport is available (the "no internet" flag).
    private fun isOffline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when nothing is connected; the capabilities are then null and the
        // function falls through to true.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            // The order of checks only decides which transport is logged, since any of the three
            // returns false; any other transport alone returns true.
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                    return  false
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                    return  false
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                    return false
                }
            }
        }
        return true
    }

    /**
     * Each of the three helpers shows exactly one panel and hides the other two.
     */
    private fun noInternet() {
        binding.mainMenu.visibility = View.GONE
        binding.noInternet.visibility = View.VISIBLE
        binding.loading.visibility = View.GONE
    }

    private fun isInternet() {
        binding.mainMenu.visibility = View.VISIBLE
        binding.noInternet.visibility = View.GONE
        binding.loading.visibility = View.GONE
    }

    private fun loading() {
        binding.mainMenu.visibility = View.GONE
        binding.noInternet.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
    }
}
