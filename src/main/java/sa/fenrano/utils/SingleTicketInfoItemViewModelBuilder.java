/*
 * Lists the chained setters for a ticket info row model. They set an icon and a title as int
 * values, a String value and a divider flag, together with ids, bind, unbind and visibility
 * listeners, and a span-size override. Each call returns the builder so calls can be chained.
 */
package sa.fenrano.utils;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * The annotation restricts which builder methods can be called inside a nested Epoxy build block,
 * so calls cannot reach an outer scope's builder by mistake.
 */
@EpoxyBuildScope
public interface SingleTicketInfoItemViewModelBuilder {
  /**
   * Takes an int, so the caller passes a numeric identifier rather than a drawable object.
   */
  SingleTicketInfoItemViewModelBuilder icon(int icon);

  SingleTicketInfoItemViewModelBuilder title(int title);

  SingleTicketInfoItemViewModelBuilder value(
      String value);

  /**
   * A boolean flag that turns the divider for this row on or off.
   */
  SingleTicketInfoItemViewModelBuilder hasDivider(boolean hasDivider);

  /**
   * The id overloads each set the row's stable identity, whether from numbers, a pair of longs, or
   * character keys.
   */
  SingleTicketInfoItemViewModelBuilder id(long id);

  SingleTicketInfoItemViewModelBuilder id(long id1, long id2);

  SingleTicketInfoItemViewModelBuilder id(CharSequence key);

  SingleTicketInfoItemViewModelBuilder id(Number... keys);

  SingleTicketInfoItemViewModelBuilder id(CharSequence key1, CharSequence... key2);

  SingleTicketInfoItemViewModelBuilder id(CharSequence key1, long key2);

  SingleTicketInfoItemViewModelBuilder onBind(
      OnModelBoundListener<SingleTicketInfoItemViewModel_, SingleTicketInfoItemView> listener);

  SingleTicketInfoItemViewModelBuilder onUnbind(
      OnModelUnboundListener<SingleTicketInfoItemViewModel_, SingleTicketInfoItemView> listener);

  SingleTicketInfoItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleTicketInfoItemViewModel_, SingleTicketInfoItemView> listener);

  SingleTicketInfoItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleTicketInfoItemViewModel_, SingleTicketInfoItemView> listener);

  /**
   * Replaces how many grid columns the row spans.
   */
  SingleTicketInfoItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
