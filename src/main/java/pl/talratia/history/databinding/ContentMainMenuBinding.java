/*
 * View binding for the content_main_menu layout. It exposes only the root ConstraintLayout and
 * looks up no child views.
 */
package pl.talratia.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.talratia.history.R;

public final class ContentMainMenuBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private ContentMainMenuBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ContentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added to parent only when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.content_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentMainMenuBinding bind(@NonNull View rootView) {
        // With no child views to find, the only check is on the root itself. A null root throws
        // NullPointerException with the message "rootView", and a non-ConstraintLayout root fails
        // the cast.
        if (rootView != null) {
            return new ContentMainMenuBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
