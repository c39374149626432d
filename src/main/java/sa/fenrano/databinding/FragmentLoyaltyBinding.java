/*
 * Holds typed references to twenty-two children of a ConstraintLayout root. They include a
 * NestedScrollView, a nested ConstraintLayout, two EpoxyRecyclerViews, several TextViews and plain
 * Views, and a FenranoSquareButton. Both inflate overloads inflate the layout without attaching
 * it, optionally add it to the parent, and hand the root to bind. bind fills one local per child
 * in a fixed order, leaves through the labelled block at the first missing child, and otherwise
 * passes all twenty-two to the private constructor. Instances are immutable, and every field is
 * guaranteed non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoSquareButton;

public final class FragmentLoyaltyBinding implements ViewBinding {
  /**
   * This is the outer layout passed to bind. It is not headerContainer, which is a separate
   * ConstraintLayout found among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FenranoSquareButton btnBack;

  /**
   * Typed as NestedScrollView, so the view under this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView customerName;

  /**
   * divider2, divider3, headerDivider and pointsBackground are typed as plain View. Any widget
   * class under those ids satisfies bind, and only presence is checked.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView expireDateTitle;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView iconTitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final View pointsBackground;

  @NonNull
  public final TextView pointsNumber;

  /**
   * pointsSubTitle and pointsSubtitle are two distinct fields with two distinct ids that differ
   * only in letter case. bind requires both, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final TextView pointsSubTitle;

  @NonNull
  public final TextView pointsSubtitle;

  @NonNull
  public final TextView pointsTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView redeemPartnerPoints;

  @NonNull
  public final TextView redeemPointsTitle;

  /**
   * rvLoyaltyItems and rvPartners are separate EpoxyRecyclerViews, and each is looked up and
   * checked on its own.
   */
  @NonNull
  public final EpoxyRecyclerView rvLoyaltyItems;

  @NonNull
  public final EpoxyRecyclerView rvPartners;

  @NonNull
  public final TextView title;

  /**
   * The parameters are positional and many share a type, such as the eleven TextViews. A reordered
   * argument in bind would compile and silently bind the wrong view to a field.
   */
  private FragmentLoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FenranoSquareButton btnBack, @NonNull NestedScrollView content,
      @NonNull TextView customerName, @NonNull View divider2, @NonNull View divider3,
      @NonNull TextView expireDateTitle, @NonNull TextView expiryDate,
      @NonNull ConstraintLayout headerContainer, @NonNull View headerDivider,
      @NonNull ImageView iconTitle, @NonNull ImageView logo, @NonNull View pointsBackground,
      @NonNull TextView pointsNumber, @NonNull TextView pointsSubTitle,
      @NonNull TextView pointsSubtitle, @NonNull TextView pointsTitle, @NonNull ProgressBar progress,
      @NonNull TextView redeemPartnerPoints, @NonNull TextView redeemPointsTitle,
      @NonNull EpoxyRecyclerView rvLoyaltyItems, @NonNull EpoxyRecyclerView rvPartners,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.content = content;
    this.customerName = customerName;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.expireDateTitle = expireDateTitle;
    this.expiryDate = expiryDate;
    this.headerContainer = headerContainer;
    this.headerDivider = headerDivider;
    this.iconTitle = iconTitle;
    this.logo = logo;
    this.pointsBackground = pointsBackground;
    this.pointsNumber = pointsNumber;
    this.pointsSubTitle = pointsSubTitle;
    this.pointsSubtitle = pointsSubtitle;
    this.pointsTitle = pointsTitle;
    this.progress = progress;
    this.redeemPartnerPoints = redeemPartnerPoints;
    this.redeemPointsTitle = redeemPointsTitle;
    this.rvLoyaltyItems = rvLoyaltyItems;
    this.rvPartners = rvPartners;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer root, so attaching getRoot() to a container brings headerContainer and
    // content along as descendants.
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, id names it for the error.
    int id;
    // The twenty-two lookups run in field declaration order, from btnBack to title. For example,
    // with both logo and rvPartners absent, the block exits at logo, the eleventh step, and the
    // message names logo alone.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.btnBack;
      FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.facebook.R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.expireDateTitle;
      TextView expireDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (expireDateTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.expiryDate;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      // The lookup searches below rootView, so this nested ConstraintLayout is found wherever it
      // sits in the hierarchy, and it is a different object from the root.
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.iconTitle;
      ImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pointsBackground;
      View pointsBackground = ViewBindings.findChildViewById(rootView, id);
      if (pointsBackground == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.pointsNumber;
      TextView pointsNumber = ViewBindings.findChildViewById(rootView, id);
      if (pointsNumber == null) {
        break missingId;
      }

      id = R.id.pointsSubTitle;
      // This lookup and the next use separate ids despite the near-identical names, and each can
      // fail independently.
      TextView pointsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsSubTitle == null) {
        break missingId;
      }

      id = R.id.pointsSubtitle;
      TextView pointsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsSubtitle == null) {
        break missingId;
      }

      id = R.id.pointsTitle;
      TextView pointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.redeemPartnerPoints;
      TextView redeemPartnerPoints = ViewBindings.findChildViewById(rootView, id);
      if (redeemPartnerPoints == null) {
        break missingId;
      }

      id = R.id.redeemPointsTitle;
      TextView redeemPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (redeemPointsTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.rvLoyaltyItems;
      EpoxyRecyclerView rvLoyaltyItems = ViewBindings.findChildViewById(rootView, id);
      if (rvLoyaltyItems == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.rvPartners;
      EpoxyRecyclerView rvPartners = ViewBindings.findChildViewById(rootView, id);
      if (rvPartners == null) {
        break missingId;
      }

      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all twenty-two lookups succeed. A root of another class
      // therefore fails with ClassCastException, not the missing-view error.
      return new FragmentLoyaltyBinding((ConstraintLayout) rootView, btnBack, content, customerName,
          divider2, divider3, expireDateTitle, expiryDate, headerContainer, headerDivider, iconTitle,
          logo, pointsBackground, pointsNumber, pointsSubTitle, pointsSubtitle, pointsTitle,
          progress, redeemPartnerPoints, redeemPointsTitle, rvLoyaltyItems, rvPartners, title);
    }
    // id still holds the step that failed, so the message names exactly one view even when several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
