/*
 * Binds a menu-item layout with description, title and value text views, inflated directly into a
 * given parent. Because the inflated views join the parent, the parent serves as the binding's
 * root. `bind` resolves the three text views from under that root in order and throws on the first
 * that is absent.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import sa.fenrano.R;

public final class ComplexMenuItemViewBinding implements ViewBinding {
  /**
   * This is the parent passed to `inflate`, or the view given to `bind`; it is kept as a plain
   * `View` with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ComplexMenuItemViewBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplexMenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here, because the layout's views are added into it instead of being
    // returned detached.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.complex_menu_item_view, parent);
    // `bind` runs on `parent`, since the two-argument `inflate` has already added the views to it.
    return bind(parent);
  }

  @NonNull
  public static ComplexMenuItemViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // If `description` and `title` are found but `value` is not, `id` still holds `value`'s id,
    // and the error names that resource.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The title id comes from another package's R class; the view must carry exactly this
      // integer.
      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ComplexMenuItemViewBinding(rootView, description, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
