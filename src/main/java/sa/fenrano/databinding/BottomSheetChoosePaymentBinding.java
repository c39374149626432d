/*
 * Binds the payment-choice bottom sheet layout, exposing a card icon, a plain view, a title and
 * four `PaymentMethodView` rows as typed fields. `inflate` creates the view tree from the layout
 * resource, optionally attaches it, and then defers to `bind`. `bind` resolves each child by id in
 * a fixed order and either builds the binding or throws on the first absent view. Instances keep
 * no state beyond the views found at bind time.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;
import sa.fenrano.utils.PaymentMethodView;

public final class BottomSheetChoosePaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final PaymentMethodView cashPay;

  @NonNull
  public final PaymentMethodView madaPay;

  /**
   * Typed as plain `View`, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View rectIcon;

  @NonNull
  public final PaymentMethodView stcPay;

  @NonNull
  public final PaymentMethodView tamaraPay;

  @NonNull
  public final TextView title;

  private BottomSheetChoosePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardIcon, @NonNull PaymentMethodView cashPay,
      @NonNull PaymentMethodView madaPay, @NonNull View rectIcon,
      @NonNull PaymentMethodView stcPay, @NonNull PaymentMethodView tamaraPay,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cashPay = cashPay;
    this.madaPay = madaPay;
    this.rectIcon = rectIcon;
    this.stcPay = stcPay;
    this.tamaraPay = tamaraPay;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChoosePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChoosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` only lends layout params because `attachToRoot` is false; attaching happens through
    // `addView`. `parent` must be non-null whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.bottom_sheet_choose_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChoosePaymentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run in field order, with `id` updated before each one. Suppose `cardIcon`,
    // `cashPay`, `madaPay` and `rectIcon` are found but `stcPay` is not: `id` is left at
    // `stcPay`'s id, and the `tamaraPay` and `title` lookups never run.
    missingId: {
      id = R.id.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.cashPay;
      // The generic lookup result is cast on assignment. A view of another class under this id
      // raises `ClassCastException` instead of the missing-view error.
      PaymentMethodView cashPay = ViewBindings.findChildViewById(rootView, id);
      if (cashPay == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.madaPay;
      PaymentMethodView madaPay = ViewBindings.findChildViewById(rootView, id);
      if (madaPay == null) {
        break missingId;
      }

      id = R.id.rectIcon;
      View rectIcon = ViewBindings.findChildViewById(rootView, id);
      if (rectIcon == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.stcPay;
      PaymentMethodView stcPay = ViewBindings.findChildViewById(rootView, id);
      if (stcPay == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.tamaraPay;
      PaymentMethodView tamaraPay = ViewBindings.findChildViewById(rootView, id);
      if (tamaraPay == null) {
        break missingId;
      }

      // This id constant comes from another package's R class. The lookup succeeds only if the
      // layout's title view carries that same integer.
      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout`, or this cast throws.
      return new BottomSheetChoosePaymentBinding((ConstraintLayout) rootView, cardIcon, cashPay,
          madaPay, rectIcon, stcPay, tamaraPay, title);
    }
    // The resource name of the last id tried becomes part of the `NullPointerException` message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
