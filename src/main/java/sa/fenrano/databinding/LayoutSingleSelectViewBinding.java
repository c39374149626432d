/*
 * Binds layout_single_select_view, a single item made of a ConstraintLayout container and an
 * itemName text view. bind reuses the root as the container and looks up only itemName, throwing a
 * NullPointerException with the resource name when that view is absent. inflate feeds the newly
 * built root into bind.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;

public final class LayoutSingleSelectViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView itemName;

  /**
   * rootView and itemContainer are always the same object, because bind passes the cast root for
   * both.
   */
  private LayoutSingleSelectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_single_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleSelectViewBinding bind(@NonNull View rootView) {
    // The root view itself is the item container.
    ConstraintLayout itemContainer = (ConstraintLayout) rootView;

    // findChildViewById searches only the root's descendants, never the root itself. That is why
    // the container comes from the cast above, and itemName is the only lookup.
    TextView itemName = ViewBindings.findChildViewById(rootView, R.id.itemName);
    if (itemName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.itemName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutSingleSelectViewBinding((ConstraintLayout) rootView, itemContainer, itemName);
  }
}
