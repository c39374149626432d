/*
 * Declares the chainable setters for an offer row model. Each call returns the builder, so the
 * offer, id, click handlers, bind and visibility listeners and a span override can all be set in
 * one expression. The click and share handlers each come in two forms: a plain View listener, or
 * an Epoxy listener typed to the model and the view.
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

import sa.fenrano.data.entities.Offer;

/**
 * A Builder interface for {@link SingleOfferViewModel_}.
 */
@EpoxyBuildScope
public interface SingleOfferViewModelBuilder {

  /**
   * The id overloads give the row its identity from a number, a pair of numbers, strings, or a
   * string with a number.
   */
  SingleOfferViewModelBuilder id(long id);

  SingleOfferViewModelBuilder id(long id1, long id2);

  SingleOfferViewModelBuilder id(CharSequence key);

  SingleOfferViewModelBuilder id(CharSequence key1, CharSequence... key2);

  SingleOfferViewModelBuilder id(CharSequence key, long id);

  SingleOfferViewModelBuilder id(Number... ids);

  SingleOfferViewModelBuilder offer(Offer offer);

  SingleOfferViewModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * This form's listener type names the model class as well as the view, so the handler can work
   * with the model whose row was clicked.
   */
  SingleOfferViewModelBuilder clickListener(
      OnModelClickListener<SingleOfferViewModel_, SingleOfferView> clickListener);

  SingleOfferViewModelBuilder shareClickListener(View.OnClickListener shareClickListener);

  SingleOfferViewModelBuilder shareClickListener(
      OnModelClickListener<SingleOfferViewModel_, SingleOfferView> shareClickListener);

  SingleOfferViewModelBuilder onBind(
      OnModelBoundListener<SingleOfferViewModel_, SingleOfferView> onModelBoundListener);

  SingleOfferViewModelBuilder onUnbind(
      OnModelUnboundListener<SingleOfferViewModel_, SingleOfferView> onModelUnboundListener);

  SingleOfferViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleOfferViewModel_, SingleOfferView> onModelVisibilityStateChangedListener);

  SingleOfferViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleOfferViewModel_, SingleOfferView> onModelVisibilityChangedListener);

  /**
   * Takes an Epoxy callback that supplies the row's span size in a grid, in place of a fixed span.
   */
  SingleOfferViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
