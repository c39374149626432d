/*
 * Holds direct references to the views of the request-services screen layout, so callers do not
 * have to look each one up again. An instance comes either from inflate, which builds the layout
 * and then passes its root to bind, or from bind on a view tree that already exists. bind looks up
 * the eight required children by id in a fixed order and builds the object only when all of them
 * are found. If any is missing, it throws an exception naming the first missing id. Every
 * reference is final and set once in the private constructor.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoSquareButton;

public final class FragmentRequestServicesBinding implements ViewBinding {
  /**
   * The root is kept private and handed out only through getRoot, which returns it already typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FenranoSquareButton btnBack;

  @NonNull
  public final TextInputEditText detailsInput;

  @NonNull
  public final TextInputLayout detailsLayout;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView images;

  @NonNull
  public final EpoxyRecyclerView rvImages;

  @NonNull
  public final EpoxyRecyclerView rvOptionGroups;

  @NonNull
  public final TextView titleDetails;

  private FragmentRequestServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FenranoSquareButton btnBack, @NonNull TextInputEditText detailsInput,
      @NonNull TextInputLayout detailsLayout, @NonNull View headerDivider,
      @NonNull TextView images, @NonNull EpoxyRecyclerView rvImages,
      @NonNull EpoxyRecyclerView rvOptionGroups, @NonNull TextView titleDetails) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.detailsInput = detailsInput;
    this.detailsLayout = detailsLayout;
    this.headerDivider = headerDivider;
    this.images = images;
    this.rvImages = rvImages;
    this.rvOptionGroups = rvOptionGroups;
    this.titleDetails = titleDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params.
    // Attaching happens separately just below, and when attachToParent is true the parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_request_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestServicesBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup breaks out of this block on null, which skips the constructor and falls through
    // to the exception, so only the first missing view is reported.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.btnBack;
      FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.detailsInput;
      TextInputEditText detailsInput = ViewBindings.findChildViewById(rootView, id);
      if (detailsInput == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      TextInputLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.images;
      TextView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.rvImages;
      EpoxyRecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvOptionGroups;
      EpoxyRecyclerView rvOptionGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionGroups == null) {
        break missingId;
      }

      id = R.id.titleDetails;
      TextView titleDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleDetails == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast needs the bound root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new FragmentRequestServicesBinding((ConstraintLayout) rootView, btnBack, detailsInput,
          detailsLayout, headerDivider, images, rvImages, rvOptionGroups, titleDetails);
    }
    // For example, if btnBack is found but detailsInput is not, id still holds the detailsInput
    // id. getResourceName then gives a name of the form package:id/detailsInput, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
