/*
 * Holds typed references to the children of a SwipeRefreshLayout root: an EpoxyRecyclerView, a
 * LinearLayout, a ProgressBar, a TextView, a plain View and four ImageViews. The inflate overloads
 * inflate without attaching, optionally add the root to the parent, and pass it to bind. bind
 * resolves nine children by id and also exposes the root itself as swipeToRefresh. It throws on
 * the first missing child and otherwise builds the immutable holder.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import sa.fenrano.R;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Both this field and swipeToRefresh refer to the same object, so getRoot() and swipeToRefresh
   * are interchangeable.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final ImageView linkedIn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EpoxyRecyclerView rvMenuItems;

  /**
   * The socialMedia LinearLayout and the four ImageViews are each required on their own. bind
   * checks them independently and does not check how they are nested.
   */
  @NonNull
  public final LinearLayout socialMedia;

  /**
   * This field is not looked up by id. bind fills it with the root, so no child view needs an id
   * for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView twitter;

  private FragmentMenuBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView facebook,
      @NonNull View headerDivider, @NonNull ImageView instagram, @NonNull ImageView linkedIn,
      @NonNull ProgressBar progress, @NonNull EpoxyRecyclerView rvMenuItems,
      @NonNull LinearLayout socialMedia, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull TextView title, @NonNull ImageView twitter) {
    this.rootView = rootView;
    this.facebook = facebook;
    this.headerDivider = headerDivider;
    this.instagram = instagram;
    this.linkedIn = linkedIn;
    this.progress = progress;
    this.rvMenuItems = rvMenuItems;
    this.socialMedia = socialMedia;
    this.swipeToRefresh = swipeToRefresh;
    this.title = title;
    this.twitter = twitter;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, id names it for the error.
    int id;
    // Lookups run as facebook, headerDivider, instagram, linkedIn, progress, rvMenuItems,
    // socialMedia, title, twitter. For example, if both progress and twitter are absent, the error
    // names progress.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.linkedIn;
      ImageView linkedIn = ViewBindings.findChildViewById(rootView, id);
      if (linkedIn == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.rvMenuItems;
      EpoxyRecyclerView rvMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuItems == null) {
        break missingId;
      }

      id = R.id.socialMedia;
      LinearLayout socialMedia = ViewBindings.findChildViewById(rootView, id);
      if (socialMedia == null) {
        break missingId;
      }

      // This cast runs before the title and twitter lookups. A root that is not a
      // SwipeRefreshLayout throws ClassCastException here, even if a later child is also missing.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. It passes trivially, because the
      // same cast already succeeded for swipeToRefresh.
      return new FragmentMenuBinding((SwipeRefreshLayout) rootView, facebook, headerDivider,
          instagram, linkedIn, progress, rvMenuItems, socialMedia, swipeToRefresh, title, twitter);
    }
    // id holds the last id assigned before the exit. Because swipeToRefresh assigns no id, a
    // failure can only name one of the nine looked-up children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
