/*
 * Binds the partner layout, which holds a single image view, by inflating it into a
 * caller-supplied parent and searching that parent for the image. The binding's root is the parent
 * given to inflate or the view given to bind. bind throws naming the image id when it is absent.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import sa.fenrano.R;

/**
 * A view binding for {@link sa.fenrano.R.layout#view_partner} layout.
 */
@SuppressWarnings({"ALL", "UseSpecific"})
public final class ViewPartnerBinding implements ViewBinding {
    // After inflate this is the parent the layout was added to.
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView partnerImage;

    private ViewPartnerBinding(@NonNull View rootView, @NonNull ImageView partnerImage) {
        this.rootView = rootView;
        this.partnerImage = partnerImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPartnerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Attaches the layout's views to parent; bind then treats parent as the root.
        inflater.inflate(R.layout.view_partner, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewPartnerBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = com.cloudtech.fanniapp.R.id.partnerImage;
            // Null here means no child of rootView carries the id, which sends control to the
            // throw below.
            ImageView partnerImage = ViewBindings.findChildViewById(rootView, id);
            if (partnerImage == null) {
                break missingId;
            }

            return new ViewPartnerBinding(rootView, partnerImage);
        }
        // Converts the numeric id to its full resource name so the message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
