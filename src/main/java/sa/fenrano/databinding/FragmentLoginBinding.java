/*
 * Holds typed references to the children of a ConstraintLayout root: two TextViews, an ImageView,
 * a ProgressBar, a FenranoButton and a FenranoEditText. Both inflate overloads build the view
 * hierarchy and then defer to bind, which can also be called on a root inflated elsewhere. bind
 * looks up the six children in a fixed order and stops at the first absent one. Only after all six
 * are found does it construct the immutable holder.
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

import sa.fenrano.R;
import sa.fenrano.utils.FenranoButton;
import sa.fenrano.utils.FenranoEditText;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flag;

  @NonNull
  public final TextView info;

  @NonNull
  public final FenranoButton loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FenranoEditText username;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is
   * non-null from then on.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView flag,
      @NonNull TextView info, @NonNull FenranoButton loginButton, @NonNull ImageView logo,
      @NonNull ProgressBar progress, @NonNull FenranoEditText username) {
    this.rootView = rootView;
    this.flag = flag;
    this.info = info;
    this.loginButton = loginButton;
    this.logo = logo;
    this.progress = progress;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. Attaching happens afterwards only when asked,
    // and a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, id names it for the error.
    int id;
    // Lookups run as flag, info, loginButton, logo, progress, username. For example, if info and
    // logo are both absent, the block exits at info, and the exception names only info.
    missingId: {
      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.loginButton;
      // The lookup is generic, so the result is cast implicitly on assignment. A view of another
      // class under this id throws ClassCastException here, not the missing-view error.
      FenranoButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.username;
      FenranoEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. flag and info are both
      // TextViews, so swapping them would still compile.
      return new FragmentLoginBinding((ConstraintLayout) rootView, flag, info, loginButton, logo,
          progress, username);
    }
    // If the id has no resource entry, getResourceName throws Resources.NotFoundException instead
    // of producing a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
