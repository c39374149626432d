/*
 * Binds the review-properties layout's icon, list and title to typed fields. inflate adds the
 * layout's views straight into the given parent and binds that parent, so getRoot returns the
 * parent. bind finds the three children in order and throws, naming the first one absent.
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

public final class ViewReviewPropertiesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EpoxyRecyclerView rvProperties;

  @NonNull
  public final TextView title;

  private ViewReviewPropertiesBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull EpoxyRecyclerView rvProperties, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.rvProperties = rvProperties;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed through inflate, or whatever view the caller gave to bind.
    return rootView;
  }

  @NonNull
  public static ViewReviewPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent, so bind has to search parent to find them.
    inflater.inflate(R.layout.view_review_properties, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReviewPropertiesBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = coil.svg.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.rvProperties;
      EpoxyRecyclerView rvProperties = ViewBindings.findChildViewById(rootView, id);
      if (rvProperties == null) {
        break missingId;
      }

      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewReviewPropertiesBinding(rootView, icon, rvProperties, title);
    }
    // Resolves the failed id to its resource name for the message, for example a name ending in
    // id/rvProperties when the list is absent but the icon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
