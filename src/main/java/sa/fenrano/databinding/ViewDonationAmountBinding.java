/*
 * Wraps an inflated donation-amount layout and exposes its amount and currency text views
 * alongside its ConstraintLayout root. Callers either go through one of the two inflate methods,
 * which both end in bind, or hand an existing root straight to bind. bind looks up each child in
 * turn and throws on the first one it cannot find, naming that view's resource; the binding keeps
 * no other state.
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
 * A view binding for {@link sa.fenrano.R.layout#view_donation_amount} layout.
 */
@SuppressWarnings({"ALL", "UseSpecific"})
public final class ViewDonationAmountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amount;

    // Not looked up by id: bind fills it with the root view itself, so container and getRoot()
    // return the same object.
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView currency;

    private ViewDonationAmountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
            @NonNull ConstraintLayout container, @NonNull TextView currency) {
        this.rootView = rootView;
        this.amount = amount;
        this.container = container;
        this.currency = currency;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDonationAmountBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the returned root is detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDonationAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true; the parent, if
        // given, only supplies layout params here, and attaching is done by hand below, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_donation_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDonationAmountBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            // bind requires rootView to be a ConstraintLayout; any other view type fails here with
            // a ClassCastException before currency is looked up.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.currency;
            TextView currency = ViewBindings.findChildViewById(rootView, id);
            if (currency == null) {
                break missingId;
            }

            return new ViewDonationAmountBinding((ConstraintLayout) rootView, amount, container,
                    currency);
        }
        // Reached only through a break, with id still holding the first id that was not found; for
        // example, if amount is found but currency is not, the message names the currency id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
