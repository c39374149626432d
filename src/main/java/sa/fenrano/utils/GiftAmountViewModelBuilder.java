/*
 * Declares the chained setters a caller uses to set up a GiftAmountViewModel_: ids, bind and
 * visibility listeners, span size, the amount and a click listener. Every method returns the
 * builder, so calls can follow one another in one expression.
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

/**
 * Builder for GiftAmountViewModel_. Every setter returns the builder, so calls can be chained.
 */
@EpoxyBuildScope
public interface GiftAmountViewModelBuilder {

  /**
   * The id overloads offer several forms of key, from numbers, char sequences or a mix, for a
   * single model id.
   */
  GiftAmountViewModelBuilder id(long id);

  GiftAmountViewModelBuilder id(long id1, long id2);

  GiftAmountViewModelBuilder id(CharSequence key);

  GiftAmountViewModelBuilder id(CharSequence key1, CharSequence... key2);

  GiftAmountViewModelBuilder id(CharSequence key, long id);

  GiftAmountViewModelBuilder id(Number... ids);

  GiftAmountViewModelBuilder onBind(OnModelBoundListener<GiftAmountViewModel_, GiftAmountView> listener);

  GiftAmountViewModelBuilder onUnbind(OnModelUnboundListener<GiftAmountViewModel_, GiftAmountView> listener);

  GiftAmountViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GiftAmountViewModel_, GiftAmountView> listener);

  GiftAmountViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GiftAmountViewModel_, GiftAmountView> listener);

  GiftAmountViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Sets the SelectableGiftAmount that the row shows.
   */
  GiftAmountViewModelBuilder amount(SelectableGiftAmount amount);

  /**
   * The model-aware form hands the listener the model and the GiftAmountView; the plain form below
   * takes an ordinary View.OnClickListener.
   */
  GiftAmountViewModelBuilder clickListener(OnModelClickListener<GiftAmountViewModel_, GiftAmountView> clickListener);

  GiftAmountViewModelBuilder clickListener(View.OnClickListener clickListener);
}
