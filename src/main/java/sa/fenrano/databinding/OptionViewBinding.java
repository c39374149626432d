/*
 * Holds typed references to the views of the option_view layout: the option toggle, two price
 * labels and a quantity with its increase and decrease buttons. The layout's views go straight
 * into a parent supplied by the caller. inflate adds them to that parent and passes it to bind.
 * bind finds every view by id, so once the binding exists all six fields are set.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;

/**
 * Binds views that live directly inside a caller-supplied parent. getRoot returns that parent.
 */
public final class OptionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final ImageView btnIncrease;

  @NonNull
  public final CompoundButton option;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceAfterDiscount;

  @NonNull
  public final TextView quantity;

  private OptionViewBinding(@NonNull View rootView,
      @NonNull ImageView btnDecrease,
      @NonNull ImageView btnIncrease,
      @NonNull CompoundButton option,
      @NonNull TextView price,
      @NonNull TextView priceAfterDiscount,
      @NonNull TextView quantity) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.option = option;
    this.price = price;
    this.priceAfterDiscount = priceAfterDiscount;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed even with the annotation, as Java code can still pass null, and the views can only be
    // added to an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to the parent during inflation, which is why bind is given the parent
    // itself.
    inflater.inflate(R.layout.option_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OptionViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out keeps the id of the first view not found;
    // the order checked is btnDecrease, btnIncrease, option, price, priceAfterDiscount, quantity.
    missingId: {
      id = R.id.btnDecrease;
      ImageView btnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      ImageView btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.option;
      // Any CompoundButton subclass in the layout, such as a checkbox or radio button, satisfies
      // this field.
      CompoundButton option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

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

      return new OptionViewBinding(rootView, btnDecrease, btnIncrease, option, price, priceAfterDiscount, quantity);
    }
    // The readable resource name in the message says which view the layout lacks, instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
