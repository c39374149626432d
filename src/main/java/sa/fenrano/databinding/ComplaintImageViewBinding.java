/*
 * Binds a small layout made of an image and a delete button under a `ConstraintLayout` root.
 * `inflate` builds the tree from the layout resource and optionally attaches it. `bind` then
 * checks that both children exist before creating the binding, and throws naming the first one
 * missing.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sa.fenrano.R;

public final class ComplaintImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final ShapeableImageView image;

  private ComplaintImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDelete, @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false, so `parent` only provides layout params. A true `attachToParent`
    // with a null `parent` fails at `addView`.
    View root = inflater.inflate(R.layout.complaint_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintImageViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // If `btnDelete` is found but `image` is not, `id` ends as the image id and the error names
    // that resource.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.btnDelete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // This id constant is taken from another package's R class; the lookup matches on the
      // integer value alone.
      id = com.facebook.R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a `ConstraintLayout` makes this cast throw.
      return new ComplaintImageViewBinding((ConstraintLayout) rootView, btnDelete, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
