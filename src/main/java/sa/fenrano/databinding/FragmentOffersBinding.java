/*
 * Holds typed references to a plain View, an ImageView, a ProgressBar, an EpoxyRecyclerView and a
 * TextView under a ConstraintLayout root. Callers inflate through either inflate overload, which
 * ends in bind, or call bind on a root they already have. bind looks up the five children in
 * order, throws at the first missing one, and only then casts the root and builds the immutable
 * holder.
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

public final class FragmentOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EpoxyRecyclerView rvOffers;

  @NonNull
  public final TextView title;

  private FragmentOffersBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull ProgressBar progress, @NonNull EpoxyRecyclerView rvOffers,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.progress = progress;
    this.rvOffers = rvOffers;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. Placing getRoot() in a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, id names it for the error.
    int id;
    // Lookups run as divider, icon, progress, rvOffers, title. For example, with icon and title
    // both absent, the block exits at icon, and the message names only icon.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = com.cloudtech.fanniapp.R.id.rvOffers;
      // The lookup result is cast implicitly to EpoxyRecyclerView. A different view class under
      // this id throws ClassCastException here rather than the missing-view error.
      EpoxyRecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found, so a wrongly typed root is
      // reported only when every child exists.
      return new FragmentOffersBinding((ConstraintLayout) rootView, divider, icon, progress,
          rvOffers, title);
    }
    // If the id has no resource entry, getResourceName throws Resources.NotFoundException before
    // the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
