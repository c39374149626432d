/*
 * Inflates the fragment_edit_ticket layout and resolves nineteen of its child views into public
 * final fields, so callers can reach them without repeated findViewById calls. Both inflate
 * overloads end in bind. bind checks each view id in a fixed order inside a labeled block and
 * returns a new binding only when every lookup succeeds. When a view is absent, the shared local
 * id still names it, and bind throws NullPointerException with that id's resource name. The
 * private constructor only stores references, so an instance always holds the root and all
 * nineteen views.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoEditText;
import sa.fenrano.utils.FenranoSquareButton;
import sa.fenrano.utils.FullScreenLoading;

public final class FragmentEditTicketBinding implements ViewBinding {
  /**
   * Holds the view that bind searched, cast to ConstraintLayout. It is private and reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once, from a lookup that bind has already checked against null.
   * A binding obtained from bind or inflate never holds a null view.
   */
  @NonNull
  public final TextView addImages;

  @NonNull
  public final FenranoSquareButton btnBack;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ConstraintLayout complaintReason;

  @NonNull
  public final TextView complaintReasonTitle;

  @NonNull
  public final ConstraintLayout costContainer;

  @NonNull
  public final TextInputEditText detailsInput;

  @NonNull
  public final TextInputLayout detailsLayout;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView iconTitle;

  @NonNull
  public final FullScreenLoading loading;

  @NonNull
  public final TextView partsCostTitle;

  @NonNull
  public final FenranoEditText partsCostValue;

  @NonNull
  public final EpoxyRecyclerView rvImages;

  @NonNull
  public final EpoxyRecyclerView rvReasons;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final FenranoEditText totalValue;

  /**
   * Private, so bind is the only way to build an instance. That keeps the non-null guarantee on
   * every field.
   */
  private FragmentEditTicketBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addImages,
      @NonNull FenranoSquareButton btnBack, @NonNull MaterialButton btnCreate,
      @NonNull MaterialButton btnDelete, @NonNull ConstraintLayout complaintReason,
      @NonNull TextView complaintReasonTitle, @NonNull ConstraintLayout costContainer,
      @NonNull TextInputEditText detailsInput, @NonNull TextInputLayout detailsLayout,
      @NonNull View headerDivider, @NonNull ImageView iconTitle, @NonNull FullScreenLoading loading,
      @NonNull TextView partsCostTitle, @NonNull FenranoEditText partsCostValue,
      @NonNull EpoxyRecyclerView rvImages, @NonNull EpoxyRecyclerView rvReasons,
      @NonNull TextView title, @NonNull TextView totalTitle, @NonNull FenranoEditText totalValue) {
    this.rootView = rootView;
    this.addImages = addImages;
    this.btnBack = btnBack;
    this.btnCreate = btnCreate;
    this.btnDelete = btnDelete;
    this.complaintReason = complaintReason;
    this.complaintReasonTitle = complaintReasonTitle;
    this.costContainer = costContainer;
    this.detailsInput = detailsInput;
    this.detailsLayout = detailsLayout;
    this.headerDivider = headerDivider;
    this.iconTitle = iconTitle;
    this.loading = loading;
    this.partsCostTitle = partsCostTitle;
    this.partsCostValue = partsCostValue;
    this.rvImages = rvImages;
    this.rvReasons = rvReasons;
    this.title = title;
    this.totalTitle = totalTitle;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams. The
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent, which bind
    // needs. Any non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_edit_ticket, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here,
      // before any lookup runs.
      parent.addView(root);
    }
    // bind runs after the optional addView. A missing view therefore throws even though the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so a break leaves id naming the view just
      // missed. If several views are missing, only the first in this order is reported.
      id = com.cloudtech.fanniapp.R.id.addImages;
      // findChildViewById returns a generic type. A view that has this id but is not a TextView
      // raises ClassCastException here instead of taking the missing-view path.
      TextView addImages = ViewBindings.findChildViewById(rootView, id);
      if (addImages == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.btnBack;
      FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.btnCreate;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The ids are drawn from sa.fenrano.R, com.cloudtech.fanniapp.R and coil.svg.R. Whichever
      // class supplies the constant, its value must equal the id on the view in
      // fragment_edit_ticket, or the check breaks out.
      id = R.id.complaintReason;
      ConstraintLayout complaintReason = ViewBindings.findChildViewById(rootView, id);
      if (complaintReason == null) {
        break missingId;
      }

      id = R.id.complaintReasonTitle;
      TextView complaintReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (complaintReasonTitle == null) {
        break missingId;
      }

      id = R.id.costContainer;
      ConstraintLayout costContainer = ViewBindings.findChildViewById(rootView, id);
      if (costContainer == null) {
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

      id = R.id.iconTitle;
      ImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.loading;
      FullScreenLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.partsCostTitle;
      TextView partsCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (partsCostTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.partsCostValue;
      FenranoEditText partsCostValue = ViewBindings.findChildViewById(rootView, id);
      if (partsCostValue == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.rvImages;
      EpoxyRecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.rvReasons;
      EpoxyRecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.totalValue;
      FenranoEditText totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // The cast runs only after all nineteen lookups have passed. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentEditTicketBinding((ConstraintLayout) rootView, addImages, btnBack,
          btnCreate, btnDelete, complaintReason, complaintReasonTitle, costContainer, detailsInput,
          detailsLayout, headerDivider, iconTitle, loading, partsCostTitle, partsCostValue, rvImages,
          rvReasons, title, totalTitle, totalValue);
    }
    // getResourceName yields the package:type/entry form. For example, a missing btnBack gives
    // "Missing required view with ID: <package>:id/btnBack". An id with no resource entry makes
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout mismatch must catch NullPointerException, not an
    // illegal-state type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
