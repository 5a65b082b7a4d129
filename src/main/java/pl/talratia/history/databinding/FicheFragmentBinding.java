/*
 * Abstract data binding for fiche_fragment. It exposes the flip view, the icons, the counter text
 * and the two included card bindings, and holds the FicheViewModel variable. Its static inflate
 * and bind methods go through ViewDataBinding with the layout id, and the default component is
 * used unless one is passed in. The data binding mapper turns that layout id into the concrete
 * FicheFragmentBindingImpl, which implements setFicheViewModel and the rebinding. backLayout and
 * frontLayout are themselves bindings, for the included card back and front layouts.
 */
package pl.talratia.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wajahatkarim3.easyflipview.EasyFlipView;

import pl.talratia.history.R;
import pl.talratia.history.fiche.FicheViewModel;

public abstract class FicheFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FlashCardLayoutBackBinding backLayout;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final EasyFlipView flipView;

    @NonNull
    public final FlashCardLayoutFrontBinding frontLayout;

    @NonNull
    public final ImageView idkIcon;

    @NonNull
    public final ImageView iknowIcon;

    @NonNull
    public final TextView inputCounter;

    /**
     * Set only through setFicheViewModel in the subclass. The getter below returns it and may be
     * null.
     */
    @Bindable
    protected FicheViewModel mFicheViewModel;

    @NonNull
    public final ImageView nextIcon;

    /**
     * The subclass stores the model, marks it dirty, notifies BR id 1 and schedules a rebind.
     */
    public abstract void setFicheViewModel(@Nullable FicheViewModel ficheViewModel);

    @Deprecated
    public static FicheFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing R.layout.fiche_fragment lets the mapper pick the concrete class; the result is
        // cast to this abstract type.
        return (FicheFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fiche_fragment, root, attachToRoot, component);
    }

    @Deprecated
    public static FicheFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FicheFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fiche_fragment, null, false, component);
    }

    public static FicheFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent in place of an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FicheFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FicheFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FicheFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding an existing view goes through the mapper for this layout id, which needs the
        // root's tag to be exactly the fiche_fragment tag.
        return (FicheFragmentBinding) bind(component, view, R.layout.fiche_fragment);
    }

    /**
     * _localFieldCount sets the number of observable slots; the subclass passes 3, for the counter
     * LiveData and the two included bindings.
     */
    protected FicheFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FlashCardLayoutBackBinding backLayout, ImageView checkIcon, EasyFlipView flipView, FlashCardLayoutFrontBinding frontLayout, ImageView idkIcon, ImageView iknowIcon, TextView inputCounter, ImageView nextIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.checkIcon = checkIcon;
        this.flipView = flipView;
        this.frontLayout = frontLayout;
        this.idkIcon = idkIcon;
        this.iknowIcon = iknowIcon;
        this.inputCounter = inputCounter;
        this.nextIcon = nextIcon;
    }

    @Nullable
    public FicheViewModel getFicheViewModel() {
        return this.mFicheViewModel;
    }
}
