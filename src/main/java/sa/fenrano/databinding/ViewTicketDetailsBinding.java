/*
 * Binds a ticket-details panel: free-text details, an image list and a procedures list (both Epoxy
 * RecyclerViews), a procedures header with its Group, and parts-cost and total rows separated by a
 * divider. inflate creates a fresh ConstraintLayout root from the layout, optionally adds it to a
 * parent, and passes it to bind. bind collects eleven children in a fixed order and throws on the
 * first one absent, so a returned binding always has every field set.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import sa.fenrano.R;

public final class ViewTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView partsCostTitle;

  @NonNull
  public final TextView partsCostValue;

  @NonNull
  public final Group proceduresGroup;

  @NonNull
  public final ImageView proceduresIcon;

  @NonNull
  public final TextView proceduresTitle;

  @NonNull
  public final EpoxyRecyclerView rvImages;

  @NonNull
  public final EpoxyRecyclerView rvProcedures;

  @NonNull
  public final TextView ticketDetails;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final TextView totalValue;

  private ViewTicketDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView partsCostTitle, @NonNull TextView partsCostValue,
      @NonNull Group proceduresGroup, @NonNull ImageView proceduresIcon,
      @NonNull TextView proceduresTitle, @NonNull EpoxyRecyclerView rvImages,
      @NonNull EpoxyRecyclerView rvProcedures, @NonNull TextView ticketDetails,
      @NonNull TextView totalTitle, @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.partsCostTitle = partsCostTitle;
    this.partsCostValue = partsCostValue;
    this.proceduresGroup = proceduresGroup;
    this.proceduresIcon = proceduresIcon;
    this.proceduresTitle = proceduresTitle;
    this.rvImages = rvImages;
    this.rvProcedures = rvProcedures;
    this.ticketDetails = ticketDetails;
    this.totalTitle = totalTitle;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a parent and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false whatever attachToParent says, so inflate returns the
    // layout's own root rather than parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.view_ticket_details, parent, false);
    if (attachToParent) {
      // parent must be non-null here. With attachToParent true and a null parent, this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Lookups run in field order. A found view of the wrong class fails on assignment with
    // ClassCastException, not with the missing-view message.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // partsCostTitle, proceduresIcon, proceduresTitle and totalTitle take their ids from
      // sa.fenrano.R, while the remaining lookups use another package's R class.
      id = R.id.partsCostTitle;
      TextView partsCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (partsCostTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.partsCostValue;
      TextView partsCostValue = ViewBindings.findChildViewById(rootView, id);
      if (partsCostValue == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.proceduresGroup;
      // proceduresGroup is a ConstraintLayout Group, which sets the visibility of the views it
      // references. It must be found like any other child, or binding fails.
      Group proceduresGroup = ViewBindings.findChildViewById(rootView, id);
      if (proceduresGroup == null) {
        break missingId;
      }

      id = R.id.proceduresIcon;
      ImageView proceduresIcon = ViewBindings.findChildViewById(rootView, id);
      if (proceduresIcon == null) {
        break missingId;
      }

      id = R.id.proceduresTitle;
      TextView proceduresTitle = ViewBindings.findChildViewById(rootView, id);
      if (proceduresTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.rvImages;
      EpoxyRecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.rvProcedures;
      EpoxyRecyclerView rvProcedures = ViewBindings.findChildViewById(rootView, id);
      if (rvProcedures == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.ticketDetails;
      TextView ticketDetails = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetails == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.totalValue;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout to match getRoot's return type. A layout whose root is
      // another class would throw ClassCastException here, after all lookups pass.
      return new ViewTicketDetailsBinding((ConstraintLayout) rootView, divider, partsCostTitle,
          partsCostValue, proceduresGroup, proceduresIcon, proceduresTitle, rvImages, rvProcedures,
          ticketDetails, totalTitle, totalValue);
    }
    // For example, with divider and partsCostTitle present and partsCostValue absent, id was last
    // set to partsCostValue's id, so that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
