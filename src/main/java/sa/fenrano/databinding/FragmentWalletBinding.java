/*
 * Holds typed references to the twenty-two child views of the fragment_wallet layout that the
 * binding resolves, plus the root, so callers reach them as fields instead of doing repeated
 * lookups. There are two ways to get an instance: inflate builds the layout from
 * R.layout.fragment_wallet and hands the new root to bind, or a caller calls bind directly on a
 * root that already exists. bind resolves every id under the root in a fixed order and constructs
 * the binding only when all of them are found. The first missing id aborts with a
 * NullPointerException naming that id. Every field is final and set once in the private
 * constructor, so a binding keeps pointing at the same views for its whole life.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoSquareButton;

/**
 * The constructor is private, so the static inflate and bind methods are the only way to get an
 * instance, and both go through the checks in bind.
 */
public final class FragmentWalletBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, and it is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceTitle;

  /**
   * The field is typed as the app's own FenranoSquareButton. If the layout puts a different widget
   * under btnBack, the assignment in bind throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final FenranoSquareButton btnBack;

  @NonNull
  public final MaterialButton btnRecharge;

  @NonNull
  public final MaterialButton btnRechargeWithVoucher;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final EditText editVoucher;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView iconTitle;

  @NonNull
  public final ConstraintLayout madaPay;

  @NonNull
  public final TextView paymentMethods;

  @NonNull
  public final ConstraintLayout paymentMethodsContainer;

  @NonNull
  public final TextView paymentMethodsTitle;

  @NonNull
  public final TextView pointsSubTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout stcPay;

  @NonNull
  public final ConstraintLayout tamaraPay;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout voucherContainer;

  @NonNull
  public final TextView voucherTitle;

  /**
   * The constructor only stores references and checks nothing, so every argument must already have
   * been verified as non-null, which bind does before calling it.
   */
  private FragmentWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balance,
      @NonNull TextView balanceTitle, @NonNull FenranoSquareButton btnBack,
      @NonNull MaterialButton btnRecharge, @NonNull MaterialButton btnRechargeWithVoucher,
      @NonNull NestedScrollView content, @NonNull EditText editAmount, @NonNull EditText editVoucher,
      @NonNull ConstraintLayout headerContainer, @NonNull View headerDivider,
      @NonNull ImageView iconTitle, @NonNull ConstraintLayout madaPay,
      @NonNull TextView paymentMethods, @NonNull ConstraintLayout paymentMethodsContainer,
      @NonNull TextView paymentMethodsTitle, @NonNull TextView pointsSubTitle,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout stcPay,
      @NonNull ConstraintLayout tamaraPay, @NonNull TextView title,
      @NonNull ConstraintLayout voucherContainer, @NonNull TextView voucherTitle) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceTitle = balanceTitle;
    this.btnBack = btnBack;
    this.btnRecharge = btnRecharge;
    this.btnRechargeWithVoucher = btnRechargeWithVoucher;
    this.content = content;
    this.editAmount = editAmount;
    this.editVoucher = editVoucher;
    this.headerContainer = headerContainer;
    this.headerDivider = headerDivider;
    this.iconTitle = iconTitle;
    this.madaPay = madaPay;
    this.paymentMethods = paymentMethods;
    this.paymentMethodsContainer = paymentMethodsContainer;
    this.paymentMethodsTitle = paymentMethodsTitle;
    this.pointsSubTitle = pointsSubTitle;
    this.progress = progress;
    this.stcPay = stcPay;
    this.tamaraPay = tamaraPay;
    this.title = title;
    this.voucherContainer = voucherContainer;
    this.voucherTitle = voucherTitle;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, so callers can use ConstraintLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing null and false means no parent supplies layout params for the root and nothing is
   * attached.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent build layout params for the new root,
    // but the inflater returns the layout's own root instead of parent. That keeps what bind
    // receives correct; the attach happens separately below.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all the ids, or the cast or a lookup fails. For
   * example, if btnRecharge is absent, the lookups for balance, balanceTitle and btnBack succeed,
   * id is left at R.id.btnRecharge, the break skips the remaining lookups, and the exception names
   * that resource.
   */
  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labeled block serves as a jump target. A full pass returns from inside it, so the code
    // after the block is reached only through a break, with id holding the lookup that failed.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceTitle;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.btnBack;
      FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      MaterialButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btnRechargeWithVoucher;
      MaterialButton btnRechargeWithVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeWithVoucher == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editAmount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.editVoucher;
      EditText editVoucher = ViewBindings.findChildViewById(rootView, id);
      if (editVoucher == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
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

      id = R.id.madaPay;
      ConstraintLayout madaPay = ViewBindings.findChildViewById(rootView, id);
      if (madaPay == null) {
        break missingId;
      }

      id = R.id.paymentMethods;
      TextView paymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethods == null) {
        break missingId;
      }

      id = R.id.paymentMethodsContainer;
      ConstraintLayout paymentMethodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodsTitle;
      TextView paymentMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsTitle == null) {
        break missingId;
      }

      id = R.id.pointsSubTitle;
      TextView pointsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsSubTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.stcPay;
      ConstraintLayout stcPay = ViewBindings.findChildViewById(rootView, id);
      if (stcPay == null) {
        break missingId;
      }

      id = R.id.tamaraPay;
      ConstraintLayout tamaraPay = ViewBindings.findChildViewById(rootView, id);
      if (tamaraPay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voucherContainer;
      ConstraintLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = R.id.voucherTitle;
      TextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many neighbours share
      // a type, such as the TextViews and ConstraintLayouts, so a swap would still compile and
      // wire the wrong view to a field.
      return new FragmentWalletBinding((ConstraintLayout) rootView, balance, balanceTitle, btnBack,
          btnRecharge, btnRechargeWithVoucher, content, editAmount, editVoucher, headerContainer,
          headerDivider, iconTitle, madaPay, paymentMethods, paymentMethodsContainer,
          paymentMethodsTitle, pointsSubTitle, progress, stcPay, tamaraPay, title,
          voucherContainer, voucherTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
