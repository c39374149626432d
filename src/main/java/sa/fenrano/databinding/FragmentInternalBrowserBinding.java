/*
 * Holds typed references to a ProgressBar and a WebView that sit under a ConstraintLayout root.
 * Callers either inflate the layout through one of the inflate overloads, which both end in bind,
 * or hand an already inflated root straight to bind. bind resolves each child by id and passes it
 * to the private constructor, so the fields are fixed and non-null once an instance exists.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;

public final class FragmentInternalBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final WebView webView;

  private FragmentInternalBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar webProgress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webProgress = webProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentInternalBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the inflated root gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternalBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. Adding the view afterwards keeps a single path into bind.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_internal_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternalBrowserBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, id names it for the error.
    int id;
    missingId: {
      id = com.cloudtech.fanniapp.R.id.webProgress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root of another class therefore fails
      // with ClassCastException, not the missing-view error.
      return new FragmentInternalBrowserBinding((ConstraintLayout) rootView, webProgress, webView);
    }
    // getResourceName turns the int id left by the failed step into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
