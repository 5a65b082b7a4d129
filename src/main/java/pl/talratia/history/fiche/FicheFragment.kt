/*
 * Runs a flash-card review screen: each card starts on its question side, is flipped to reveal the
 * answer, and the user marks it as known or not known before moving on. The fragment builds a
 * FicheViewModel from the activity-wide MainMenuViewModel lists and the chosen chapter's
 * arguments, then drives an integer state in ficheViewModel.ficheStatus from the flip callback and
 * four icon listeners. States move 0 (question shown) to 1 (answer shown) to 2 (answered, next
 * card pending) and back to 0, or to 3 once the last card is answered. In state 3 the chapter
 * status is saved and the screen is left, after an interstitial ad if one has loaded.
 */
package pl.talratia.history.fiche

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.wajahatkarim3.easyflipview.EasyFlipView
import pl.talratia.history.R
import pl.talratia.history.databinding.FicheFragmentBinding
import pl.talratia.history.mainMenu.MainMenuViewModel
import pl.talratia.history.test.TestFragmentArgs
import java.util.Locale

class FicheFragment : Fragment() {

    private lateinit var ficheViewModel: FicheViewModel
    private lateinit var ficheViewModelFactory: FicheViewModelFactory
    private lateinit var receivedArguments: TestFragmentArgs
    /**
     * Scoped to the activity, so this is the same instance the menu fragments filled with fiches
     * and repeat lists.
     */
    private val sharedViewModel: MainMenuViewModel by activityViewModels()
    private lateinit var mInterstitialAd: InterstitialAd
    lateinit var bindingFragment: FicheFragmentBinding

