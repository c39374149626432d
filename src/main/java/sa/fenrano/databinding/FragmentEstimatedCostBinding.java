/*
 * Inflates fragment_estimated_cost and binds twenty-nine of its views into a ViewBinding. These
 * include text views, three progress bars, a promo-code editor, a switch and an EpoxyRecyclerView.
 * The one-argument inflate delegates to the three-argument form. That form inflates without
 * attaching, optionally adds the root to parent, and passes it to bind. bind walks the ids in a
 * fixed order and stops at the first view it cannot find, reporting that id's resource name in a
 * NullPointerException. Otherwise it builds the binding through the private constructor, and
 * getRoot returns the same root that bind searched.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoEditText;
import sa.fenrano.utils.FenranoSquareButton;

public final class FragmentEstimatedCostBinding implements ViewBinding {
  /**
   * The root that bind searched. It is kept private and exposed only through getRoot, whose return
   * type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view below is non-null and fixed for the life of the binding, because bind
   * refuses to construct one while any lookup returns null.
   */
  @NonNull
  public final View bottomBackground;

  @NonNull
  public final FenranoSquareButton btnBack;

  @NonNull
  public final TextView btnCreateRequest;

  @NonNull
  public final View btnPromoCode;

  @NonNull
  public final TextView cash;

  @NonNull
  public final ProgressBar createRequestProgressbar;

  @NonNull
  public final FenranoEditText editPromoCode;

  @NonNull
  public final TextView estimatedCost;

  @NonNull
  public final TextView estimatedCostBeforeDiscount;

  @NonNull
  public final ConstraintLayout estimatedCostContainer;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView hintPromoCode;

  @NonNull
  public final TextView partsCostNote;

  @NonNull
  public final ImageView paymentMethod;

  @NonNull
  public final ConstraintLayout paymentMethodContainer;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout promoCodeContainer;

  @NonNull
  public final TextView promoCodeDetails;

  @NonNull
  public final ProgressBar promoProgressbar;

  @NonNull
  public final ImageView promoSuccess;

  @NonNull
  public final EpoxyRecyclerView rvOptionGroups;

  @NonNull
  public final TextView sumTitle;

  @NonNull
  public final TextView sumValue;

  @NonNull
  public final TextView titleDetails;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final SwitchCompat useWalletSwitch;

  @NonNull
  public final TextView vatTitle;

  @NonNull
  public final TextView vatValue;

  /**
   * Private, so every instance comes from bind after all twenty-nine lookups have succeeded.
   */
  private FragmentEstimatedCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBackground, @NonNull FenranoSquareButton btnBack,
      @NonNull TextView btnCreateRequest, @NonNull View btnPromoCode, @NonNull TextView cash,
      @NonNull ProgressBar createRequestProgressbar, @NonNull FenranoEditText editPromoCode,
      @NonNull TextView estimatedCost, @NonNull TextView estimatedCostBeforeDiscount,
      @NonNull ConstraintLayout estimatedCostContainer, @NonNull View headerDivider,
      @NonNull TextView hintPromoCode, @NonNull TextView partsCostNote,
      @NonNull ImageView paymentMethod, @NonNull ConstraintLayout paymentMethodContainer,
      @NonNull TextView paymentMethodTitle, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout promoCodeContainer, @NonNull TextView promoCodeDetails,
      @NonNull ProgressBar promoProgressbar, @NonNull ImageView promoSuccess,
      @NonNull EpoxyRecyclerView rvOptionGroups, @NonNull TextView sumTitle,
      @NonNull TextView sumValue, @NonNull TextView titleDetails, @NonNull TextView totalTitle,
      @NonNull SwitchCompat useWalletSwitch, @NonNull TextView vatTitle,
      @NonNull TextView vatValue) {
    this.rootView = rootView;
    this.bottomBackground = bottomBackground;
    this.btnBack = btnBack;
    this.btnCreateRequest = btnCreateRequest;
    this.btnPromoCode = btnPromoCode;
    this.cash = cash;
    this.createRequestProgressbar = createRequestProgressbar;
    this.editPromoCode = editPromoCode;
    this.estimatedCost = estimatedCost;
    this.estimatedCostBeforeDiscount = estimatedCostBeforeDiscount;
    this.estimatedCostContainer = estimatedCostContainer;
    this.headerDivider = headerDivider;
    this.hintPromoCode = hintPromoCode;
    this.partsCostNote = partsCostNote;
    this.paymentMethod = paymentMethod;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethodTitle = paymentMethodTitle;
    this.progress = progress;
    this.promoCodeContainer = promoCodeContainer;
    this.promoCodeDetails = promoCodeDetails;
    this.promoProgressbar = promoProgressbar;
    this.promoSuccess = promoSuccess;
    this.rvOptionGroups = rvOptionGroups;
    this.sumTitle = sumTitle;
    this.sumValue = sumValue;
    this.titleDetails = titleDetails;
    this.totalTitle = totalTitle;
    this.useWalletSwitch = useWalletSwitch;
    this.vatTitle = vatTitle;
    this.vatValue = vatValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimatedCostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes, and it is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstimatedCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root itself rather than parent.
    // parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_estimated_cost, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this line throws
      // NullPointerException before binding starts.
      parent.addView(root);
    }
    // Attachment happens before bind. A layout missing a required view leaves the root added to
    // parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentEstimatedCostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is rewritten before each lookup. When the block is left by break, it therefore holds
      // the id of the first view not found in this order.
      id = R.id.bottomBackground;
      // Views typed as plain View, such as this one, btnPromoCode and headerDivider, accept any
      // view class. Only a missing id can fail them.
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      // Some ids come from com.cloudtech.fanniapp.R rather than sa.fenrano.R. The lookup compares
      // only the integer value.
      id = com.cloudtech.fanniapp.R.id.btnBack;
      FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.btnCreateRequest;
      TextView btnCreateRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRequest == null) {
        break missingId;
      }

      id = R.id.btnPromoCode;
      View btnPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (btnPromoCode == null) {
        break missingId;
      }

      id = R.id.cash;
      TextView cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.createRequestProgressbar;
      // Views declared with a narrower type fail with ClassCastException at the assignment if the
      // layout holds a different class under the same id. That error bypasses the missing-id
      // message.
      ProgressBar createRequestProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (createRequestProgressbar == null) {
        break missingId;
      }

      id = R.id.editPromoCode;
      FenranoEditText editPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (editPromoCode == null) {
        break missingId;
      }

      id = R.id.estimatedCost;
      TextView estimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (estimatedCost == null) {
        break missingId;
      }

      id = R.id.estimatedCostBeforeDiscount;
      TextView estimatedCostBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (estimatedCostBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.estimatedCostContainer;
      ConstraintLayout estimatedCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (estimatedCostContainer == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.hintPromoCode;
      TextView hintPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (hintPromoCode == null) {
        break missingId;
      }

      id = R.id.partsCostNote;
      TextView partsCostNote = ViewBindings.findChildViewById(rootView, id);
      if (partsCostNote == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      ImageView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentMethodContainer;
      ConstraintLayout paymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodTitle;
      TextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.promoCodeContainer;
      ConstraintLayout promoCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeContainer == null) {
        break missingId;
      }

      id = R.id.promoCodeDetails;
      TextView promoCodeDetails = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeDetails == null) {
        break missingId;
      }

      id = R.id.promoProgressbar;
      ProgressBar promoProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (promoProgressbar == null) {
        break missingId;
      }

      id = R.id.promoSuccess;
      ImageView promoSuccess = ViewBindings.findChildViewById(rootView, id);
      if (promoSuccess == null) {
        break missingId;
      }

      id = R.id.rvOptionGroups;
      EpoxyRecyclerView rvOptionGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionGroups == null) {
        break missingId;
      }

      id = R.id.sumTitle;
      TextView sumTitle = ViewBindings.findChildViewById(rootView, id);
      if (sumTitle == null) {
        break missingId;
      }

      id = R.id.sumValue;
      TextView sumValue = ViewBindings.findChildViewById(rootView, id);
      if (sumValue == null) {
        break missingId;
      }

      id = R.id.titleDetails;
      TextView titleDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleDetails == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.useWalletSwitch;
      // The layout's view must be a SwitchCompat or a subclass of it. A platform Switch is not a
      // subclass and would fail the cast.
      SwitchCompat useWalletSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useWalletSwitch == null) {
        break missingId;
      }

      id = R.id.vatTitle;
      TextView vatTitle = ViewBindings.findChildViewById(rootView, id);
      if (vatTitle == null) {
        break missingId;
      }

      id = R.id.vatValue;
      TextView vatValue = ViewBindings.findChildViewById(rootView, id);
      if (vatValue == null) {
        break missingId;
      }

      // Arguments are positional and many share the type TextView, so swapping two still compiles
      // but binds the wrong view to a field. The order must match the constructor's parameters.
      // The root cast runs only after every lookup has passed and throws ClassCastException for a
      // non-ConstraintLayout root.
      return new FragmentEstimatedCostBinding((ConstraintLayout) rootView, bottomBackground, btnBack,
          btnCreateRequest, btnPromoCode, cash, createRequestProgressbar, editPromoCode,
          estimatedCost, estimatedCostBeforeDiscount, estimatedCostContainer, headerDivider,
          hintPromoCode, partsCostNote, paymentMethod, paymentMethodContainer, paymentMethodTitle,
          progress, promoCodeContainer, promoCodeDetails, promoProgressbar, promoSuccess,
          rvOptionGroups, sumTitle, sumValue, titleDetails, totalTitle, useWalletSwitch, vatTitle,
          vatValue);
    }
    // Turns the integer id into a package:type/entry name for the message, for example
    // "<package>:id/vatValue" when vatValue is absent. An id unknown to the resources throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a caller guarding against a mismatched layout has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
