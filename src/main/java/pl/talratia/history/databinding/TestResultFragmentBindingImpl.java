/*
 * Binds the test result layout to a TestResultViewModel by writing the current values of its two
 * LiveData strings, resultText and result, into the opinion and result text views. The constructor
 * finds the views by id, marks everything dirty and asks for a rebind. Setting the view model or a
 * change in either LiveData sets a dirty bit and requests a rebind. executeBindings then takes a
 * snapshot of the bits, clears them, re-reads only the affected LiveData and updates only the
 * matching text view.
 */
package pl.talratia.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.talratia.history.R;

public class TestResultFragmentBindingImpl extends TestResultFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id get slots 3 to 12 of the bindings array; slots 0 to 2 hold the root
        // and the two text views that executeBindings writes, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView3, 3);
        sViewsWithIds.put(R.id.percentid, 4);
        sViewsWithIds.put(R.id.test_title, 5);
        sViewsWithIds.put(R.id.adView, 6);
        sViewsWithIds.put(R.id.levelResult, 7);
        sViewsWithIds.put(R.id.btn1, 8);
        sViewsWithIds.put(R.id.btn2, 9);
        sViewsWithIds.put(R.id.btn3, 10);
        sViewsWithIds.put(R.id.returnToTest, 11);
        sViewsWithIds.put(R.id.backToMenu, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TestResultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array size, covering slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TestResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two LiveData field ids, 0 and 1, handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.gms.ads.AdView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (nl.bryanderidder.themedtogglebuttongroup.ThemedButton) bindings[8]
            , (nl.bryanderidder.themedtogglebuttongroup.ThemedButton) bindings[9]
            , (nl.bryanderidder.themedtogglebuttongroup.ThemedButton) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.ramijemli.percentagechartview.PercentageChartView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.opinion.setTag(null);
        this.result.setTag(null);
        setRootTag(root);
        // Leaves only bit 3 set, so the first binding pass reads and shows both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing, because bit 3 is part of both update
                // masks, 0xd and 0xe.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for the view model and is also passed to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (5 == variableId) {
            setTestResultViewModel((pl.talratia.history.testResult.TestResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestResultViewModel(@Nullable pl.talratia.history.testResult.TestResultViewModel TestResultViewModel) {
        // A null view model is allowed; the next pass then reads no LiveData and writes null text
        // to both views.
        this.mTestResultViewModel = TestResultViewModel;
        synchronized(this) {
            // Bit 2 lies in both 0xd and 0xe, so a new view model refreshes both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the registrations made in executeBindings: 0 for resultText and 1 for
        // result; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTestResultViewModelResultText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTestResultViewModelResult((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestResultViewModelResultText(androidx.lifecycle.LiveData<java.lang.String> TestResultViewModelResultText, int fieldId) {
        // Only fieldId 0 marks opinion dirty and returns true; other ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestResultViewModelResult(androidx.lifecycle.LiveData<java.lang.String> TestResultViewModelResult, int fieldId) {
        // Same rule as above, but it sets bit 1 so that only the result view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String testResultViewModelResultTextGet = null;
        androidx.lifecycle.LiveData<java.lang.String> testResultViewModelResultText = null;
        // The view model is read once so that both branches work with the same instance.
        pl.talratia.history.testResult.TestResultViewModel testResultViewModel = mTestResultViewModel;
        java.lang.String testResultViewModelResultGet = null;
        androidx.lifecycle.LiveData<java.lang.String> testResultViewModelResult = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0, 2 and 3. If only result changed (0x2), then 0x2 & 0xd is 0 and
            // opinion is left alone; after a view model change (0x4), 0x4 & 0xd is nonzero.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (testResultViewModel != null) {
                        // read testResultViewModel.resultText
                        testResultViewModelResultText = testResultViewModel.getResultText();
                    }
                    // Registration runs on every pass of this branch so that the observed LiveData
                    // follows the current view model.
                    updateLiveDataRegistration(0, testResultViewModelResultText);


                    // If there is no LiveData, or it holds no value, the text stays null.
                    if (testResultViewModelResultText != null) {
                        // read testResultViewModel.resultText.getValue()
                        testResultViewModelResultTextGet = testResultViewModelResultText.getValue();
                    }
            }
            // 0xe covers bits 1, 2 and 3: result changed, a new view model, or a full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (testResultViewModel != null) {
                        // read testResultViewModel.result
                        testResultViewModelResult = testResultViewModel.getResult();
                    }
                    updateLiveDataRegistration(1, testResultViewModelResult);


                    if (testResultViewModelResult != null) {
                        // read testResultViewModel.result.getValue()
                        testResultViewModelResultGet = testResultViewModelResult.getValue();
                    }
            }
        }
        // These masks are the same as the read branches, so a view is set only when its value was
        // read in this pass; otherwise the null local would blank it.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opinion, testResultViewModelResultTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.result, testResultViewModelResultGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testResultViewModel.resultText
        flag 1 (0x2L): testResultViewModel.result
        flag 2 (0x4L): testResultViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
