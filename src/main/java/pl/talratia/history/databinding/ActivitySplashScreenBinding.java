/*
 * View binding for the activity_splash_screen layout, holding the root ConstraintLayout, an
 * ImageView and a TextView. inflate builds the view and delegates to bind, which finds both
 * children by id. If either child is missing, bind throws NullPointerException naming it, and the
 * root must be a ConstraintLayout or the cast fails.
 */
package pl.talratia.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.talratia.history.R;

public final class ActivitySplashScreenBinding implements ViewBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and then added to parent only when asked, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
        // i always holds the id currently being searched for, so the error names the first view
        // that was not found. For example, if imageView is found but textView is not, i is
        // R.id.textView when the exception is built.
        int i = R.id.imageView;
        ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
        if (imageView != null) {
            i = R.id.textView;
            TextView textView = (TextView) rootView.findViewById(R.id.textView);
            if (textView != null) {
                return new ActivitySplashScreenBinding((ConstraintLayout) rootView, imageView, textView);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
