/*
 * Finds the seven views of fragment_list and hands six of them to FragmentListBinding. The static
 * id table tells mapBindings which array slot each view with an id goes into. The private
 * constructor then casts each slot by index into the base constructor, so the table and the casts
 * have to agree. The layout has no variables or observables, so setVariable and onFieldChange
 * refuse everything, and a rebind only clears the first-pass flag.
 */
package pl.talratia.history.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.bryanderidder.themedtogglebuttongroup.ThemedButton;
import nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup;

import pl.talratia.history.R;

/**
 * No expressions: dirty bit 1 only marks the first pass, and executeBindings has nothing to write.
 */
public class FragmentListBindingImpl extends FragmentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Seven slots: 0 is the root, 1 to 6 are found by id.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // For example, R.id.level maps to slot 2, and the constructor casts bindings[2] to
        // ThemedToggleButtonGroup for level.
        sparseIntArray.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.level, 2);
        sViewsWithIds.put(R.id.btn1, 3);
        sViewsWithIds.put(R.id.btn2, 4);
        sViewsWithIds.put(R.id.btn3, 5);
        sViewsWithIds.put(R.id.subjectRV, 6);
    }

    public FragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest index in sViewsWithIds, so adding an id entry means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the base constructor's order, not slot order: slots 3, 4 and 5 go to
        // btn1 to btn3, 1 to cardView, 2 to level and 6 to subjectRV.
        super(bindingComponent, root, 0, (ThemedButton) bindings[3], (ThemedButton) bindings[4], (ThemedButton) bindings[5], (CardView) bindings[1], (ThemedToggleButtonGroup) bindings[2], (RecyclerView) bindings[6]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // The root's lookup tag is cleared once the view is mapped, and setRootTag then stores
        // this binding on it.
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding uses, so it just marks that a pass is due.
            this.mDirtyFlags = 1L;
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
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is all a pass does, so after the first pass hasPendingBindings returns
            // false until invalidateAll is called again.
            this.mDirtyFlags = 0L;
        }
    }
}
