/*
 * Binds the service-icon layout's background view and icon to typed fields. inflate adds the
 * layout's views to the required parent and binds the parent itself, so getRoot returns that
 * parent. bind requires both children and throws, naming the first one absent.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import sa.fenrano.R;

public final class ViewServiceIconWithBackgroundBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView icon;

  private ViewServiceIconWithBackgroundBinding(@NonNull View rootView, @NonNull View background,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceIconWithBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the layout's views are attached to it at once and the returned view
    // is discarded.
    inflater.inflate(R.layout.view_service_icon_with_background, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewServiceIconWithBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = coil.svg.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ViewServiceIconWithBackgroundBinding(rootView, background, icon);
    }
    // The id left from the last lookup is turned into its resource name, so a missing background
    // is reported without the icon ever being checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
