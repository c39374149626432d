/*
 * Inflates fragment_favorites and binds six views: a divider, an empty-state text, an icon, a
 * progress bar, an EpoxyRecyclerView and a title. inflate delegates to bind, which looks up each
 * id in order and either builds the binding or throws NullPointerException naming the first id it
 * could not find.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import sa.fenrano.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyFavorites;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EpoxyRecyclerView rvFavorites;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, and each of the six view fields is non-null once it
   * returns.
   */
  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView emptyFavorites, @NonNull ImageView icon, @NonNull ProgressBar progress,
      @NonNull EpoxyRecyclerView rvFavorites, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.emptyFavorites = emptyFavorites;
    this.icon = icon;
    this.progress = progress;
    this.rvFavorites = rvFavorites;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams and the caller
    // must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root that bind expects. Attaching is left
    // to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view in this
    // order.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.emptyFavorites;
      TextView emptyFavorites = ViewBindings.findChildViewById(rootView, id);
      if (emptyFavorites == null) {
        break missingId;
      }

      // The icon and title ids come from coil.svg.R. The value must still match the ids used in
      // fragment_favorites for these lookups to succeed.
      id = coil.svg.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.rvFavorites;
      EpoxyRecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new FragmentFavoritesBinding((ConstraintLayout) rootView, divider, emptyFavorites,
          icon, progress, rvFavorites, title);
    }
    // Produces a package:type/entry name such as "<package>:id/rvFavorites" for the message. An id
    // with no resource entry throws Resources.NotFoundException from this call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
