/*
 * Binds a layout of an icon and a title that is inflated into a caller's parent, which then acts
 * as the binding's root. `bind` looks up the two views under that root and throws, naming the
 * first one absent.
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

import java.util.Objects;

import sa.fenrano.R;

public final class DeviceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private DeviceViewBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // `parent` cannot be null because the inflated views are attached into it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument `inflate` attaches the new views to `parent`, and the lookups in `bind`
    // then run under `parent`.
    inflater.inflate(R.layout.device_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DeviceViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Both ids in this method come from another package's R class; the lookup depends only on
      // their integer values.
      id = coil.svg.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DeviceViewBinding(rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
