/*
 * Runs one multiple-choice test for the subject and level passed in the navigation arguments.
 * onCreateView builds a TestViewModel from the activity-scoped MainMenuViewModel's tests and those
 * arguments, binds it to the layout, loads a subject picture and starts loading an interstitial
 * ad. A single navigation button then steps through the states kept in viewModel.status: 0 asks
 * for an answer, 1 grades the checked answer, 2 resets the answers and moves to the next question,
 * and 4 leads to the results screen, through the ad when one has loaded. Other status values make
 * the button do nothing.
 */
package pl.talratia.history.test

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import pl.talratia.history.R
import pl.talratia.history.databinding.TestFragmentBinding
import pl.talratia.history.mainMenu.MainMenuViewModel

class TestFragment : Fragment() {
    /**
     * Read from the fragment arguments in onCreateView and used again later by the ad callbacks
     * and by state 4 when building the results navigation.
     */
    private lateinit var args: TestFragmentArgs
    private val sharedViewModel: MainMenuViewModel by activityViewModels()
    private lateinit var viewModelFactory: TestViewModelFactory
    private lateinit var viewModel : TestViewModel
    private var TAG = "Testy"
    /**
     * Set only for levels 1, 2 and 3; for any other level it stays uninitialised, and reading it
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var levelString: String
    /**
     * Null until the ad loads, and null again when loading fails or once the ad has been shown;
     * state 4 checks it to choose between showing the ad and navigating straight to the results.
     */
    internal var mInterstitialAd: InterstitialAd? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: TestFragmentBinding = DataBindingUtil.inflate(inflater,
            R.layout.test_fragment, container, false)
        args = TestFragmentArgs.fromBundle(requireArguments())
        // The provider below returns the view model this fragment already holds if there is one,
        // so these constructor values take effect only when it is first created.
        viewModelFactory =
            TestViewModelFactory(
                sharedViewModel.tests,
                args.subject.title,
                args.level,
                args.subject.subject
            )
        viewModel = ViewModelProvider(this, viewModelFactory).get(TestViewModel::class.java)
        binding.testViewModel = viewModel

        // Builds a name such as drawable/historia7_egypt from the subject, lower-cased with the
        // default locale; getIdentifier returns 0 when no drawable has that name, and the
        // getDrawable call below then fails instead of leaving the picture empty.
        val resID = resources.getIdentifier(("drawable/historia7_" + args.subject.subject).lowercase(
            Locale.getDefault()), null, requireContext().packageName )
        // Needed so that bindings on the view model's LiveData values update while this fragment
        // is alive.
        binding.lifecycleOwner = this
        viewModel.imgResID = ContextCompat.getDrawable(requireContext(),resID)!!

            if(args.level==1) {
                levelString = "I"
            }else if(args.level==2){
                levelString = "II"
            }else if(args.level==3){
                levelString = "III"
            }

        val adRequest = AdRequest.Builder().build()

