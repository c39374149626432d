/*
 * Binds a technician-reviews section made of a header icon, a title and an Epoxy RecyclerView for
 * the review list. inflate attaches the layout's views directly to the given parent and binds that
 * parent. bind checks icon, the list and title in that order and throws for the first one absent.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.Objects;

import sa.fenrano.R;

public final class ViewTechnicianReviewsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EpoxyRecyclerView rvReviews;

  @NonNull
  public final TextView title;

  private ViewTechnicianReviewsBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull EpoxyRecyclerView rvReviews, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.rvReviews = rvReviews;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTechnicianReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent, so the returned binding's root is parent itself, not
    // a new view.
    inflater.inflate(R.layout.view_technician_reviews, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTechnicianReviewsBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // A lookup result whose class differs from the local's type fails with ClassCastException on
    // assignment, not with the missing-view message.
    missingId: {
      id = coil.svg.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.rvReviews;
      EpoxyRecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is not cast, so any ViewGroup containing the three children can be bound.
      return new ViewTechnicianReviewsBinding(rootView, icon, rvReviews, title);
    }
    // For example, if icon and rvReviews are found but title is not, id holds the title id, and
    // its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
