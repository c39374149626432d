/*
 * Holds typed references to the views of the request list screen, where the layout's top view is a
 * SwipeRefreshLayout that also serves as the swipeToRefresh field. The inflate overloads build the
 * layout and pass it to bind, which looks up the three remaining children by id and throws with
 * the resource name of the first one missing.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import sa.fenrano.R;

public final class FragmentRequestListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView emptyRequests;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EpoxyRecyclerView requestsRv;

  /**
   * The same object as the root; it is taken from the view passed to bind, not searched for.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentRequestListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView emptyRequests, @NonNull ProgressBar progress,
      @NonNull EpoxyRecyclerView requestsRv, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.emptyRequests = emptyRequests;
    this.progress = progress;
    this.requestsRv = requestsRv;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching happens through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.emptyRequests;
      TextView emptyRequests = ViewBindings.findChildViewById(rootView, id);
      if (emptyRequests == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.requestsRv;
      EpoxyRecyclerView requestsRv = ViewBindings.findChildViewById(rootView, id);
      if (requestsRv == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is itself the refresh layout; if
      // rootView is of another type, this cast throws a ClassCastException.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentRequestListBinding((SwipeRefreshLayout) rootView, emptyRequests, progress,
          requestsRv, swipeToRefresh);
    }
    // id still holds the id of the lookup that broke, for example R.id.requestsRv when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