        // Loading is asynchronous: if the user reaches state 4 before it finishes, mInterstitialAd
        // is still null and the results open without an ad.
        InterstitialAd.load(requireContext(),"ca-app-pub-0000000000000000/0000000000", adRequest, object : InterstitialAdLoadCallback(){
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mInterstitialAd = null
            }
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd= interstitialAd
                if (mInterstitialAd != null) {
                    mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                        // Both dismissing the ad and failing to show it open the results, so the
                        // user reaches them either way once show has been called.
                        override fun onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            findNavController().navigate(TestFragmentDirections.actionTestFragmentToTestResult(args.subject, args.level,
                                viewModel.goodAnswerCounter.value!!, viewModel.allQuestionCount))
                        }
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when fullscreen content failed to show.
                            findNavController().navigate(TestFragmentDirections.actionTestFragmentToTestResult(args.subject, args.level,
                                viewModel.goodAnswerCounter.value!!, viewModel.allQuestionCount))
                        }
                        // Dropping the reference means a later press in state 4 navigates directly
                        // instead of showing this ad again.
                        override fun onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            mInterstitialAd = null
                        }
                    }
                }
            }
                }
            )

        binding.navigationBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                        // Cases 1 and 2 set the next step themselves: 1 goes to 2, or to 4 after
                        // the last question, and 2 returns to 0; case 0 only shows a message and
                        // leaves the step unchanged.
                        when (viewModel.status.value) {
                            0 -> {
                                Snackbar.make(requireView(), R.string.no_question_chosen, Snackbar.LENGTH_SHORT).show()
                            }
                            1 -> {
                                // correctAnswerIndex and answerChecked are answer indexes; 0, 1 and 2
                                // match answer1, answer2 and answer3.
                                if (viewModel.correctAnswerIndex != viewModel.answerChecked.value) {
                                    // On a wrong answer the chosen button's text is struck through
                                    // and the correct answer gets the accent colour, so both stay
                                    // visible until state 2 resets them.
                                    binding.root.findViewById<RadioButton>(binding.rgroup.checkedRadioButtonId).paintFlags =
                                        Paint.STRIKE_THRU_TEXT_FLAG
                                    when (viewModel.correctAnswerIndex) {
                                        0 -> binding.answer1.setTextColor(
                                            ContextCompat.getColor(
                                                requireContext(),
                                                R.color.colorAccent
                                            )
                                        )
                                        1 -> binding.answer2.setTextColor(
                                            ContextCompat.getColor(
                                                requireContext(),
                                                R.color.colorAccent
                                            )
                                        )
                                        2 -> binding.answer3.setTextColor(
                                            ContextCompat.getColor(
                                                requireContext(),
                                                R.color.colorAccent
                                            )
                                        )
                                    }
                                }
                                else{
                                    binding.root.findViewById<RadioButton>(binding.rgroup.checkedRadioButtonId).setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.colorAccent
                                        )
                                    )
                                    // Counted only on a correct answer; a null counter stays null
                                    // here.
                                    viewModel.goodAnswerCounter.value = viewModel.goodAnswerCounter.value?.plus(1)
                                }
                                // currentQuestion is zero-based: with allQuestionCount 10, index 9
                                // is the last question, so the button switches to the results step
                                // 4; at indexes 0 to 8 it goes to step 2.
                                if (viewModel.currentQuestion.value == viewModel.allQuestionCount-1) {
                                    binding.navigationBtn.setBackgroundResource(R.drawable.ic_idk)
                                    viewModel.status.value = 4
                                }else{
                                    binding.navigationBtn.setBackgroundResource(R.drawable.ic_next)
                                    viewModel.status.value = 2
                                }
                            }
                            2 -> {
                                // Resets every answer to black text with no paint flags, undoing
                                // the strike-through and accent colour from state 1 before the
                                // next question appears.
                                requireView().findViewById<RadioGroup>(R.id.rgroup).clearCheck()
                                binding.answer1.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))
                                binding.answer1.paintFlags = 0
                                binding.answer2.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))
                                binding.answer2.paintFlags = 0
                                binding.answer3.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))
                                binding.answer3.paintFlags = 0
                                // Advances the index and then calls setQuestion, with the button
                                // icon and the step set back to the answering state 0.
                                viewModel.currentQuestion.value = viewModel.currentQuestion.value?.plus(1)
                                viewModel.setQuestion()
                                binding.navigationBtn.setBackgroundResource(R.drawable.ic_iknow)
                                viewModel.status.value = 0
                            }
                            4 -> {
                                // The results screen receives the subject, level, good-answer
                                // count and total question count, either from here or from the ad
                                // callbacks after the ad closes.
                                if (mInterstitialAd != null) {
                                    mInterstitialAd?.show(requireActivity())
                                } else {
                                    findNavController().navigate(
                                        TestFragmentDirections.actionTestFragmentToTestResult(
                                            args.subject,
                                            args.level,
                                            viewModel.goodAnswerCounter.value!!,
                                            viewModel.allQuestionCount
                                        )
                                    )
                                }
                            }
                        }

            }
        })
        (activity as AppCompatActivity).supportActionBar?.subtitle =
            getString(R.string.title_activity_test_fiche) //re-set toolbar's subtitle
        (activity as AppCompatActivity).supportActionBar?.title =
            "Testy" //re-set toolbar's title

        return binding.root

    }
}
