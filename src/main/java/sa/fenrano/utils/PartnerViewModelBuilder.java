/*
 * Declares the chainable setters that PartnerViewModel_ offers for building a Partner row: id
 * overloads, span size, the partner value, bind, unbind and visibility callbacks, and click
 * listeners. Each method returns the builder, so calls can be chained in a single expression.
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

import sa.fenrano.data.entities.Partner;

/**
 * A builder interface to build an object using the setter style methods.
 *
 * <p>
 * This is implemented by {@link PartnerViewModel_}. You can use it to chain
 * together setter calls in a more readable style.
 */
@EpoxyBuildScope
public interface PartnerViewModelBuilder {
  /**
   * The id overloads accept numbers, strings, or a mix of the two to form the model's identity.
   */
  PartnerViewModelBuilder id(long id);

  PartnerViewModelBuilder id(long id1, long id2);

  PartnerViewModelBuilder id(CharSequence id);

  PartnerViewModelBuilder id(CharSequence id1, long id2);

  PartnerViewModelBuilder id(CharSequence id1, CharSequence... idN);

  PartnerViewModelBuilder id(Number... ids);

  PartnerViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Supplies the Partner entity that the row displays.
   */
  PartnerViewModelBuilder partner(Partner partner);

  PartnerViewModelBuilder onBind(
      OnModelBoundListener<PartnerViewModel_, PartnerView> listener);

  PartnerViewModelBuilder onUnbind(
      OnModelUnboundListener<PartnerViewModel_, PartnerView> listener);

  PartnerViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PartnerViewModel_, PartnerView> listener);

  PartnerViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PartnerViewModel_, PartnerView> listener);

  /**
   * Two overloads are offered: one takes a listener that receives the model and view, the other a
   * plain View.OnClickListener.
   */
  PartnerViewModelBuilder clickListener(
      OnModelClickListener<PartnerViewModel_, PartnerView> listener);

  PartnerViewModelBuilder clickListener(View.OnClickListener clickListener);
}
