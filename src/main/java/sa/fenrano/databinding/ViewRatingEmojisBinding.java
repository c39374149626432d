/*
 * Binds the rating-emojis layout, which holds a single EpoxyRecyclerView, by inflating the layout
 * into a caller-supplied parent and searching that parent for the list. The parent becomes the
 * binding's root. bind throws a NullPointerException carrying the list's resource name when the
 * view is missing.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.Objects;

import sa.fenrano.R;

/**
 * A view binding for {@link sa.fenrano.R.layout#view_rating_emojis} layout.
 */
@SuppressWarnings({"ALL", "UseSpecific"})
public final class ViewRatingEmojisBinding implements ViewBinding {
    // Equals the parent given to inflate, or whatever view was passed to bind.
    @NonNull
    private final View rootView;

    @NonNull
    public final EpoxyRecyclerView rvRatingItems;

    private ViewRatingEmojisBinding(@NonNull View rootView,
            @NonNull EpoxyRecyclerView rvRatingItems) {
        this.rootView = rootView;
        this.rvRatingItems = rvRatingItems;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRatingEmojisBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required: the layout is attached to it, and it is the only place bind can
        // search.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_rating_emojis, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewRatingEmojisBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = com.cloudtech.fanniapp.R.id.rvRatingItems;
            // Null means no child of rootView carries the id; control leaves the block with id
            // already set for the error message.
            EpoxyRecyclerView rvRatingItems = ViewBindings.findChildViewById(rootView, id);
            if (rvRatingItems == null) {
                break missingId;
            }

            return new ViewRatingEmojisBinding(rootView, rvRatingItems);
        }
        // Runs only after the break, turning the id into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
