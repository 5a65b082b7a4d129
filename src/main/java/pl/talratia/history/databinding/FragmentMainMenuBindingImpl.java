/*
 * Finds the eight views of fragment_main_menu and hands seven of them to FragmentMainMenuBinding.
 * The static table maps each view id to an array slot for mapBindings. The private constructor
 * casts those slots by index into the base constructor, so the two must stay in step. The layout
 * has no variables, so setVariable and onFieldChange always return false, and a rebind only clears
 * the first-pass flag.
 */
package pl.talratia.history.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import pl.talratia.history.R;

/**
 * No expressions: dirty bit 1 only marks the first pass, and executeBindings has nothing to write.
 */
public class FragmentMainMenuBindingImpl extends FragmentMainMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Eight slots: 0 is the root, 1 to 7 are found by id.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // For example, R.id.mainMenu maps to slot 1, and the constructor casts bindings[1] to
        // LinearLayout for the mainMenu parameter.
        sparseIntArray.put(R.id.mainMenu, 1);
        sViewsWithIds.put(R.id.btnFiche, 2);
        sViewsWithIds.put(R.id.btnTest, 3);
        sViewsWithIds.put(R.id.btnNotes, 4);
        sViewsWithIds.put(R.id.noInternet, 5);
        sViewsWithIds.put(R.id.loading, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }

    public FragmentMainMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the highest index in sViewsWithIds, so adding an id entry means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMainMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order: adView is
        // slot 7, btnFiche 2, btnNotes 4, btnTest 3, loading 6, mainMenu 1 and noInternet 5.
        super(bindingComponent, root, 0, (AdView) bindings[7], (Button) bindings[2], (Button) bindings[4], (Button) bindings[3], (LinearLayout) bindings[6], (LinearLayout) bindings[1], (TextView) bindings[5]);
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
            // Clearing is the whole pass, so hasPendingBindings is false after the first run until
            // invalidateAll is called again.
            this.mDirtyFlags = 0L;
        }
    }
}
