/*
 * Binds a rating emoji item (its icon, details text and background view) to typed fields under a
 * ConstraintLayout root. The inflate methods create a new root and attach it only when asked. bind
 * checks the three children in the order icon, ratingDetails, viewBackground and throws on the
 * first one missing.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;

public final class ViewSingleRatingEmojiBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, which must therefore be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView ratingDetails;

  @NonNull
  public final View viewBackground;

  private ViewSingleRatingEmojiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView ratingDetails, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.icon = icon;
    this.ratingDetails = ratingDetails;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleRatingEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that gives a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleRatingEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root, which bind needs so
    // that it can cast it to ConstraintLayout; attaching here would have returned the parent
    // instead.
    View root = inflater.inflate(R.layout.view_single_rating_emoji, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleRatingEmojiBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to that lookup's id, so the throw below
    // reports exactly one view.
    missingId: {
      id = coil.svg.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.ratingDetails;
      TextView ratingDetails = ViewBindings.findChildViewById(rootView, id);
      if (ratingDetails == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new ViewSingleRatingEmojiBinding((ConstraintLayout) rootView, icon, ratingDetails,
          viewBackground);
    }
    // For example, a missing background view makes the name end in id/viewBackground, after icon
    // and ratingDetails were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
