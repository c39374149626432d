/*
 * Binds the request-details header layout: a tappable ConstraintLayout with its text, a card icon
 * and title, and an EpoxyRecyclerView of items. inflate attaches the layout's views to a
 * caller-supplied parent and binds that parent, so the root is the parent itself. bind looks up
 * the five views in field order and stops at the first one missing, throwing a
 * NullPointerException with that view's resource name.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.Objects;

import sa.fenrano.R;

/**
 * A view binding for {@link sa.fenrano.R.layout#view_request_details_header} layout.
 */
@SuppressWarnings({"ALL", "UseSpecific"})
public final class ViewRequestDetailsHeaderBinding implements ViewBinding {
    // After inflate this is the caller's parent, which now holds the layout's views.
    @NonNull
    private final View rootView;

    // Found by id as a child, not taken from the root; a view of another class under this id fails
    // with a ClassCastException when bind assigns it.
    @NonNull
    public final ConstraintLayout btnMoreDetails;

    @NonNull
    public final TextView btnText;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final EpoxyRecyclerView rvItems;

    private ViewRequestDetailsHeaderBinding(@NonNull View rootView,
            @NonNull ConstraintLayout btnMoreDetails, @NonNull TextView btnText,
            @NonNull ImageView cardIcon, @NonNull TextView cardTitle,
            @NonNull EpoxyRecyclerView rvItems) {
        this.rootView = rootView;
        this.btnMoreDetails = btnMoreDetails;
        this.btnText = btnText;
        this.cardIcon = cardIcon;
        this.cardTitle = cardTitle;
        this.rvItems = rvItems;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRequestDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent before inflating, since the layout is attached to it and bind
        // searches it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_request_details_header, parent);
        // Binds parent because the two-argument inflate added the layout's views to it.
        return bind(parent);
    }

    @NonNull
    public static ViewRequestDetailsHeaderBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Lookups stop at the first null; for example, if both btnText and rvItems are missing,
        // the message names the btnText id, and rvItems is never searched.
        missingId: {
            id = com.cloudtech.fanniapp.R.id.btnMoreDetails;
            ConstraintLayout btnMoreDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreDetails == null) {
                break missingId;
            }

            // btnText is searched across all of rootView's children, not inside btnMoreDetails, so
            // it is found wherever it sits in the layout.
            id = R.id.btnText;
            TextView btnText = ViewBindings.findChildViewById(rootView, id);
            if (btnText == null) {
                break missingId;
            }

            id = R.id.cardIcon;
            ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.cardTitle;
            TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.rvItems;
            // The last check; once it passes, every field is known to be non-null, which keeps the
            // NonNull annotations true.
            EpoxyRecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
            if (rvItems == null) {
                break missingId;
            }

            return new ViewRequestDetailsHeaderBinding(rootView, btnMoreDetails, btnText, cardIcon,
                    cardTitle, rvItems);
        }
        // id still holds the id assigned just before the failed lookup, so the message matches the
        // view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