    @SuppressLint("LogNotTimber")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?)
    : View? {

        bindingFragment = DataBindingUtil.inflate(inflater, R.layout.fiche_fragment,container, false)

        (activity as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.fiche))

        //Obtain data from shared view model
        receivedArguments = TestFragmentArgs.fromBundle(requireArguments())
        val sharedFichesList = sharedViewModel.fiches
        val sharedSubjectListToBeRepeated = sharedViewModel.listOfSubjectToRepeat
        val sharedFichesToRepeatList = sharedViewModel.ficheToRepeatList
        val receivedChapterTitle = receivedArguments.subject.title
        val receivedChapterLevel = receivedArguments.level
        val receivedSubject = receivedArguments.subject.subject

        // The factory carries the shared lists plus the chapter's title, level and subject, so the
        // ViewModel is created with them already in place.
        ficheViewModelFactory = FicheViewModelFactory(sharedFichesList,
            sharedSubjectListToBeRepeated, sharedFichesToRepeatList, receivedChapterTitle,
            receivedChapterLevel, receivedSubject)

        //Prepare interstitial ad:
        mInterstitialAd = InterstitialAd(requireContext())
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        // Closing the ad is what takes the user back, so on the loaded-ad path the screen is left
        // only after the ad is dismissed.
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                requireActivity().onBackPressed()
            }
        }

        //Setup the viewModel
        ficheViewModel = ViewModelProvider(this, ficheViewModelFactory)
            .get(FicheViewModel::class.java)

        //Setup binding
        bindingFragment.ficheViewModel = ficheViewModel
        // Needed for the LiveData bound in the layout to update the views.
        bindingFragment.lifecycleOwner = this

        // Picks the chapter image by name, for example subject "Rome" gives
        // "drawable/historia7_rome", which getIdentifier turns into a resource id.
        val uri = "drawable/historia7_${receivedArguments.subject.subject}".toLowerCase(Locale.getDefault())
        val imageResource = resources.getIdentifier(uri, null, requireContext().packageName)
        val res = ContextCompat.getDrawable(requireContext(), imageResource)

        ficheViewModel.imageResourceID = res!!

        // The flip callback finishes the state moves that the icons start, since the card side
        // only changes once the animation completes.
        bindingFragment.flipView.setOnFlipListener(object : EasyFlipView.OnFlipAnimationListener {
            override fun onViewFlipCompleted(flipView: EasyFlipView, newCurrentSide: EasyFlipView.FlipState) {
                // From 0 the answer is now visible: flipping is disabled so the card stays on its
                // answer until an icon is pressed. From 2 the card has turned back, so the next
                // fiche is loaded and the check icon returns.
                when(ficheViewModel.ficheStatus.value) {
                    0 -> {
                        bindingFragment.flipView.isFlipEnabled = false
                        checkIconClicked()
                        ficheViewModel.ficheStatus.value = 1
                    }
                    2 -> {
                        ficheViewModel.ficheStatus.value = 0
                        ficheViewModel.setFiche()
                        showNextQuestion()
                    }
                }
            }
        })

        // Only acts in state 1, so taps before the answer is revealed are ignored.
        bindingFragment.iknowIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                when(ficheViewModel.ficheStatus.value) {
                    1 -> {
                        ficheViewModel.goodAnswer()
                        ficheViewModel.ficheStatus.value = 2

                        ficheViewModel.nextQuestion()
                        // After nextQuestion the end flag tells whether any cards remain; if none
                        // do, the next icon takes the idk image and state 3 makes its next tap
                        // finish the chapter.
                        if(ficheViewModel.flagEndOfQuestions.value!!) {
                            bindingFragment.nextIcon.setImageResource(R.drawable.ic_idk)
                            bindingFragment.nextIcon.setColorFilter(Color.TRANSPARENT)
                            ficheViewModel.ficheStatus.value = 3
                        }
                        bindingFragment.flipView.isFlipEnabled = true
                        showNextIcon()
                    }
                }
            }
        })


        // Unlike the known path, this always moves to state 2, so the next tap flips to another
        // card.
        bindingFragment.idkIcon.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                when (ficheViewModel.ficheStatus.value) {
                    1 -> {
                        ficheViewModel.wrongAnswer()
                        bindingFragment.flipView.isFlipEnabled = true
                        showNextIcon()
                        ficheViewModel.nextQuestion()
                        ficheViewModel.ficheStatus.value = 2
                    }
                }
            }
        })

        bindingFragment.checkIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                bindingFragment.flipView.flipTheView()

            }
        })

        // In state 2 the flip only starts here; ficheStatus is changed later in
        // onViewFlipCompleted, so the second check below does not match in the same tap.
        bindingFragment.nextIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                when (ficheViewModel.ficheStatus.value) {
                    2 -> bindingFragment.flipView.flipTheView()
                }

                when (ficheViewModel.ficheStatus.value) {
                    3 -> {
                        ficheViewModel.saveChapterStatus()

                        // Without a loaded ad there is no onAdClosed to leave the screen, so back
                        // is pressed directly.
                        if (mInterstitialAd.isLoaded) {
                            mInterstitialAd.show()
                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.")
                            ficheViewModel.saveChapterStatus()
                            requireActivity().onBackPressed()
                        }
                    }
                }
            }
        })

        return bindingFragment.root
    }

    /**
     * Shown once the answer side is up: the answer icons replace the check icon.
     */
    private fun checkIconClicked() {
        bindingFragment.checkIcon.visibility = View.GONE
        bindingFragment.idkIcon.visibility = View.VISIBLE
        bindingFragment.iknowIcon.visibility = View.VISIBLE
    }

    /**
     * After answering, only the next icon remains, so the card can be marked just once.
     */
    private fun showNextIcon() {
        bindingFragment.nextIcon.visibility = View.VISIBLE
        bindingFragment.idkIcon.visibility = View.GONE
        bindingFragment.iknowIcon.visibility = View.GONE
    }

    /**
     * Restores the question-side controls for the freshly loaded fiche.
     */
    private fun showNextQuestion(){
        bindingFragment.nextIcon.visibility = View.GONE
        bindingFragment.checkIcon.visibility = View.VISIBLE
    }
}
