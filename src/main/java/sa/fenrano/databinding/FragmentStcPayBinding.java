/*
 * Binds the fragment_stc_pay layout to typed fields. The views are a back button, a header image
 * and divider, a flag label, a phone-number field, a checkbox, a progress bar, a send button and a
 * details title. They come either from inflating the layout or from an existing root passed to
 * bind. bind checks nine children in field order and throws a NullPointerException carrying the
 * resource name of the first one that is null. Otherwise it builds the binding with every field
 * set.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoButton;
import sa.fenrano.utils.FenranoCheckBox;
import sa.fenrano.utils.FenranoEditText;
import sa.fenrano.utils.FenranoSquareButton;

/**
 * A view binding object class for the layout fragment_stc_pay.xml
 */
public final class FragmentStcPayBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed as the project's square button class. The view under btnBack must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    public final FenranoSquareButton btnBack;
    public final TextView flag;
    public final View headerDivider;
    public final ImageView imageHeader;
    public final FenranoCheckBox payWithDifferentNumberCheckbox;
    public final FenranoEditText phoneNumber;
    public final ProgressBar progress;
    public final FenranoButton sendButton;
    public final TextView titleDetails;

    private FragmentStcPayBinding(ConstraintLayout rootView,
            FenranoSquareButton btnBack, TextView flag,
            View headerDivider, ImageView imageHeader,
            FenranoCheckBox payWithDifferentNumberCheckbox,
            FenranoEditText phoneNumber, ProgressBar progress,
            FenranoButton sendButton, TextView titleDetails) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.flag = flag;
        this.headerDivider = headerDivider;
        this.imageHeader = imageHeader;
        this.payWithDifferentNumberCheckbox = payWithDifferentNumberCheckbox;
        this.phoneNumber = phoneNumber;
        this.progress = progress;
        this.sendButton = sendButton;
        this.titleDetails = titleDetails;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent leaves the root without container layout parameters, and nothing is attached.
     */
    public static FragmentStcPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStcPayBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, not the parent. If
        // attachToParent is true the root is added by hand, which fails on a null parent.
        View root = inflater.inflate(R.layout.fragment_stc_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of the checks decides which view the error names when several are missing: the
     * earliest in field order, starting at btnBack, is reported.
     */
    public static FragmentStcPayBinding bind(View rootView) {
        // Each missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            id = com.cloudtech.fanniapp.R.id.btnBack;
            FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // The flag, imageHeader and titleDetails ids come from sa.fenrano.R, the rest from
            // another R class. Each lookup succeeds only if that integer matches an id in the
            // inflated layout.
            id = R.id.flag;
            TextView flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.headerDivider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = R.id.imageHeader;
            ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
            if (imageHeader == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.payWithDifferentNumberCheckbox;
            // The view under this id must be a FenranoCheckBox or a subclass; any other class throws
            // ClassCastException at this assignment.
            FenranoCheckBox payWithDifferentNumberCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (payWithDifferentNumberCheckbox == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.phoneNumber;
            FenranoEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.sendButton;
            FenranoButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.titleDetails;
            TextView titleDetails = ViewBindings.findChildViewById(rootView, id);
            if (titleDetails == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null. The cast then requires the
            // root to be a ConstraintLayout, or it throws ClassCastException.
            return new FragmentStcPayBinding((ConstraintLayout) rootView, btnBack, flag, headerDivider,
                    imageHeader, payWithDifferentNumberCheckbox, phoneNumber, progress, sendButton,
                    titleDetails);
        }
        // Example: btnBack, flag and headerDivider are found but imageHeader is missing. The chain
        // breaks at the imageHeader check, so the message names imageHeader even if later views
        // are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
