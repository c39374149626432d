/*
 * Wraps a ticket-details header card: an edit MaterialButton, a card icon and title, and an Epoxy
 * RecyclerView of items under a ConstraintLayout root. Both inflate overloads end in bind on a
 * freshly inflated root. bind can also take an already inflated view; it resolves the four
 * children in the order listed before constructing the binding.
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

import sa.fenrano.R;

public final class ViewTicketDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final EpoxyRecyclerView rvItems;

  private ViewTicketDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEdit, @NonNull ImageView cardIcon, @NonNull TextView cardTitle,
      @NonNull EpoxyRecyclerView rvItems) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.cardIcon = cardIcon;
    this.cardTitle = cardTitle;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is returned. Attaching happens explicitly below,
    // and only when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_ticket_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketDetailsHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = com.cloudtech.fanniapp.R.id.btnEdit;
      // btnEdit's id comes from a different R class than cardIcon and cardTitle. The lookup
      // searches rootView's descendants for whatever integer that field holds.
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.rvItems;
      EpoxyRecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Binding any other root class throws
      // ClassCastException after the four lookups succeed.
      return new ViewTicketDetailsHeaderBinding((ConstraintLayout) rootView, btnEdit, cardIcon,
          cardTitle, rvItems);
    }
    // For example, a root with btnEdit and cardIcon but no cardTitle leaves id at the cardTitle
    // id, whose resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
