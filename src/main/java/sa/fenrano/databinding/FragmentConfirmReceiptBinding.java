/*
 * Binds the fragment_confirm_receipt layout to typed fields: a ConstraintLayout root plus nine
 * children, including accept and reject text views, two custom request views and a scroll
 * container. inflate creates the view tree and forwards it to bind. bind checks each child by id
 * in field order and builds the object through the private constructor, or throws with the first
 * id it could not find. Every public field is final and non-null once an instance exists, because
 * bind returns only after all nine lookups succeed.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoSquareButton;
import sa.fenrano.utils.RequestDetailsHeaderView;
import sa.fenrano.utils.RequestReceiptDetailsView;

/**
 * Instances come only from bind, so holding one means every lookup found its view.
 */
public final class FragmentConfirmReceiptBinding implements ViewBinding {
  /**
   * Returned by getRoot and not exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptReceipt;

  @NonNull
  public final FenranoSquareButton btnBack;

  @NonNull
  public final RequestDetailsHeaderView detailsHeader;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RequestReceiptDetailsView receiptDetails;

  @NonNull
  public final TextView rejectReceipt;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleDetails;

  private FragmentConfirmReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptReceipt, @NonNull FenranoSquareButton btnBack,
      @NonNull RequestDetailsHeaderView detailsHeader, @NonNull View headerDivider,
      @NonNull ProgressBar progress, @NonNull RequestReceiptDetailsView receiptDetails,
      @NonNull TextView rejectReceipt, @NonNull ScrollView scrollView,
      @NonNull TextView titleDetails) {
    this.rootView = rootView;
    this.acceptReceipt = acceptReceipt;
    this.btnBack = btnBack;
    this.detailsHeader = detailsHeader;
    this.headerDivider = headerDivider;
    this.progress = progress;
    this.receiptDetails = receiptDetails;
    this.rejectReceipt = rejectReceipt;
    this.scrollView = scrollView;
    this.titleDetails = titleDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the returned root has no
    // parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_confirm_receipt, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = com.cloudtech.fanniapp.R.id.acceptReceipt;
      TextView acceptReceipt = ViewBindings.findChildViewById(rootView, id);
      if (acceptReceipt == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.btnBack;
      FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.detailsHeader;
      RequestDetailsHeaderView detailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeader == null) {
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

      id = com.cloudtech.fanniapp.R.id.receiptDetails;
      RequestReceiptDetailsView receiptDetails = ViewBindings.findChildViewById(rootView, id);
      if (receiptDetails == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.rejectReceipt;
      TextView rejectReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rejectReceipt == null) {
        break missingId;
      }

      // The scrollView id is read from another package's R class, and the titleDetails id from
      // this app's R. Each lookup compares integer ids only, so it succeeds only if the value
      // equals the id assigned in the layout.
      id = com.facebook.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleDetails;
      TextView titleDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleDetails == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the missing-view NullPointerException, if the
      // root is not a ConstraintLayout. acceptReceipt, rejectReceipt and titleDetails share the
      // TextView type, so swapping their positions still compiles but binds the wrong views.
      return new FragmentConfirmReceiptBinding((ConstraintLayout) rootView, acceptReceipt, btnBack,
          detailsHeader, headerDivider, progress, receiptDetails, rejectReceipt, scrollView,
          titleDetails);
    }
    // getResourceName throws Resources.NotFoundException for an id with no entry; that exception
    // then replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
