/*
 * Declares the chained setters a controller uses to configure a ComplaintReasonViewModel_ for a
 * ComplaintReasonView item, grouped under EpoxyBuildScope. Each method returns the builder so
 * calls can be chained in one expression.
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

@EpoxyBuildScope
public interface ComplaintReasonViewModelBuilder {

  /**
   * The id overloads give the item its identity from numbers, text or a mix of both.
   */
  ComplaintReasonViewModelBuilder id(long id);

  ComplaintReasonViewModelBuilder id(long id1, long id2);

  ComplaintReasonViewModelBuilder id(CharSequence id);

  ComplaintReasonViewModelBuilder id(CharSequence id1, CharSequence... id2);

  ComplaintReasonViewModelBuilder id(CharSequence key, long id);

  ComplaintReasonViewModelBuilder id(Number... ids);

  ComplaintReasonViewModelBuilder onBind(
      OnModelBoundListener<ComplaintReasonViewModel_, ComplaintReasonView> listener);

  ComplaintReasonViewModelBuilder onUnbind(
      OnModelUnboundListener<ComplaintReasonViewModel_, ComplaintReasonView> listener);

  ComplaintReasonViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ComplaintReasonViewModel_, ComplaintReasonView> listener);

  ComplaintReasonViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComplaintReasonViewModel_, ComplaintReasonView> listener);

  /**
   * reason carries the item's data as a ReasonViewModel, while hasDivider and the click listeners
   * affect presentation and input.
   */
  ComplaintReasonViewModelBuilder reason(ReasonViewModel reason);

  ComplaintReasonViewModelBuilder hasDivider(boolean hasDivider);

  /**
   * The two overloads accept either a listener that receives the model and view or a plain
   * View.OnClickListener.
   */
  ComplaintReasonViewModelBuilder clickListener(
      OnModelClickListener<ComplaintReasonViewModel_, ComplaintReasonView> clickListener);

  ComplaintReasonViewModelBuilder clickListener(View.OnClickListener clickListener);

  ComplaintReasonViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
