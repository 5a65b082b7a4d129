/*
 * Binds the test_fragment views to a TestViewModel. It maps the layout's views into a 15-slot
 * array, observes five LiveData values of the view model and copies their strings into the
 * question, counter and three answer views; the title and icon come from plain getters. A bit set,
 * mDirtyFlags, records what changed: observers, setters and invalidateAll set bits under a lock
 * and schedule a rebind. executeBindings then takes and clears the bits and recomputes only the
 * views whose masks match. Clicks on the three answers go through numbered callbacks to
 * itemAnswerClicked with the answer's zero-based index.
 */
package pl.talratia.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.talratia.history.R;
import pl.talratia.history.generated.callback.OnClickListener;

public class TestFragmentBindingImpl extends TestFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view that has an ID but no binding expression to its slot, 8 to 14, in the array
     * built by mapBindings. Slots 0 to 7 hold the root and the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chapterView, 8);
        sViewsWithIds.put(R.id.subchapterView, 9);
        sViewsWithIds.put(R.id.card_view_friend, 10);
        sViewsWithIds.put(R.id.cardAnswer1, 11);
        sViewsWithIds.put(R.id.rgroup, 12);
        sViewsWithIds.put(R.id.linearLayout2, 13);
        sViewsWithIds.put(R.id.navigation_btn, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback is built once in the constructor with a source id that
     * _internalCallbackOnClick switches on: id 1 goes to answer1, 2 to answer2 and 3 to answer3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // runtime flag
    private long mDirtyFlags = -1L;

    public TestFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the binding array: slots 0 to 7 for the root and bound views, 8 to 14
        // for the ID-only views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private TestFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields are the LiveData registrations 0 to 4 handled in onFieldChange. The
        // casts pick views by slot, so for example slot 11 becomes cardAnswer1 and slot 10 becomes
        // cardViewFriend; a reordered layout would need matching slots.
        super(bindingComponent, root, 5
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The views found through their layout tags have those tags cleared once mapped. The
        // ID-only views are left untouched.
        this.answer1.setTag(null);
        this.answer2.setTag(null);
        this.answer3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionCounterTV.setTag(null);
        this.questionQuiz.setTag(null);
        this.testIcon.setTag(null);
        this.testTitle.setTag(null);
        // Stores this binding on the root view, where the library finds it when bind is called
        // again on the same view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the click listeners and
        // fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which also replaces the initial -1. The value 0x80
                // alone is enough, because every mask in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a change that arrived after the last pass
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The code maps id 6 to the view model and id 4 to the fragment. 6 is also the id that
        // setTestViewModel passes to notifyPropertyChanged. Any other id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (6 == variableId) {
            setTestViewModel((pl.talratia.history.test.TestViewModel) variable);
        }
        else if (4 == variableId) {
            setTestFragment((pl.talratia.history.test.TestFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTestViewModel(@Nullable pl.talratia.history.test.TestViewModel TestViewModel) {
        this.mTestViewModel = TestViewModel;
        // 0x20 is part of every mask that reads the view model (0xa0, 0xa1, 0xa2, 0xa4, 0xa8,
        // 0xb0). The next pass therefore re-reads every value and re-registers all five observers
        // on the new view model's LiveData objects.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setTestFragment(@Nullable pl.talratia.history.test.TestFragment TestFragment) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, so the views do
        // not change.
        this.mTestFragment = TestFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slot i sets bit 1 <<
        // i; for example slot 3, answer1String, sets 0x8. Returning true lets the base class
        // schedule a rebind, while an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTestViewModelQuestionString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTestViewModelAnswer3String((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTestViewModelAnswer2String((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTestViewModelAnswer1String((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTestViewModelQuestionCounter((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestViewModelQuestionString(androidx.lifecycle.LiveData<java.lang.String> TestViewModelQuestionString, int fieldId) {
        // Only fieldId 0 sets the bit. Any other fieldId returns false and leaves the views as
        // they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestViewModelAnswer3String(androidx.lifecycle.LiveData<java.lang.String> TestViewModelAnswer3String, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestViewModelAnswer2String(androidx.lifecycle.LiveData<java.lang.String> TestViewModelAnswer2String, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestViewModelAnswer1String(androidx.lifecycle.LiveData<java.lang.String> TestViewModelAnswer1String, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestViewModelQuestionCounter(androidx.lifecycle.LiveData<java.lang.String> TestViewModelQuestionCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. A change that arrives during this pass then
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String TestViewModelQuestionStringGetValue = null;
        android.graphics.drawable.Drawable testViewModelImgResID = null;
        java.lang.String testViewModelAnswer3StringGetValue = null;
        java.lang.String testViewModelSubjectName = null;
        java.lang.String testViewModelAnswer2StringGetValue = null;
        java.lang.String testViewModelAnswer1StringGetValue = null;
        java.lang.String testViewModelQuestionCounterGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> TestViewModelQuestionString = null;
        androidx.lifecycle.LiveData<java.lang.String> TestViewModelAnswer3String = null;
        androidx.lifecycle.LiveData<java.lang.String> TestViewModelAnswer2String = null;
        // The view model is read once into a local, so the whole pass works against one view model
        // even if setTestViewModel runs meanwhile.
        pl.talratia.history.test.TestViewModel TestViewModel = mTestViewModel;
        androidx.lifecycle.LiveData<java.lang.String> testViewModelAnswer1String = null;
        androidx.lifecycle.LiveData<java.lang.String> testViewModelQuestionCounter = null;

        // 0xbf covers every bit this class sets: the five LiveData bits, 0x20 and 0x80. With none
        // of them set, all the reads are skipped.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Each block's mask is its own LiveData bit plus 0x20 and 0x80. For example, a
            // questionString emission leaves dirty at 0x1. Then 0x1 & 0xa1 is non-zero, so this
            // block and the questionQuiz setText run. But 0x1 & 0xa2 is 0, so answer3 keeps its
            // text.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (TestViewModel != null) {
                        // read TestViewModel.questionString
                        TestViewModelQuestionString = TestViewModel.getQuestionString();
                    }
                    // Registers slot 0 on the current LiveData, or with null when there is no view
                    // model, so that later emissions reach onFieldChange case 0.
                    updateLiveDataRegistration(0, TestViewModelQuestionString);


                    // getValue is null until the LiveData holds a value, and questionQuiz then
                    // receives null text.
                    if (TestViewModelQuestionString != null) {
                        // read TestViewModel.questionString.getValue()
                        TestViewModelQuestionStringGetValue = TestViewModelQuestionString.getValue();
                    }
            }
            // Image and subject name come from plain getters, not LiveData. They refresh only when
            // the view model is set or everything is invalidated, never on an emission.
            if ((dirtyFlags & 0xa0L) != 0) {

                    if (TestViewModel != null) {
                        // read TestViewModel.imgResID
                        testViewModelImgResID = TestViewModel.getImgResID();
                        // read TestViewModel.subjectName
                        testViewModelSubjectName = TestViewModel.getSubjectName();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (TestViewModel != null) {
                        // read TestViewModel.answer3String
                        TestViewModelAnswer3String = TestViewModel.getAnswer3String();
                    }
                    updateLiveDataRegistration(1, TestViewModelAnswer3String);


                    if (TestViewModelAnswer3String != null) {
                        // read TestViewModel.answer3String.getValue()
                        testViewModelAnswer3StringGetValue = TestViewModelAnswer3String.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (TestViewModel != null) {
                        // read TestViewModel.answer2String
                        TestViewModelAnswer2String = TestViewModel.getAnswer2String();
                    }
                    updateLiveDataRegistration(2, TestViewModelAnswer2String);


                    if (TestViewModelAnswer2String != null) {
                        // read TestViewModel.answer2String.getValue()
                        testViewModelAnswer2StringGetValue = TestViewModelAnswer2String.getValue();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (TestViewModel != null) {
                        // read TestViewModel.answer1String
                        testViewModelAnswer1String = TestViewModel.getAnswer1String();
                    }
                    updateLiveDataRegistration(3, testViewModelAnswer1String);


                    if (testViewModelAnswer1String != null) {
                        // read TestViewModel.answer1String.getValue()
                        testViewModelAnswer1StringGetValue = testViewModelAnswer1String.getValue();
                    }
            }
            // The counter is a LiveData of String and is written to questionCounterTV as it is,
            // with no formatting here.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (TestViewModel != null) {
                        // read TestViewModel.questionCounter
                        testViewModelQuestionCounter = TestViewModel.getQuestionCounter();
                    }
                    updateLiveDataRegistration(4, testViewModelQuestionCounter);


                    if (testViewModelQuestionCounter != null) {
                        // read TestViewModel.questionCounter.getValue()
                        testViewModelQuestionCounterGetValue = testViewModelQuestionCounter.getValue();
                    }
            }
        }
        // Listeners are attached only on a full invalidate. They read mTestViewModel when clicked,
        // so replacing the view model needs no re-attach.
        if ((dirtyFlags & 0x80L) != 0) {

            this.answer1.setOnClickListener(mCallback1);
            this.answer2.setOnClickListener(mCallback2);
            this.answer3.setOnClickListener(mCallback3);
        }
        // Each setter uses the same mask as its read above. A view whose input was not read
        // therefore keeps its text instead of receiving the null default of the local.
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answer1, testViewModelAnswer1StringGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answer2, testViewModelAnswer2StringGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answer3, testViewModelAnswer3StringGetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionCounterTV, testViewModelQuestionCounterGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionQuiz, TestViewModelQuestionStringGetValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Both setters run only under 0xa0, the bits that also gate reading the icon and the
            // title.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.testIcon, testViewModelImgResID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testTitle, testViewModelSubjectName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source id n calls itemAnswerClicked(n - 1), so answer1 gives 0, answer2 gives 1 and
            // answer3 gives 2. With no view model the click is dropped.
            case 1: {
                // TestViewModel
                pl.talratia.history.test.TestViewModel TestViewModelAndroidxDatabindingBaseObservableNullable = mTestViewModel;
                // TestViewModel == null
                boolean TestViewModelAndroidxDatabindingBaseObservableNullableJavaLangObjectNull = (TestViewModelAndroidxDatabindingBaseObservableNullable) == (null);
                // TestViewModel != null
                boolean TestViewModelAndroidxDatabindingBaseObservableNullableJavaLangObjectNotNull = !TestViewModelAndroidxDatabindingBaseObservableNullableJavaLangObjectNull;




                if (TestViewModelAndroidxDatabindingBaseObservableNullableJavaLangObjectNotNull) {
                    TestViewModelAndroidxDatabindingBaseObservableNullable.itemAnswerClicked(0);
                }
                break;
            }
            case 2: {
                // TestViewModel
                pl.talratia.history.test.TestViewModel TestViewModelAndroidxDatabindingBaseObservableNullable = mTestViewModel;
                // TestViewModel != null
                boolean TestViewModelAndroidxDatabindingBaseObservableNullableJavaLangObjectNotNull = (TestViewModelAndroidxDatabindingBaseObservableNullable) != (null);




                if (TestViewModelAndroidxDatabindingBaseObservableNullableJavaLangObjectNotNull) {
                    TestViewModelAndroidxDatabindingBaseObservableNullable.itemAnswerClicked(1);
                }
                break;
            }
            case 3: {
                // TestViewModel
                pl.talratia.history.test.TestViewModel TestViewModelAndroidxDatabindingBaseObservableNullable = mTestViewModel;
                // TestViewModel != null
                boolean TestViewModelAndroidxDatabindingBaseObservableNullableJavaLangObjectNotNull = (TestViewModelAndroidxDatabindingBaseObservableNullable) != (null);




                if (TestViewModelAndroidxDatabindingBaseObservableNullableJavaLangObjectNotNull) {
                    TestViewModelAndroidxDatabindingBaseObservableNullable.itemAnswerClicked(2);
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): TestViewModel.questionString
        flag 1 (0x2L): TestViewModel.answer3String
        flag 2 (0x4L): TestViewModel.answer2String
        flag 3 (0x8L): TestViewModel.answer1String
        flag 4 (0x10L): TestViewModel.questionCounter
        flag 5 (0x20L): testViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
