/*
 * Wraps the views of the fragment_ticket layout in typed, final, non-null fields so calling code
 * reaches each widget directly. Control runs from either inflate overload to bind: inflate builds
 * the view tree without attaching it, optionally adds it to the parent, then passes the root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only if
 * every lookup succeeds; otherwise it throws. The root view must be a ConstraintLayout, since bind
 * casts it to that class.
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

/**
 * Instances are created only through bind, so every public field here refers to a view that was
 * found in the tree. No field is reassigned after construction.
 */
public final class FragmentTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addImages;

  @NonNull
  public final FenranoSquareButton btnBack;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnEdit;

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
   * Private so a binding can only be obtained from bind, after all twenty child views have been
   * checked for null.
   */
  private FragmentTicketBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addImages,
      @NonNull FenranoSquareButton btnBack, @NonNull MaterialButton btnCreate,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnEdit,
      @NonNull ConstraintLayout complaintReason, @NonNull TextView complaintReasonTitle,
      @NonNull ConstraintLayout costContainer, @NonNull TextInputEditText detailsInput,
      @NonNull TextInputLayout detailsLayout, @NonNull View headerDivider,
      @NonNull ImageView iconTitle, @NonNull FullScreenLoading loading,
      @NonNull TextView partsCostTitle, @NonNull FenranoEditText partsCostValue,
      @NonNull EpoxyRecyclerView rvImages, @NonNull EpoxyRecyclerView rvReasons,
      @NonNull TextView title, @NonNull TextView totalTitle, @NonNull FenranoEditText totalValue) {
    this.rootView = rootView;
    this.addImages = addImages;
    this.btnBack = btnBack;
    this.btnCreate = btnCreate;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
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
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params. The root's
    // own layout_ attributes are therefore not applied until it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than the
    // parent. The parent is still passed so that the root gets layout params suited to that
    // container.
    View root = inflater.inflate(R.layout.fragment_ticket, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
    // addView throws a NullPointerException, so a parent is required whenever attaching is
    // requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming exactly the view
    // that was absent. Lookups stop at the first failure. For example, if btnCreate is missing,
    // addImages and btnBack succeed, id holds R.id.btnCreate, and the exception names that
    // resource.
    missingId: {
      id = R.id.addImages;
      // The found view is cast to the declared type of the local. A view with this id but an
      // incompatible class therefore fails with ClassCastException, not with the missing-view
      // error.
      TextView addImages = ViewBindings.findChildViewById(rootView, id);
      if (addImages == null) {
        break missingId;
      }

      id = R.id.btnBack;
      FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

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

      id = R.id.detailsInput;
      TextInputEditText detailsInput = ViewBindings.findChildViewById(rootView, id);
      if (detailsInput == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      TextInputLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.iconTitle;
      ImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      FullScreenLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.partsCostTitle;
      TextView partsCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (partsCostTitle == null) {
        break missingId;
      }

      id = R.id.partsCostValue;
      FenranoEditText partsCostValue = ViewBindings.findChildViewById(rootView, id);
      if (partsCostValue == null) {
        break missingId;
      }

      id = R.id.rvImages;
      EpoxyRecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvReasons;
      EpoxyRecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.totalValue;
      // This is the last check; only when it passes does control reach the constructor call below.
      FenranoEditText totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A root of another class fails
      // here even after every child was found.
      return new FragmentTicketBinding((ConstraintLayout) rootView, addImages, btnBack, btnCreate,
          btnDelete, btnEdit, complaintReason, complaintReasonTitle, costContainer, detailsInput,
          detailsLayout, headerDivider, iconTitle, loading, partsCostTitle, partsCostValue,
          rvImages, rvReasons, title, totalTitle, totalValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, and it throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, in line with the null the lookup
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
