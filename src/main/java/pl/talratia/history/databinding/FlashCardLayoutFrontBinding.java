package pl.talratia.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.talratia.history.R;
import pl.talratia.history.fiche.FicheViewModel;

/**
 * Data binding for flash_card_layout_front, the question side of the card. Its bound views have no
 * ids, so they live only in FlashCardLayoutFrontBindingImpl.
 */
public abstract class FlashCardLayoutFrontBinding extends ViewDataBinding {

    /**
     * Set only through setFicheViewModelFront, normally by the including FicheFragmentBinding.
     */
    @Bindable
    protected FicheViewModel mFicheViewModelFront;

    public abstract void setFicheViewModelFront(@Nullable FicheViewModel ficheViewModelFront);

    @Deprecated
    public static FlashCardLayoutFrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FlashCardLayoutFrontBinding) ViewDataBinding.inflateInternal(inflater, R.layout.flash_card_layout_front, root, attachToRoot, component);
    }

    @Deprecated
    public static FlashCardLayoutFrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FlashCardLayoutFrontBinding) ViewDataBinding.inflateInternal(inflater, R.layout.flash_card_layout_front, null, false, component);
    }

    public static FlashCardLayoutFrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FlashCardLayoutFrontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FlashCardLayoutFrontBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlashCardLayoutFrontBinding bind(@NonNull View view, @Nullable Object component) {
        // The root tag must be "layout/flash_card_layout_front_0" or binding throws.
        return (FlashCardLayoutFrontBinding) bind(component, view, R.layout.flash_card_layout_front);
    }

    /**
     * _localFieldCount is the number of observable slots tracked; the implementation passes 1.
     */
    protected FlashCardLayoutFrontBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public FicheViewModel getFicheViewModelFront() {
        return this.mFicheViewModelFront;
    }
}
