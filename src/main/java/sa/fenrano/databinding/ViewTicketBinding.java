/*
 * Holds typed references to the views of a ticket entry: a container, a service icon and name, the
 * request location, a status background and icon, and text for ticket number, creation time,
 * opener and status. inflate adds the ticket layout's views directly into the caller's parent and
 * binds that parent, so the binding's root is a view the caller already owns. bind resolves the
 * ten children in declaration order and throws a NullPointerException naming the first id it
 * cannot find, so a partly built binding is never returned.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import sa.fenrano.R;
import sa.fenrano.utils.ServiceIconWithBackgroundView;

public final class ViewTicketBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView requestLocation;

  @NonNull
  public final ServiceIconWithBackgroundView serviceIcon;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final View statusBackground;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView ticketCreatedAt;

  @NonNull
  public final TextView ticketNumber;

  @NonNull
  public final TextView ticketOpenedBy;

  @NonNull
  public final TextView ticketStatus;

  private ViewTicketBinding(@NonNull View rootView, @NonNull ConstraintLayout itemContainer,
      @NonNull TextView requestLocation, @NonNull ServiceIconWithBackgroundView serviceIcon,
      @NonNull TextView serviceName, @NonNull View statusBackground, @NonNull ImageView statusIcon,
      @NonNull TextView ticketCreatedAt, @NonNull TextView ticketNumber,
      @NonNull TextView ticketOpenedBy, @NonNull TextView ticketStatus) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.requestLocation = requestLocation;
    this.serviceIcon = serviceIcon;
    this.serviceName = serviceName;
    this.statusBackground = statusBackground;
    this.statusIcon = statusIcon;
    this.ticketCreatedAt = ticketCreatedAt;
    this.ticketNumber = ticketNumber;
    this.ticketOpenedBy = ticketOpenedBy;
    this.ticketStatus = ticketStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a message naming it, before inflation or lookup can touch it.
    Objects.requireNonNull(parent, "parent");
    // Uses the attaching overload, so the inflated views become children of parent and are reached
    // only through the lookups in bind.
    inflater.inflate(R.layout.view_ticket, parent);
    // bind searches all of parent's descendants, including any children parent held before this
    // call.
    return bind(parent);
  }

  @NonNull
  public static ViewTicketBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = com.cloudtech.fanniapp.R.id.itemContainer;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.requestLocation;
      TextView requestLocation = ViewBindings.findChildViewById(rootView, id);
      if (requestLocation == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.serviceIcon;
      // If the view with this id is not a ServiceIconWithBackgroundView, the assignment fails with
      // ClassCastException instead of producing the missing-view message.
      ServiceIconWithBackgroundView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.statusBackground;
      View statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.ticketCreatedAt;
      TextView ticketCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (ticketCreatedAt == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.ticketNumber;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.ticketOpenedBy;
      TextView ticketOpenedBy = ViewBindings.findChildViewById(rootView, id);
      if (ticketOpenedBy == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.ticketStatus;
      TextView ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every public field is non-null, as its
      // annotation promises.
      return new ViewTicketBinding(rootView, itemContainer, requestLocation, serviceIcon,
          serviceName, statusBackground, statusIcon, ticketCreatedAt, ticketNumber, ticketOpenedBy,
          ticketStatus);
    }
    // id is never reset between lookups, so after a break it still holds the id whose lookup
    // returned null. For example, a layout lacking only ticketOpenedBy yields that id's resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
