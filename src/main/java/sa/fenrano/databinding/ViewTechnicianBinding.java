/*
 * Gives typed access to a technician card's views: three icons, a request control, an info
 * container and text views for name, rating, distance and completed-request count. Unlike bindings
 * that create their own root, inflate adds the layout's views straight into the supplied parent
 * and then binds that parent, so the parent becomes the root. bind can also be called directly on
 * any view whose descendants carry the ten ids. It checks them in field order and fails on the
 * first one absent.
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

public final class ViewTechnicianBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView featuredIcon;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final View requestBtn;

  @NonNull
  public final ImageView requestIcon;

  @NonNull
  public final TextView requestTechnician;

  @NonNull
  public final ImageView technicianBadge;

  @NonNull
  public final TextView technicianDistance;

  @NonNull
  public final TextView technicianDoneRequestsCount;

  @NonNull
  public final TextView technicianName;

  @NonNull
  public final TextView technicianRating;

  private ViewTechnicianBinding(@NonNull View rootView, @NonNull ImageView featuredIcon,
      @NonNull ConstraintLayout infoContainer, @NonNull View requestBtn,
      @NonNull ImageView requestIcon, @NonNull TextView requestTechnician,
      @NonNull ImageView technicianBadge, @NonNull TextView technicianDistance,
      @NonNull TextView technicianDoneRequestsCount, @NonNull TextView technicianName,
      @NonNull TextView technicianRating) {
    this.rootView = rootView;
    this.featuredIcon = featuredIcon;
    this.infoContainer = infoContainer;
    this.requestBtn = requestBtn;
    this.requestIcon = requestIcon;
    this.requestTechnician = requestTechnician;
    this.technicianBadge = technicianBadge;
    this.technicianDistance = technicianDistance;
    this.technicianDoneRequestsCount = technicianDoneRequestsCount;
    this.technicianName = technicianName;
    this.technicianRating = technicianRating;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTechnicianBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming "parent" when it is null, since the layout is attached to
    // it and bind then searches it.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because bind works from parent itself.
    inflater.inflate(R.layout.view_technician, parent);
    // Binding the parent means the lookups search everything under parent, not only the views just
    // inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewTechnicianBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = com.cloudtech.fanniapp.R.id.featuredIcon;
      ImageView featuredIcon = ViewBindings.findChildViewById(rootView, id);
      if (featuredIcon == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.requestBtn;
      View requestBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestBtn == null) {
        break missingId;
      }

      // requestIcon and requestTechnician are resolved through sa.fenrano.R, the same class that
      // supplies the layout id, while the other lookups use a different package's R class.
      id = R.id.requestIcon;
      ImageView requestIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestIcon == null) {
        break missingId;
      }

      id = R.id.requestTechnician;
      TextView requestTechnician = ViewBindings.findChildViewById(rootView, id);
      if (requestTechnician == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.technicianBadge;
      ImageView technicianBadge = ViewBindings.findChildViewById(rootView, id);
      if (technicianBadge == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.technicianDistance;
      TextView technicianDistance = ViewBindings.findChildViewById(rootView, id);
      if (technicianDistance == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.technicianDoneRequestsCount;
      TextView technicianDoneRequestsCount = ViewBindings.findChildViewById(rootView, id);
      if (technicianDoneRequestsCount == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.technicianName;
      TextView technicianName = ViewBindings.findChildViewById(rootView, id);
      if (technicianName == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.technicianRating;
      TextView technicianRating = ViewBindings.findChildViewById(rootView, id);
      if (technicianRating == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. rootView is stored as given, with no
      // cast, to match the View-typed root field.
      return new ViewTechnicianBinding(rootView, featuredIcon, infoContainer, requestBtn,
          requestIcon, requestTechnician, technicianBadge, technicianDistance,
          technicianDoneRequestsCount, technicianName, technicianRating);
    }
    // Reports the failure as a NullPointerException carrying the full package:type/entry resource
    // name of the id left in id. For example, with featuredIcon present but infoContainer absent,
    // the name is infoContainer's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
