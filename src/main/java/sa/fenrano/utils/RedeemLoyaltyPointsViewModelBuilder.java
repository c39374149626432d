/*
 * Declares the chained setters used to set up a RedeemLoyaltyPointsViewModel_: ids, bind and
 * visibility listeners, span size, the RedeemPointsEstimation to show, and a click listener. Each
 * method returns the builder, so a caller can set several values in one chain before the model is
 * added.
 */
package sa.fenrano.utils;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import sa.fenrano.data.entities.RedeemPointsEstimation;

/**
 * Builder for RedeemLoyaltyPointsViewModel_. Every setter returns the builder, so calls can be chained.
 */
@EpoxyBuildScope
public interface RedeemLoyaltyPointsViewModelBuilder {

  /**
   * These overloads accept a numeric, textual or mixed key, any of which serves as the model's id.
   */
  RedeemLoyaltyPointsViewModelBuilder id(long id);

  RedeemLoyaltyPointsViewModelBuilder id(long id1, long id2);

  RedeemLoyaltyPointsViewModelBuilder id(CharSequence key);

  RedeemLoyaltyPointsViewModelBuilder id(CharSequence key1, CharSequence... key2);

  RedeemLoyaltyPointsViewModelBuilder id(CharSequence key, long id);

  RedeemLoyaltyPointsViewModelBuilder id(Number... ids);

  /**
   * Lifecycle and visibility listeners receive the RedeemLoyaltyPointsViewModel_ together with its
   * RedeemLoyaltyPointsView.
   */
  RedeemLoyaltyPointsViewModelBuilder onBind(OnModelBoundListener<RedeemLoyaltyPointsViewModel_, RedeemLoyaltyPointsView> listener);

  RedeemLoyaltyPointsViewModelBuilder onUnbind(OnModelUnboundListener<RedeemLoyaltyPointsViewModel_, RedeemLoyaltyPointsView> listener);

  RedeemLoyaltyPointsViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RedeemLoyaltyPointsViewModel_, RedeemLoyaltyPointsView> listener);

  RedeemLoyaltyPointsViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RedeemLoyaltyPointsViewModel_, RedeemLoyaltyPointsView> listener);

  RedeemLoyaltyPointsViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Supplies the estimation that the row displays.
   */
  RedeemLoyaltyPointsViewModelBuilder pointsEstimation(RedeemPointsEstimation pointsEstimation);

  /**
   * The model-aware form receives the model and view on a click; the overload below takes a plain
   * View.OnClickListener.
   */
  RedeemLoyaltyPointsViewModelBuilder clickListener(OnModelClickListener<RedeemLoyaltyPointsViewModel_, RedeemLoyaltyPointsView> clickListener);

  RedeemLoyaltyPointsViewModelBuilder clickListener(View.OnClickListener clickListener);
}
