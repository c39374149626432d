/*
 * Binds the option_cost_view layout to four TextViews: price, priceAfterDiscount, quantity and
 * title. Its views are inflated straight into a parent the caller supplies. inflate adds the views
 * to that parent and then runs bind on the parent itself, so the binding's root is the caller's
 * ViewGroup, not a view created here. bind resolves the four ids in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;

public final class OptionCostViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceAfterDiscount;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView title;

  private OptionCostViewBinding(@NonNull View rootView, @NonNull TextView price,
      @NonNull TextView priceAfterDiscount, @NonNull TextView quantity, @NonNull TextView title) {
    this.rootView = rootView;
    this.price = price;
    this.priceAfterDiscount = priceAfterDiscount;
    this.quantity = quantity;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag. parent is mandatory because the
   * inflated views are added into it, and the explicit check turns a null parent into a
   * NullPointerException naming it.
   */
  @NonNull
  public static OptionCostViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The returned view is parent itself, so it is not kept.
    inflater.inflate(R.layout.option_cost_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OptionCostViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceAfterDiscount;
      TextView priceAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceAfterDiscount == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View holding the four ids can serve as the root.
      return new OptionCostViewBinding(rootView, price, priceAfterDiscount, quantity, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
