/*
 * Binds the fragment_stc_pay_confirmation layout. It holds a header with back button, divider and
 * image; a Material text field, pinCode inside pinCodeContainer; a title and a details line; a
 * progress bar and a send button. inflate builds the tree and calls bind. bind resolves nine
 * children in field order and throws on the first absent one, so every public field of a returned
 * binding is non-null.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoButton;
import sa.fenrano.utils.FenranoSquareButton;

/**
 * A view binding object class for the layout fragment_stc_pay_confirmation.xml
 */
public final class FragmentStcPayConfirmationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FenranoSquareButton btnBack;
    public final View headerDivider;
    public final ImageView imageHeader;
    /**
     * The edit text and its enclosing TextInputLayout are separate fields. Text is read from
     * pinCode, while hint and error display are set on the TextInputLayout object.
     */
    public final TextInputEditText pinCode;
    public final TextInputLayout pinCodeContainer;
    public final ProgressBar progress;
    public final FenranoButton sendButton;
    public final TextView title;
    public final TextView titleDetails;

    private FragmentStcPayConfirmationBinding(ConstraintLayout rootView,
            FenranoSquareButton btnBack, View headerDivider,
            ImageView imageHeader, TextInputEditText pinCode,
            TextInputLayout pinCodeContainer, ProgressBar progress,
            FenranoButton sendButton, TextView title,
            TextView titleDetails) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.headerDivider = headerDivider;
        this.imageHeader = imageHeader;
        this.pinCode = pinCode;
        this.pinCodeContainer = pinCodeContainer;
        this.progress = progress;
        this.sendButton = sendButton;
        this.title = title;
        this.titleDetails = titleDetails;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means no container layout parameters and no attaching.
     */
    public static FragmentStcPayConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStcPayConfirmationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root view itself is returned. Adding it to parent
        // afterwards requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_stc_pay_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStcPayConfirmationBinding bind(View rootView) {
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

            id = R.id.imageHeader;
            ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
            if (imageHeader == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.pinCode;
            TextInputEditText pinCode = ViewBindings.findChildViewById(rootView, id);
            if (pinCode == null) {
                break missingId;
            }

            // Both pinCode and pinCodeContainer must exist. A layout that keeps only one of them
            // still fails bind, which names the missing one.
            id = R.id.pinCodeContainer;
            TextInputLayout pinCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeContainer == null) {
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

            // title's id is read from coil.svg.R. Only its integer value matters, and it must
            // match the id in this layout.
            id = coil.svg.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleDetails;
            TextView titleDetails = ViewBindings.findChildViewById(rootView, id);
            if (titleDetails == null) {
                break missingId;
            }

            return new FragmentStcPayConfirmationBinding((ConstraintLayout) rootView, btnBack,
                    headerDivider, imageHeader, pinCode, pinCodeContainer, progress, sendButton, title,
                    titleDetails);
        }
        // Example: every view up to sendButton is found but title is not. id holds title's id, the
        // exception names it, and titleDetails is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
