/*
 * Base binding type for fragment_main_menu, holding seven views: an ad view, three buttons, two
 * LinearLayouts and a TextView. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_main_menu, and casts the result
 * to this type. The non-deprecated overloads pass DataBindingUtil.getDefaultComponent(). The
 * protected constructor, called by FragmentMainMenuBindingImpl after lookup, sets each final
 * reference once.
 */
package pl.talratia.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import pl.talratia.history.R;

/**
 * Data binding for fragment_main_menu. The layout declares no variables, so the binding only holds
 * the views; FragmentMainMenuBindingImpl finds them.
 */
public abstract class FragmentMainMenuBinding extends ViewDataBinding {

    @NonNull
    public final AdView adView;

    @NonNull
    public final Button btnFiche;

    @NonNull
    public final Button btnNotes;

    @NonNull
    public final Button btnTest;

    @NonNull
    public final LinearLayout loading;

    @NonNull
    public final LinearLayout mainMenu;

    @NonNull
    public final TextView noInternet;

    @Deprecated
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root supplies layout params even when attachToRoot is false, so the root view's XML
        // layout_ attributes take effect.
        return (FragmentMainMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_menu, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view's layout_ attributes are not turned into layout params
        // until it is added somewhere.
        return (FragmentMainMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_menu, null, false, component);
    }

    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was set with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMainMenuBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_main_menu, because the deprecated
        // overload checks its layout tag.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The root tag must be "layout/fragment_main_menu_0" or binding throws.
        return (FragmentMainMenuBinding) bind(component, view, R.layout.fragment_main_menu);
    }

    /**
     * _localFieldCount is 0: nothing observable is bound.
     */
    protected FragmentMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView, Button btnFiche, Button btnNotes, Button btnTest, LinearLayout loading, LinearLayout mainMenu, TextView noInternet) {
        // A count of 0 gives no observable slots, which fits
        // FragmentMainMenuBindingImpl.onFieldChange always returning false.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.btnFiche = btnFiche;
        this.btnNotes = btnNotes;
        this.btnTest = btnTest;
        this.loading = loading;
        this.mainMenu = mainMenu;
        this.noInternet = noInternet;
    }
}
