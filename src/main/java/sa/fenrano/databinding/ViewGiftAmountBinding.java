/*
 * Binds the gift-amount layout, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. inflate attaches the layout to parent and then binds
 * parent, so the binding's root is the parent itself and the lookups search all of its children.
 * bind checks amount, container and currency in that order and throws naming the first one absent.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import sa.fenrano.R;

/**
 * A view binding for {@link sa.fenrano.R.layout#view_gift_amount} layout.
 */
@SuppressWarnings({"ALL", "UseSpecific"})
public final class ViewGiftAmountBinding implements ViewBinding {
    // Holds whatever view was passed to bind; after inflate this is the parent, not a view from
    // the layout.
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView amount;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView currency;

    private ViewGiftAmountBinding(@NonNull View rootView, @NonNull TextView amount,
            @NonNull ConstraintLayout container, @NonNull TextView currency) {
        this.rootView = rootView;
        this.amount = amount;
        this.container = container;
        this.currency = currency;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGiftAmountBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked up front because the layout is attached to parent and bind searches it; without
        // a parent there is nowhere to find the views.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to a non-null root, so the layout's views become
        // children of parent; the returned view is not needed.
        inflater.inflate(R.layout.view_gift_amount, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewGiftAmountBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.container;
            // Unlike the donation binding, container is a looked-up child here, not the root.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.currency;
            TextView currency = ViewBindings.findChildViewById(rootView, id);
            if (currency == null) {
                break missingId;
            }

            return new ViewGiftAmountBinding(rootView, amount, container, currency);
        }
        // id still holds the last id assigned before the break, that is, the first lookup that
        // came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
