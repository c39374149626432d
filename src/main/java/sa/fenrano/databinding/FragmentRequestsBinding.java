/*
 * Binds the requests screen layout: a pager, a TabLayout and two tab items. inflate builds the
 * layout and delegates to bind, which finds each view by id in order. bind returns an instance
 * only if all four are present, and otherwise throws with the first missing id.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import sa.fenrano.R;

public final class FragmentRequestsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view a fragment would hand back as its content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtlViewPager pager;

  @NonNull
  public final TabItem tabActive;

  @NonNull
  public final TabItem tabHistory;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlViewPager pager, @NonNull TabItem tabActive, @NonNull TabItem tabHistory,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabActive = tabActive;
    this.tabHistory = tabHistory;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. A requested attach is done by addView below, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestsBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when more than one view is absent. pager
    // is checked first, so it wins.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.pager;
      RtlViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabActive;
      TabItem tabActive = ViewBindings.findChildViewById(rootView, id);
      if (tabActive == null) {
        break missingId;
      }

      id = R.id.tabHistory;
      TabItem tabHistory = ViewBindings.findChildViewById(rootView, id);
      if (tabHistory == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Any other root type causes a ClassCastException
      // here.
      return new FragmentRequestsBinding((ConstraintLayout) rootView, pager, tabActive, tabHistory,
          tabLayout);
    }
    // Turns the failing id into its resource name for the message. An id unknown to these
    // resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
