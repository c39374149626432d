/*
 * Binds the fragment_ticket_list layout, whose root is a SwipeRefreshLayout, into typed final
 * fields. inflate creates the tree unattached, optionally adds it to the parent, then calls bind.
 * bind checks seven children by id in order and throws naming the first missing one. Unlike the
 * other fields, swipeToRefresh is not looked up: it is the root view itself, so getRoot and
 * swipeToRefresh return the same object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoSquareButton;

/**
 * Only bind can construct an instance, so each public field holds a view already confirmed to
 * exist.
 */
public final class FragmentTicketListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FenranoSquareButton btnBack;

  @NonNull
  public final TextView emptyTickets;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView iconTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EpoxyRecyclerView rvTickets;

  /**
   * The same object as rootView, exposed publicly under a second name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView title;

  private FragmentTicketListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FenranoSquareButton btnBack, @NonNull TextView emptyTickets,
      @NonNull View headerDivider, @NonNull ImageView iconTitle, @NonNull ProgressBar progress,
      @NonNull EpoxyRecyclerView rvTickets, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.emptyTickets = emptyTickets;
    this.headerDivider = headerDivider;
    this.iconTitle = iconTitle;
    this.progress = progress;
    this.rvTickets = rvTickets;
    this.swipeToRefresh = swipeToRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params until it
    // is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the SwipeRefreshLayout root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_ticket_list, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the most recent search, so a break reports exactly the view that
    // was not found. For example, a missing rvTickets is reported after btnBack through progress
    // succeeded.
    missingId: {
      id = R.id.btnBack;
      FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.emptyTickets;
      TextView emptyTickets = ViewBindings.findChildViewById(rootView, id);
      if (emptyTickets == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.iconTitle;
      ImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvTickets;
      EpoxyRecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup, so there is no null check or break here. If
      // the root is not a SwipeRefreshLayout, this cast throws ClassCastException before title is
      // even searched.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and swipeToRefresh are passed the same object.
      return new FragmentTicketListBinding((SwipeRefreshLayout) rootView, btnBack, emptyTickets,
          headerDivider, iconTitle, progress, rvTickets, swipeToRefresh, title);
    }
    // Only reached via a break; the resource name of the failing id is placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
