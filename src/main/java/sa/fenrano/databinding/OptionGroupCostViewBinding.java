/*
 * Binds option_group_cost_view, inflated directly into a required parent, to deviceCount and
 * deviceTitle text views and an EpoxyRecyclerView named rvOptions. inflate attaches the layout to
 * parent and binds against that parent, so getRoot returns the caller's own ViewGroup. bind looks
 * up the three ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import sa.fenrano.R;

public final class OptionGroupCostViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView deviceCount;

  @NonNull
  public final TextView deviceTitle;

  /**
   * rvOptions must be an EpoxyRecyclerView in the layout. Any other view type under that id makes
   * bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EpoxyRecyclerView rvOptions;

  private OptionGroupCostViewBinding(@NonNull View rootView, @NonNull TextView deviceCount,
      @NonNull TextView deviceTitle, @NonNull EpoxyRecyclerView rvOptions) {
    this.rootView = rootView;
    this.deviceCount = deviceCount;
    this.deviceTitle = deviceTitle;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionGroupCostViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root without an attach flag attaches the inflated views, which is why
    // bind below searches the parent for them.
    inflater.inflate(R.layout.option_group_cost_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OptionGroupCostViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.deviceCount;
      TextView deviceCount = ViewBindings.findChildViewById(rootView, id);
      if (deviceCount == null) {
        break missingId;
      }

      id = R.id.deviceTitle;
      TextView deviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitle == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      EpoxyRecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      return new OptionGroupCostViewBinding(rootView, deviceCount, deviceTitle, rvOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
