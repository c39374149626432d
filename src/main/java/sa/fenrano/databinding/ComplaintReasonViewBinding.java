/*
 * Binds a layout whose views are added straight into a caller-supplied parent rather than under a
 * root of their own, so that parent becomes the binding's root. `inflate` requires the parent,
 * inflates into it, then calls `bind` on it. `bind` finds the divider and the checkbox under the
 * parent in that order.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import sa.fenrano.R;

public final class ComplaintReasonViewBinding implements ViewBinding {
  /**
   * This holds the parent given to `inflate`, or whatever view `bind` received. Any `View` is
   * accepted, so no cast is needed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppCompatCheckBox reason;

  private ComplaintReasonViewBinding(@NonNull View rootView, @NonNull View headerDivider,
      @NonNull AppCompatCheckBox reason) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.reason = reason;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintReasonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a `NullPointerException` naming `parent`, since this binding has no detached
    // form.
    Objects.requireNonNull(parent, "parent");
    // The two-argument `inflate` attaches the new views to `parent`. That is why `bind` receives
    // `parent` rather than a separate inflated root.
    inflater.inflate(R.layout.complaint_reason_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ComplaintReasonViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The search covers everything under the parent, including views it held before this
    // inflation.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.reason;
      AppCompatCheckBox reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      return new ComplaintReasonViewBinding(rootView, headerDivider, reason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
