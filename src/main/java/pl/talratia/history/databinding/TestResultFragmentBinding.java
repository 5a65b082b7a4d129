/*
 * Declares the data-binding class for the test_result_fragment layout. The constructor sets twelve
 * public view references once, among them an AdView, a PercentageChartView and a
 * ThemedToggleButtonGroup with three ThemedButtons. The class also holds one bindable
 * TestResultViewModel variable, whose setter is left to a subclass. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.test_result_fragment, passing the default binding component when none is given.
 */
package pl.talratia.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.ramijemli.percentagechartview.PercentageChartView;

import nl.bryanderidder.themedtogglebuttongroup.ThemedButton;
import nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup;

import pl.talratia.history.R;
import pl.talratia.history.testResult.TestResultViewModel;

public abstract class TestResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView backToMenu;

  @NonNull
  public final ThemedButton btn1;

  @NonNull
  public final ThemedButton btn2;

  @NonNull
  public final ThemedButton btn3;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ThemedToggleButtonGroup levelResult;

  @NonNull
  public final TextView opinion;

  @NonNull
  public final PercentageChartView percentid;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView returnToTest;

  @NonNull
  public final TextView testTitle;

  /**
   * Starts as null. getTestResultViewModel returns whatever the subclass setter last stored.
   */
  @Bindable
  protected TestResultViewModel mTestResultViewModel;

  /**
   * The views arrive already resolved from the inflated tree. _localFieldCount tells the base
   * class how many observable slots the subclass uses.
   */
  protected TestResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, TextView backToMenu, ThemedButton btn1, ThemedButton btn2, ThemedButton btn3,
      CardView cardView3, ThemedToggleButtonGroup levelResult, TextView opinion,
      PercentageChartView percentid, TextView result, TextView returnToTest, TextView testTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.backToMenu = backToMenu;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.cardView3 = cardView3;
    this.levelResult = levelResult;
    this.opinion = opinion;
    this.percentid = percentid;
    this.result = result;
    this.returnToTest = returnToTest;
    this.testTitle = testTitle;
  }

  /**
   * Abstract here, so callers can set the view model through the base type while the concrete
   * subclass supplies the body.
   */
  public abstract void setTestResultViewModel(@Nullable TestResultViewModel testResultViewModel);

  @Nullable
  public TestResultViewModel getTestResultViewModel() {
    return mTestResultViewModel;
  }

  @NonNull
  public static TestResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching only when attachToRoot is true, with the app-wide default
    // DataBindingComponent, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestResultFragmentBinding>inflateInternal(inflater, R.layout.test_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TestResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container layout params are applied, and the caller must attach the
    // returned root.
    return ViewDataBinding.<TestResultFragmentBinding>inflateInternal(inflater, R.layout.test_result_fragment, null, false, component);
  }

  @NonNull
  public static TestResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated test_result_fragment layout for the cast to this type
    // to hold.
    return (TestResultFragmentBinding)bind(component, view, R.layout.test_result_fragment);
  }
}
