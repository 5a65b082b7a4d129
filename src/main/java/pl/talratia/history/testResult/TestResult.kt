/*
 * Shows the outcome of a finished test, lets the user pick a level and leaves either to the main
 * menu or back into the test. onCreateView reads the navigation arguments, passes the two counters
 * through a factory into the view model and binds that model to the layout. The
 * correctAnswerPercentage LiveData drives an animated progress view. The level starts from the
 * arguments, changes only through the selector listener, and is read when the return-to-test
 * button builds its directions. A banner ad is requested each time the view is created.
 */
package pl.talratia.history.testResult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import pl.talratia.history.R
import pl.talratia.history.databinding.TestResultFragmentBinding

class TestResult : Fragment() {

    companion object {
        fun newInstance() = TestResult()
    }

    private lateinit var testResultViewModel: TestResultViewModel
    private lateinit var testResultViewModelFactory: TestResultViewModelFactory
    private lateinit var args: TestResultArgs
    /**
     * Holds any Int from the arguments, not only 1 to 3: a level of 5 selects btn1 but stays 5
     * until a button is tapped.
     */
    var level = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: TestResultFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.test_result_fragment, container, false
        )
        // requireArguments throws if the fragment has no arguments, and fromBundle throws if
        // Subject or either counter is missing, so the screen cannot open without them.
        args = TestResultArgs.fromBundle(requireArguments())
        level = args.level
        // The total goes first and the correct count second, in the factory's parameter order. For
        // example, 10 questions and 7 correct become the factory's (10, 7).
        testResultViewModelFactory =
            TestResultViewModelFactory(args.allQuestionsCounter, args.correctAnswersCounter)

        // The provider is scoped to this fragment and keeps the same view model across
        // configuration changes, so the factory only builds it on first creation.
        testResultViewModel =
            ViewModelProvider(this, testResultViewModelFactory).get(TestResultViewModel::class.java)


        binding.testResultViewModel = testResultViewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this


        // The observer is tied to the fragment's view. The !! requires the percentage never to be
        // null when it changes.
        testResultViewModel.correctAnswerPercentage.observe(
            viewLifecycleOwner,
            Observer { binding.percentid.setProgress(testResultViewModel.correctAnswerPercentage.value!!, true) })
        (activity as AppCompatActivity).supportActionBar?.title = "Testy"


        with(binding){
            // The listener is attached after this call, so this preset does not pass through it.
            // The level stays args.level until a button is tapped, and its button is shown.
            levelResult.selectButton(when (level) {
                2 -> R.id.btn2
                3 -> R.id.btn3
                else -> R.id.btn1
            })
            // The lambda changes only the level field. Ids other than the three buttons leave it
            // as it was.
            levelResult.setOnSelectListener { v ->
                when(v.id){
                    R.id.btn1 -> level = 1
                    R.id.btn2 -> level = 2
                    R.id.btn3 -> level = 3
                }
            }

            backToMenu.setOnClickListener{
                findNavController().navigate(TestResultDirections.actionTestResultToMainMenuFragment())
            }
            returnToTest.setOnClickListener {
                // Reuses the incoming subject and sends whatever level is current when the button
                // is tapped.
                findNavController().navigate(TestResultDirections.actionTestResultToTestFragment(args.Subject,level))
            }
            // The completion callback is empty, and the ad request is made right away without
            // waiting for initialization to finish.
            MobileAds.initialize(requireContext()) {}
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)

        }

        return binding.root
    }


}
