/*
 * Binds a rating tab whose ConstraintLayout root holds one text view. The inflate methods create a
 * new root and attach it to a parent only on request. bind checks that the tab text exists before
 * casting the root.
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

public final class ViewSingleRatingTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabText;

  private ViewSingleRatingTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleRatingTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root that the caller adds to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleRatingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_single_rating_tab, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleRatingTabBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean that tabText is absent.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.tabText;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new ViewSingleRatingTabBinding((ConstraintLayout) rootView, tabText);
    }
    // Resolves that id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
