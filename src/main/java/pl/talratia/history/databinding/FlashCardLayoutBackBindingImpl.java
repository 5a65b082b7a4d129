/*
 * Binds the answer side of the flash card: a view model given through setFicheViewModelBack or
 * setVariable supplies an answerString LiveData, and its current value becomes the card's text.
 * Setters and LiveData callbacks only set bits in mDirtyFlags under the instance lock and request
 * a rebind. executeBindings later takes and clears those bits in one locked step and then redraws.
 * Construction maps the tagged views first and ends with invalidateAll, so the first pass always
 * runs.
 */
package pl.talratia.history.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import pl.talratia.history.fiche.FicheViewModel;

/**
 * Dirty bits: 1 is the answerString LiveData, 2 is a new view model, and 4 is a full refresh.
 */
public class FlashCardLayoutBackBindingImpl extends FlashCardLayoutBackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    @NonNull
    private final CardView mboundView0;

    @NonNull
    private final TextView mboundView1;

    public FlashCardLayoutBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root and 1 the answer, found by its "binding_1" tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FlashCardLayoutBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // All bits are set at first, and the invalidateAll call below narrows them to 4, a plain
        // full refresh.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so the binding can be fetched back from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 (ficheViewModelBack) is accepted.
        if (2 == variableId) {
            setFicheViewModelBack((FicheViewModel) variable);
            return true;
        }
        return false;
    }

    @Override // pl.talratia.history.databinding.FlashCardLayoutBackBinding
    public void setFicheViewModelBack(@Nullable FicheViewModel ficheViewModelBack) {
        this.mFicheViewModelBack = ficheViewModelBack;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Property id 2 is the same id that setVariable accepts, so listeners on this property see
        // the new view model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the answerString LiveData, is the only one; fieldId 0 is a new value.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        LiveData<String> answer = null;
        String answerValue = null;
        synchronized (this) {
            // Reading and zeroing the flags in one lock means a change marked after this point
            // sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FicheViewModel ficheViewModel = this.mFicheViewModelBack;
        // Any of the three bits redoes the whole chain. For example, a new view model leaves flags
        // at 2, and 7 & 2 = 2, so the observer moves to that model's LiveData.
        if ((7 & dirtyFlags) != 0) {
            if (ficheViewModel != null) {
                answer = ficheViewModel.getAnswerString();
            }
            // Puts slot 0's observer on the current LiveData and drops it from the previous one.
            // With a null view model it only unregisters, so onFieldChange then hears from no
            // stale source.
            updateLiveDataRegistration(0, answer);
            if (answer != null) {
                answerValue = answer.getValue();
            }
            // With no view model or no value yet, answerValue stays null and the text is cleared.
            TextViewBindingAdapter.setText(this.mboundView1, answerValue);
        }
    }
}
