/*
 * Shows the subjects from the activity-scoped MainMenuViewModel in a RecyclerView, and the
 * navigation argument whereToGo decides what a tap does. For "Fiszki" and "Testy" a tap navigates
 * to the fiche or test screen with the current level. For "Notatki" a tap opens a dialog that
 * plays an ad first, then resolves a Firebase Storage URL for the subject's PDF and hands it to
 * DownloadManager. Level buttons write the level into the view model and, for a logged-in "Fiszki"
 * user, swap in an adapter built with that level's done-list. onCreateView must run before
 * onViewCreated, because it sets navArgs and subjectAdapter, which onViewCreated reads.
 */
package pl.talratia.history.mainList

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.ktx.storage
import pl.talratia.history.R
import pl.talratia.history.databinding.FragmentListBinding
import pl.talratia.history.mainMenu.MainMenu
import pl.talratia.history.mainMenu.MainMenuViewModel
import pl.talratia.history.utils.subjectListAdapter

/**
 * Serves as the adapter's click listener; its own onUserEarnedReward only logs, because the reward
 * that starts a download comes from an inline listener in onItemClick.
 */
class MainListFragment : Fragment(), subjectListAdapter.OnItemClickListener, OnUserEarnedRewardListener {
    private lateinit var navArgs: MainListFragmentArgs
    private val viewModel: MainMenuViewModel by activityViewModels()
    private var contextFragment: Context? = null
    private lateinit var loginAuth: FirebaseAuth
    private var baseActivity: MainMenu? = null
    private lateinit var subjectAdapter: subjectListAdapter
    private lateinit var mInterstitialAd: InterstitialAd
    /**
     * Index of the last tapped item, stored because the interstitial's close callback receives no
     * position and reads this value to pick which PDF to fetch.
     */
    var clickedPosition = 0
    var storage: FirebaseStorage = Firebase.storage
    lateinit var recyclerView: RecyclerView
    /**
     * Read once in onCreateView, then used for the done-list choice, the level-button adapter
     * swaps and the repeat menu item, so a sign-in change is seen only after the view is
     * recreated.
     */
    private var flagIsLogged = false
    /**
     * Null while no rewarded ad is ready; loadAd's callback sets it, and the notes dialog clears
     * it right after showing it, so each loaded ad is shown only once.
     */
    var rewardedInterstitialAd: RewardedInterstitialAd? = null
    val TAG = "MainListFragment"
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate view and obtain an instance of the binding class.
        val binding: FragmentListBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_list,
            container,
            false
        )
        setHasOptionsMenu(true)
        binding.lifecycleOwner = this
        // The first rewarded ad is requested only after the ads SDK reports that initialization is
        // finished.
        MobileAds.initialize(requireContext())
        {
            loadAd()
        }
        (activity as AppCompatActivity).supportActionBar?.subtitle =
            getString(R.string.title_activity_test_fiche)
        // Parsed before the branches below, which all read whereToGo.
        navArgs = MainListFragmentArgs.fromBundle(requireArguments())

        loginAuth = Firebase.auth
        flagIsLogged = loginAuth.currentUser != null
        // targetList is the done-list the adapter marks items with. Only a logged-in user in
        // Fiszki gets real progress (for the stored level). Every other case uses emptyList.
        if (flagIsLogged) {
            if (navArgs.whereToGo=="Fiszki"){
                // For example, level 3 picks doneFicheSubject3, while level 1, a null value or any
                // other value falls to doneFicheSubject1.
                viewModel.targetList = when (viewModel.level.value) {
                    2 -> viewModel.doneFicheSubject2
                    3 -> viewModel.doneFicheSubject3
                    else -> viewModel.doneFicheSubject1
                }
            }else{
                viewModel.targetList = viewModel.emptyList
            }

        } else {
            viewModel.targetList = viewModel.emptyList
        }
        recyclerView = binding.subjectRV
        subjectAdapter =
            subjectListAdapter(
                viewModel.subjects,
                this,
                viewModel.targetList
            )

        // The notes path never reads the level in onItemClick, so the card view is hidden there.
        if (navArgs.whereToGo == "Notatki") {
            binding.cardView.visibility = View.GONE
        }
        // Created and loaded at once, so it can serve when no rewarded ad is ready at tap time.
        mInterstitialAd = InterstitialAd(requireContext())
        mInterstitialAd.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"


        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                storage = Firebase.storage("gs://storage-bucket.example/")
                val storageRef = storage.reference
                // Positions are zero-based and file names one-based: clickedPosition 0 maps to
                // "Historia7/1.pdf".
                val pathRef = storageRef.child("Historia7/" + (clickedPosition + 1) + ".pdf")
                // The URL resolves asynchronously, and the subject's title becomes the saved file
                // name.
                pathRef.downloadUrl.addOnSuccessListener { uri ->
                    downloadFile(requireContext(),viewModel.subjects[clickedPosition].title.toString(), uri)
                }.addOnFailureListener {
                }
                // Requests a rewarded ad so the next download prefers it, and reloads this
                // interstitial for a later fallback.
                loadAd()
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }

        // Maps levels 1 to 3 onto the toggle buttons; any other value leaves the selection as it
        // is.
        viewModel.level.observe(viewLifecycleOwner)
        { it ->
            when (it) {
                1 ->
                    binding.level.selectButton(R.id.btn1)
                2 ->
                    binding.level.selectButton(R.id.btn2)
                3 ->
                    binding.level.selectButton(R.id.btn3)
            }
        }
        // Writing the level back also fires the observer above, which re-selects the same button.
        // Outside logged-in "Fiszki" the adapter built in onCreateView stays in place.
        binding.level.setOnSelectListener {
            when (it.id) {
                R.id.btn1 -> {
                    viewModel.level.value =1
                    if (flagIsLogged) {
                        if (navArgs.whereToGo=="Fiszki"){
                            subjectAdapter =
                                subjectListAdapter(
                                    viewModel.subjects,
                                    this,
                                    viewModel.doneFicheSubject1
                                )
                            updateRecycler()
                        }
                    }
                }
                R.id.btn2 -> {
                    viewModel.level.value =2
                    if (flagIsLogged) {
                        if (navArgs.whereToGo=="Fiszki"){
                            subjectAdapter =
                                subjectListAdapter(
                                    viewModel.subjects,
                                    this,
                                    viewModel.doneFicheSubject2
                                )
                            updateRecycler()
                        }
                    }
                }
                R.id.btn3 -> {
                    viewModel.level.value =3
                    if (flagIsLogged) {
                        if (navArgs.whereToGo=="Fiszki"){
                            subjectAdapter =
                                subjectListAdapter(
                                    viewModel.subjects,
                                    this,
                                    viewModel.doneFicheSubject3
                                )
                            updateRecycler()
                        }
                    }
                }
            }

        }
        return binding.root
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        Log.i(TAG,"onUserEarnedReward")

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainMenu) {
            baseActivity = context
        }
        contextFragment = context
    }

    /**
     * Replacing the whole adapter is how a new done-list takes effect, since subjectListAdapter
     * receives the list in its constructor.
     */
    private fun updateRecycler() {
        recyclerView.adapter = subjectAdapter


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = navArgs.whereToGo
        // Looks up the same RecyclerView that binding.subjectRV refers to and gives it a vertical
        // linear layout before the adapter is attached.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.subjectRV)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = subjectAdapter

    }
    /**
     * Item 0 is the first item of menu_fiche. For a logged-in "Fiszki" user with 3 repeats its
     * title becomes "Powtórki: 3"; with 0 repeats it stays visible but disabled; in every other
     * case it is hidden.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (flagIsLogged) {
            if (navArgs.whereToGo == "Fiszki") {
                menu.getItem(0).isEnabled = true
                if (viewModel.numberOfRepeats > 0)
                    menu.getItem(0).title = "Powtórki: ${viewModel.numberOfRepeats}"
                else
                    menu.getItem(0).isEnabled = false

            } else
                menu.getItem(0).isVisible = false
        } else
            menu.getItem(0).isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the fiche screen with the first subject and passes -1 in place of the current
        // level.
        if (item.itemId == R.id.action_repeat) {
            findNavController().navigate(
                MainListFragmentDirections.actionMainListFragmentToFicheFragment(
                    viewModel.subjects[0],
                    -1
                )
            )
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Called only because onCreateView calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fiche, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
    /**
     * Any whereToGo value other than the three handled here makes a tap do nothing. The two
     * navigation branches need level to hold a value because of the !! assertion.
     */
    override fun onItemClick(position: Int) {

        clickedPosition = position
        when (navArgs.whereToGo) {
            "Fiszki" -> {
                findNavController().navigate(
                    MainListFragmentDirections.actionMainListFragmentToFicheFragment(
                        viewModel.subjects[position], viewModel.level.value!!
                    )
                )
            }
            "Testy" -> {
                findNavController().navigate(
                    MainListFragmentDirections.actionMainListFragmentToTestFragment(
                        viewModel.subjects[position], viewModel.level.value!!
                    )
                )
            }
            "Notatki" -> {

                val dialogBuilder = AlertDialog.Builder(requireContext())
                dialogBuilder.setTitle("Informacja")
                dialogBuilder.setMessage(getString(R.string.dialog_text,viewModel.subjects[position].title))
                dialogBuilder.setPositiveButton(
                    R.string.pdf
                ) { _, _ ->

                    if (rewardedInterstitialAd != null) {
                        rewardedInterstitialAd!!.show(
                            requireActivity(),
                            object : OnUserEarnedRewardListener {
                                override fun onUserEarnedReward(rewardItem: RewardItem) {
                                    Log.i(TAG, "earned")

                                    storage = Firebase.storage("gs://storage-bucket.example/")
                                    val storageRef = storage.reference
                                    val pathRef =
                                        storageRef.child("Historia7/" + (position + 1) + ".pdf")
                                    pathRef.downloadUrl.addOnSuccessListener { uri ->

                                        downloadFile(
                                            requireContext(),
                                            viewModel.subjects[position].title.toString(),
                                            uri
                                        )
                                    }.addOnFailureListener {
                                    }

                                }
                            })
                        // Cleared so the used ad is never shown again; the next one comes from the
                        // dismissal callback set in loadAd.
                        rewardedInterstitialAd = null

                    } else {

                        // The interstitial's download then runs in onAdClosed through
                        // clickedPosition. If the interstitial is not loaded either, this tap
                        // downloads nothing and only requests a rewarded ad for the next try.
                        if (mInterstitialAd.isLoaded) {
                            // Show the ad if it's ready.
                            mInterstitialAd.show()
                        }
                        loadAd()
                    }
                }
                dialogBuilder.setNeutralButton(R.string.cancel) { dialog, which ->
                    // Do nothing
                }
                dialogBuilder.show()
            }
        }
    }

    /**
     * Requests one rewarded interstitial. A failed load is only logged, so the field keeps its
     * previous value, which is null after a show.
     */
    fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        RewardedInterstitialAd.load(
            requireContext(),
            "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID",
            adRequest,
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    // The loaded ad stays stored until it is shown, as an ad shows only once. When
                    // it is dismissed, the next one is requested.
                    rewardedInterstitialAd = ad
                    Log.e(TAG, "onAdLoaded");
                    rewardedInterstitialAd!!.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Log.i(TAG,"onAdFailedToShowFullScreenContent")

                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.i(TAG,"onAdShowedFullScreenContent")

                            }

                            override fun onAdDismissedFullScreenContent() {
                                Log.i(TAG,"onAdDismissedFullScreenContent")
                                // Each dismissal chains the next request, which keeps a fresh ad
                                // on hand for the following tap.
                                loadAd()
                            }
                        }
                }


                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e(TAG, "onAdFailedToLoad");
                }

            })

    }
    /**
     * Queues a system download of the PDF at url into the public Downloads folder with a
     * completion notification. For example, the title "X" is saved as Downloads/X.pdf. The
     * download ID returned by enqueue is not kept.
     */
    fun downloadFile(context: Context, filename: String, url: Uri) {
        val downloadManager = context.getSystemService(AppCompatActivity.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(url)
        request.addRequestHeader("Accept", "application/pdf")
        request.setMimeType("application/pdf")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            "$filename.pdf"
        )
        downloadManager.enqueue(request)
    }
}
