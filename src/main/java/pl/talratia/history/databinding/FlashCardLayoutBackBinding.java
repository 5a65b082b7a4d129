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
 * Data binding for flash_card_layout_back, the answer side of the card. Its bound views have no
 * ids, so they live only in FlashCardLayoutBackBindingImpl.
 */
public abstract class FlashCardLayoutBackBinding extends ViewDataBinding {

    /**
     * Set only through setFicheViewModelBack, normally by the including FicheFragmentBinding.
     */
    @Bindable
    protected FicheViewModel mFicheViewModelBack;

    public abstract void setFicheViewModelBack(@Nullable FicheViewModel ficheViewModelBack);

    @Deprecated
    public static FlashCardLayoutBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FlashCardLayoutBackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.flash_card_layout_back, root, attachToRoot, component);
    }

    @Deprecated
    public static FlashCardLayoutBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FlashCardLayoutBackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.flash_card_layout_back, null, false, component);
    }

    public static FlashCardLayoutBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FlashCardLayoutBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FlashCardLayoutBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlashCardLayoutBackBinding bind(@NonNull View view, @Nullable Object component) {
        // The root tag must be "layout/flash_card_layout_back_0" or binding throws.
        return (FlashCardLayoutBackBinding) bind(component, view, R.layout.flash_card_layout_back);
    }

    /**
     * _localFieldCount is the number of observable slots tracked; the implementation passes 1.
     */
    protected FlashCardLayoutBackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public FicheViewModel getFicheViewModelBack() {
        return this.mFicheViewModelBack;
    }
}
