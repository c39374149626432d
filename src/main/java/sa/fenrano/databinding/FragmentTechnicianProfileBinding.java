/*
 * Binds the technician-profile layout: a back button, a header divider, a progress bar, an
 * EpoxyRecyclerView and a details title. Both inflate overloads inflate without attaching, add the
 * root to the parent only on request, and then call bind. bind checks five ids in order and throws
 * a NullPointerException naming the first missing view, so a returned binding has every field
 * non-null.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoSquareButton;

/**
 * A view binding object class for the layout fragment_technician_profile.xml
 */
public final class FragmentTechnicianProfileBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FenranoSquareButton btnBack;
    public final View headerDivider;
    public final ProgressBar progress;
    /**
     * bind only looks this view up; it sets no adapter, controller or models on it.
     */
    public final EpoxyRecyclerView rvTechnicianDetails;
    public final TextView titleDetails;

    private FragmentTechnicianProfileBinding(ConstraintLayout rootView,
            FenranoSquareButton btnBack, View headerDivider,
            ProgressBar progress, EpoxyRecyclerView rvTechnicianDetails,
            TextView titleDetails) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.headerDivider = headerDivider;
        this.progress = progress;
        this.rvTechnicianDetails = rvTechnicianDetails;
        this.titleDetails = titleDetails;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so no container layout parameters are applied and nothing is attached.
     */
    public static FragmentTechnicianProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTechnicianProfileBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself. A true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_technician_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTechnicianProfileBinding bind(View rootView) {
        // Each missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            id = com.cloudtech.fanniapp.R.id.btnBack;
            FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.headerDivider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.rvTechnicianDetails;
            EpoxyRecyclerView rvTechnicianDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvTechnicianDetails == null) {
                break missingId;
            }

            // titleDetails is the only id here read from sa.fenrano.R; the other four come from
            // another R class.
            id = R.id.titleDetails;
            TextView titleDetails = ViewBindings.findChildViewById(rootView, id);
            if (titleDetails == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException for any
            // other type.
            return new FragmentTechnicianProfileBinding((ConstraintLayout) rootView, btnBack,
                    headerDivider, progress, rvTechnicianDetails, titleDetails);
        }
        // Example: if btnBack and headerDivider are found but progress is not, the message names
        // progress and the last two views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
