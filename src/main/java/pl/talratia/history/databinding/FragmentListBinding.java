/*
 * Base binding type for fragment_list, holding six view references typed as the layout declares
 * them. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_list, and casts the result to this type. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() as the component. The references are set once, in the
 * protected constructor that FragmentListBindingImpl calls after finding the views.
 */
package pl.talratia.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.bryanderidder.themedtogglebuttongroup.ThemedButton;
import nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup;

import pl.talratia.history.R;

/**
 * Data binding for fragment_list. The layout declares no variables, so the binding only holds the
 * views; FragmentListBindingImpl finds them.
 */
public abstract class FragmentListBinding extends ViewDataBinding {

    @NonNull
    public final ThemedButton btn1;

    @NonNull
    public final ThemedButton btn2;

    @NonNull
    public final ThemedButton btn3;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ThemedToggleButtonGroup level;

    @NonNull
    public final RecyclerView subjectRV;

    @Deprecated
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root supplies layout params even when attachToRoot is false, so the root view's XML
        // layout_ attributes take effect.
        return (FragmentListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view's XML layout_ attributes are not turned into layout params
        // until the view is added somewhere.
        return (FragmentListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_list, null, false, component);
    }

    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was set with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentListBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_list, because the deprecated overload
        // checks its layout tag.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
        // The root tag must be "layout/fragment_list_0" or binding throws.
        return (FragmentListBinding) bind(component, view, R.layout.fragment_list);
    }

    /**
     * _localFieldCount is 0: nothing observable is bound.
     */
    protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount, ThemedButton btn1, ThemedButton btn2, ThemedButton btn3, CardView cardView, ThemedToggleButtonGroup level, RecyclerView subjectRV) {
        // A count of 0 gives no observable slots, which fits FragmentListBindingImpl.onFieldChange
        // always returning false.
        super(_bindingComponent, _root, _localFieldCount);
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.cardView = cardView;
        this.level = level;
        this.subjectRV = subjectRV;
    }
}
