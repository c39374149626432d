/*
 * Binds the splash layout, a ConstraintLayout with a divider, a logo and a progress bar, to final
 * fields. Callers either inflate through one of the overloads or pass an existing root to bind.
 * bind checks the children in the order divider, logo, progress and throws on the first one
 * absent, so every field is non-null once an object exists.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;

/**
 * A view binding object class for the layout fragment_splash.xml
 */
public final class FragmentSplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Declared as a plain View, so callers get no widget-specific methods without a cast.
     */
    public final View divider;
    public final ImageView logo;
    public final ProgressBar progress;

    private FragmentSplashBinding(ConstraintLayout rootView, View divider,
            ImageView logo, ProgressBar progress) {
        this.rootView = rootView;
        this.divider = divider;
        this.logo = logo;
        this.progress = progress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the layout root comes back even when a parent is given. Adding
        // it is then done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSplashBinding bind(View rootView) {
        // Each missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            id = com.cloudtech.fanniapp.R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. A different root type throws
            // ClassCastException here, after all three lookups have passed.
            return new FragmentSplashBinding((ConstraintLayout) rootView, divider, logo, progress);
        }
        // Example: if divider is found but logo is not, the message names logo's id and progress
        // is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
