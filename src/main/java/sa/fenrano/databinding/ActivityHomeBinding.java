/*
 * Gives typed access to the home screen layout's views. `inflate` builds the view tree from the
 * layout resource and passes its root to `bind`. `bind` finds the four required children by id and
 * hands them, with the root, to the private constructor. Instances can only come from `bind`, so
 * every field is non-null and fixed once built.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import sa.fenrano.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * This is the view `bind` received, cast to `ConstraintLayout`; `getRoot` returns it, for
   * example to set it as an activity's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView btnOffers;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ImageView btnOffers,
      @NonNull CoordinatorLayout coordinator, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnOffers = btnOffers;
    this.coordinator = coordinator;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false here even when attaching is wanted, so `parent` only supplies layout
    // params. The actual attach is the `addView` call below. When `attachToParent` is true,
    // `parent` must be non-null or `addView` throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Because `id` is set before each lookup, after a break it names the view that failed. If
    // `bottomNavigation` is found but `btnOffers` is not, the message names the `btnOffers`
    // resource.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.btnOffers;
      ImageView btnOffers = ViewBindings.findChildViewById(rootView, id);
      if (btnOffers == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the root view is not a `ConstraintLayout`.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNavigation, btnOffers,
          coordinator, navHostFragment);
    }
    // `getResourceName` turns the integer id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
