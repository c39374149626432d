/*
 * Binds one review property row (divider, title and value) to typed fields. inflate adds the
 * layout's views into the required parent and binds the parent itself, so that parent is the root.
 * bind looks up the three children in order and throws, naming the first absent id.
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

public final class ViewSingleReviewPropertyBinding implements ViewBinding {
  /**
   * Refers to the parent after inflate, not to a view built from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ViewSingleReviewPropertyBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.divider = divider;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleReviewPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent the two-argument inflate attaches at once, so the children are
    // already under parent when bind searches it.
    inflater.inflate(R.layout.view_single_review_property, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSingleReviewPropertyBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor and ends in the throw below.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      return new ViewSingleReviewPropertyBinding(rootView, divider, title, value);
    }
    // For example, with divider missing the lookups stop at once and the name ends in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
