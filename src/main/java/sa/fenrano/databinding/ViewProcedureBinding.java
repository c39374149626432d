/*
 * Binds the procedure layout, an icon and a title under a ConstraintLayout root. inflate builds
 * the layout detached, optionally adds it to a parent, and passes the new root to bind. bind looks
 * up icon and then title, casts the root, and throws with the resource name of the first view it
 * cannot find.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;

/**
 * A view binding for {@link sa.fenrano.R.layout#view_procedure} layout.
 */
@SuppressWarnings({"ALL", "UseSpecific"})
public final class ViewProcedureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    private ViewProcedureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProcedureBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProcedureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; the manual addView below runs only when attachToParent is
        // true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_procedure, parent, false);
        if (attachToParent) {
            // Because attaching happens after inflation, bind below still receives the layout's
            // own root rather than parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProcedureBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Lookups run in field order, so when both views are absent the message names the icon id.
        missingId: {
            id = coil.svg.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = coil.svg.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast happens only after both lookups succeed, so a root that is not a
            // ConstraintLayout fails with a ClassCastException rather than the missing-view
            // message.
            return new ViewProcedureBinding((ConstraintLayout) rootView, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
