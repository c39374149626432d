/*
 * Binds the receipt-item layout: a divider plus title and value text views under a
 * ConstraintLayout root. inflate creates the layout detached, attaches it only on request, and
 * hands the layout's own root to bind. bind finds divider, title and value in that order, casts
 * the root, and on the first missing view throws with that view's resource name.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;

/**
 * A view binding for {@link sa.fenrano.R.layout#view_receipt_item} layout.
 */
@SuppressWarnings({"ALL", "UseSpecific"})
public final class ViewReceiptItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    // Typed as a plain View, so whatever view class the layout uses under this id is accepted.
    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    private ViewReceiptItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull TextView title, @NonNull TextView value) {
        this.rootView = rootView;
        this.divider = divider;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReceiptItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewReceiptItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below so that bind gets the
        // layout root rather than parent.
        View root = inflater.inflate(R.layout.view_receipt_item, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReceiptItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // The first null lookup breaks out; for example, if divider is present but title is
        // absent, value is never searched and the message names the title id.
        missingId: {
            id = com.cloudtech.fanniapp.R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = coil.svg.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a non-ConstraintLayout
            // root fails with a ClassCastException instead of the missing-view message.
            return new ViewReceiptItemBinding((ConstraintLayout) rootView, divider, title, value);
        }
        // id holds the id of the lookup that failed, because each id is assigned just before its
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
