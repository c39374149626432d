/*
 * Binds the rating-tabs layout, a single EpoxyRecyclerView, by adding the layout's views to a
 * caller-supplied parent and then finding the list inside that parent. The binding keeps the
 * parent as its root. bind fails with a NullPointerException that names the missing id when the
 * list cannot be found.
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
 * A view binding for {@link sa.fenrano.R.layout#view_rating_tabs} layout.
 */
@SuppressWarnings({"ALL", "UseSpecific"})
public final class ViewRatingTabsBinding implements ViewBinding {
    // After inflate this is the caller's parent, since the layout has no root of its own in the
    // binding.
    @NonNull
    private final View rootView;

    @NonNull
    public final EpoxyRecyclerView rvRatingProperties;

    private ViewRatingTabsBinding(@NonNull View rootView,
            @NonNull EpoxyRecyclerView rvRatingProperties) {
        this.rootView = rootView;
        this.rvRatingProperties = rvRatingProperties;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRatingTabsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast on a null parent, before any inflation, because both attaching and the later
        // search depend on it.
        Objects.requireNonNull(parent, "parent");
        // Attaching to parent means the list becomes a descendant of parent, which is why bind
        // below is given parent and not the inflated result.
        inflater.inflate(R.layout.view_rating_tabs, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewRatingTabsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = com.cloudtech.fanniapp.R.id.rvRatingProperties;
            // Only children of rootView are searched; a missing list leaves id set for the message
            // below.
            EpoxyRecyclerView rvRatingProperties = ViewBindings.findChildViewById(rootView, id);
            if (rvRatingProperties == null) {
                break missingId;
            }

            return new ViewRatingTabsBinding(rootView, rvRatingProperties);
        }
        // The resource name is in package:type/entry form, so the message identifies the exact id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
