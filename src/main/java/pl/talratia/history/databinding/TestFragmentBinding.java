/*
 * Declares the data-binding class for the test_fragment layout. The constructor sets fourteen
 * public view references once, and the class holds two bindable variables, a TestViewModel and a
 * TestFragment. The setters are abstract, and TestFragmentBindingImpl implements them and fills
 * the views. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.test_fragment, passing the default binding component when
 * none is given.
 */
package pl.talratia.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.talratia.history.R;
import pl.talratia.history.test.TestFragment;
import pl.talratia.history.test.TestViewModel;

public abstract class TestFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton answer1;

  @NonNull
  public final RadioButton answer2;

  @NonNull
  public final RadioButton answer3;

  @NonNull
  public final CardView cardAnswer1;

  @NonNull
  public final CardView cardViewFriend;

  @NonNull
  public final TextView chapterView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView navigationBtn;

  @NonNull
  public final TextView questionCounterTV;

  @NonNull
  public final TextView questionQuiz;

  @NonNull
  public final RadioGroup rgroup;

  @NonNull
  public final TextView subchapterView;

  @NonNull
  public final ImageView testIcon;

  @NonNull
  public final TextView testTitle;

  /**
   * The subclass reads this field on every rebind and again at click time. Null is allowed: the
   * subclass then binds null text and image, and it ignores answer clicks.
   */
  @Bindable
  protected TestViewModel mTestViewModel;

  /**
   * The subclass reads this field in no binding and no callback, so setting it changes nothing on
   * screen.
   */
  @Bindable
  protected TestFragment mTestFragment;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The subclass passes
   * 5, one for each LiveData it observes.
   */
  protected TestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton answer1, RadioButton answer2, RadioButton answer3, CardView cardAnswer1,
      CardView cardViewFriend, TextView chapterView, LinearLayout linearLayout2,
      ImageView navigationBtn, TextView questionCounterTV, TextView questionQuiz,
      RadioGroup rgroup, TextView subchapterView, ImageView testIcon, TextView testTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.cardAnswer1 = cardAnswer1;
    this.cardViewFriend = cardViewFriend;
    this.chapterView = chapterView;
    this.linearLayout2 = linearLayout2;
    this.navigationBtn = navigationBtn;
    this.questionCounterTV = questionCounterTV;
    this.questionQuiz = questionQuiz;
    this.rgroup = rgroup;
    this.subchapterView = subchapterView;
    this.testIcon = testIcon;
    this.testTitle = testTitle;
  }

  /**
   * The subclass stores the value, sets the view-model dirty bit and schedules a rebind, so the
   * views refresh from the new view model.
   */
  public abstract void setTestViewModel(@Nullable TestViewModel testViewModel);

  @Nullable
  public TestViewModel getTestViewModel() {
    return mTestViewModel;
  }

  /**
   * Unlike setTestViewModel, the subclass only stores this value and schedules no rebind.
   */
  public abstract void setTestFragment(@Nullable TestFragment testFragment);

  @Nullable
  public TestFragment getTestFragment() {
    return mTestFragment;
  }

  @NonNull
  public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestFragmentBinding>inflateInternal(inflater, R.layout.test_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied, and the caller must attach the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TestFragmentBinding>inflateInternal(inflater, R.layout.test_fragment, null, false, component);
  }

  @NonNull
  public static TestFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated test_fragment layout for the cast to this type to hold.
    return (TestFragmentBinding)bind(component, view, R.layout.test_fragment);
  }
}
