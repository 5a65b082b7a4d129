/*
 * Concrete binding for fiche_fragment that keeps the counter text and the included card layouts in
 * step with a FicheViewModel. Changes are recorded as bits in mDirtyFlags: 1 for the counter
 * LiveData, 2 for the front include, 4 for the back include, 8 for a new view model and 16 for
 * invalidate-all. executeBindings takes and clears those bits, then uses masks to decide which
 * views to update. Setters and change callbacks only set bits and request a rebind, so the views
 * are updated later in executeBindings. The front and back bindings are invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package pl.talratia.history.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.wajahatkarim3.easyflipview.EasyFlipView;

import pl.talratia.history.R;
import pl.talratia.history.fiche.FicheViewModel;

public class FicheFragmentBindingImpl extends FicheFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only inside synchronized (this), so bits set during a binding pass are kept
     * for the next pass.
     */
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Nine view slots; slot 1 (the flip view) contains the two includes, which land in slots 3
        // and 4.
        IncludedLayouts includedLayouts = new IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"flash_card_layout_back", "flash_card_layout_front"}, new int[]{3, 4}, new int[]{R.layout.flash_card_layout_back, R.layout.flash_card_layout_front});
        // Views that are found by id rather than by tag, and the slots they go into, 5 to 8.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.check_icon, 5);
        sViewsWithIds.put(R.id.iknow_icon, 6);
        sViewsWithIds.put(R.id.idk_icon, 7);
        sViewsWithIds.put(R.id.next_icon, 8);
    }

    public FicheFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-element array: 0 root, 1 flipView, 2 inputCounter, 3 and 4 the
        // includes, 5 to 8 the icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FicheFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes must match the ones set up in the static block. For example, slot 7 is
        // idk_icon and slot 6 is iknow_icon, even though the constructor parameters list idk
        // first.
        super(bindingComponent, root, 3, (FlashCardLayoutBackBinding) bindings[3], (ImageView) bindings[5], (EasyFlipView) bindings[1], (FlashCardLayoutFrontBinding) bindings[4], (ImageView) bindings[7], (ImageView) bindings[6], (TextView) bindings[2], (ImageView) bindings[8]);
        // Every bit is set at first, but invalidateAll just below overwrites this with 16.
        this.mDirtyFlags = -1L;
        setContainedBinding(this.backLayout);
        // These views were located through their tags in mapBindings, so the tags are cleared once
        // the views have been found.
        this.flipView.setTag(null);
        setContainedBinding(this.frontLayout);
        this.inputCounter.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 16 alone is enough: masks 24 and 25 both contain it, so every update in
            // executeBindings runs on the next pass.
            this.mDirtyFlags = 16L;
        }
        this.backLayout.invalidateAll();
        this.frontLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; the included bindings are asked only when this binding
            // has nothing pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.backLayout.hasPendingBindings()) {
            return true;
        }
        if (this.frontLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR id 1 (ficheViewModel) is accepted. Any other id, for example 3, returns false
        // and leaves the state unchanged.
        if (1 == variableId) {
            setFicheViewModel((FicheViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // pl.talratia.history.databinding.FicheFragmentBinding
    public void setFicheViewModel(@Nullable FicheViewModel ficheViewModel) {
        this.mFicheViewModel = ficheViewModel;
        synchronized (this) {
            // Bit 8 makes the next pass re-read the counter and give the model to both includes.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to the includes so that LiveData inside them is observed with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.backLayout.setLifecycleOwner(lifecycleOwner);
        this.frontLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the counter LiveData, 1 the front include and 2 the back include; any
        // other id is not handled and returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeBackLayout((FlashCardLayoutBackBinding) object, fieldId);
            }
            return onChangeFrontLayout((FlashCardLayoutFrontBinding) object, fieldId);
        }
        return onChangeFicheViewModelFicheCounter((LiveData) object, fieldId);
    }

    private boolean onChangeFicheViewModelFicheCounter(LiveData<String> liveData, int fieldId) {
        // Only a fieldId of 0 marks the binding dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFrontLayout(FlashCardLayoutFrontBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBackLayout(FlashCardLayoutBackBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        LiveData<String> ficheViewModelFicheCounter;
        String ficheViewModelFicheCounterGetValue = null;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // binding sets fresh bits rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FicheViewModel ficheViewModel = this.mFicheViewModel;
        // Mask 25 is bits 16, 8 and 1. For example, when only the counter changes, dirtyFlags is
        // 1, 1 & 25 is 1, so the value is read again, while 1 & 24 is 0, so the includes are left
        // alone.
        if ((25 & dirtyFlags) != 0) {
            if (ficheViewModel != null) {
                ficheViewModelFicheCounter = ficheViewModel.getFicheCounter();
            } else {
                ficheViewModelFicheCounter = null;
            }
            // Moves observation in slot 0 to the current model's counter LiveData, or to null when
            // there is no model, so a replaced model no longer drives the counter.
            updateLiveDataRegistration(0, ficheViewModelFicheCounter);
            if (ficheViewModelFicheCounter != null) {
                ficheViewModelFicheCounterGetValue = ficheViewModelFicheCounter.getValue();
            }
        }
        // Mask 24 is bits 16 and 8, so the includes get the view model only on invalidate-all or
        // when a new model is set.
        if ((dirtyFlags & 24) != 0) {
            this.backLayout.setFicheViewModelBack(ficheViewModel);
            this.frontLayout.setFicheViewModelFront(ficheViewModel);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.inputCounter, ficheViewModelFicheCounterGetValue);
        }
        // The included bindings run their own pending updates only after this binding has given
        // them the current model.
        executeBindingsOn(this.backLayout);
        executeBindingsOn(this.frontLayout);
    }
}
