/*
 * Binds the question side of the flash card: a picture, a subject name and the questionString
 * text, all read from the view model given through setFicheViewModelFront or setVariable. Changes
 * arrive as bits in mDirtyFlags under the instance lock. executeBindings takes and clears those
 * bits at once and redraws only what each bit covers. A LiveData change (bit 1) touches only the
 * question text, while a new view model (2) or a full refresh (4) also redraws the picture and the
 * subject name.
 */
package pl.talratia.history.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import pl.talratia.history.fiche.FicheViewModel;

/**
 * Dirty bits: 1 is the questionString LiveData, 2 is a new view model, and 4 is a full refresh.
 */
public class FlashCardLayoutFrontBindingImpl extends FlashCardLayoutFrontBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    @NonNull
    private final CardView mboundView0;

    @NonNull
    private final ImageView mboundView1;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final TextView mboundView3;

    public FlashCardLayoutFrontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the picture, 2 the subject name and 3 the question, each
        // found by its "binding_N" tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FlashCardLayoutFrontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // All bits are set at first, and invalidateAll below narrows them to 4, which satisfies
        // both masks used in executeBindings.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are filled even before any view model is set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 4 is in both masks, 7 and 6.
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
        // Only id 3 (ficheViewModelFront) is accepted.
        if (3 == variableId) {
            setFicheViewModelFront((FicheViewModel) variable);
            return true;
        }
        return false;
    }

    @Override // pl.talratia.history.databinding.FlashCardLayoutFrontBinding
    public void setFicheViewModelFront(@Nullable FicheViewModel ficheViewModelFront) {
        this.mFicheViewModelFront = ficheViewModelFront;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Property id 3 is the same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the questionString LiveData, is the only one; fieldId 0 is a new value.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                // Only bit 1 is set here. With flags 1, 7 & 1 is nonzero, so the question text is
                // redrawn, but 6 & 1 is 0, so the picture and subject name stay as they are.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        LiveData<String> question = null;
        String questionValue = null;
        // These stay null when no view model is set, so a pass with bit 2 or 4 then blanks the
        // picture and the subject name.
        Drawable image = null;
        String subjectName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FicheViewModel ficheViewModel = this.mFicheViewModelFront;
        if ((7 & dirtyFlags) != 0) {
            if (ficheViewModel != null) {
                question = ficheViewModel.getQuestionString();
            }
            // Moves slot 0's observer to the current question LiveData, or only drops it when the
            // view model is null.
            updateLiveDataRegistration(0, question);
            if (question != null) {
                questionValue = question.getValue();
            }
        }
        // imageResourceID is lateinit, so it is read only from a set view model; the fragment
        // assigns it before the bindings run.
        if ((6 & dirtyFlags) != 0 && ficheViewModel != null) {
            image = ficheViewModel.getImageResourceID();
            subjectName = ficheViewModel.getSubjectName();
        }
        // This runs even with a null view model, so the old picture and name are replaced by the
        // null defaults.
        if ((6 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, image);
            TextViewBindingAdapter.setText(this.mboundView2, subjectName);
        }
        if ((7 & dirtyFlags) != 0) {
            // A missing view model or a LiveData with no value yet leaves questionValue null,
            // which clears the text.
            TextViewBindingAdapter.setText(this.mboundView3, questionValue);
        }
    }
}
