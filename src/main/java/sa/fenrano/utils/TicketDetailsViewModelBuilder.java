/*
 * Lists the chainable calls available for configuring a TicketDetailsViewModel_ inside Epoxy's
 * build scope: id overloads, bind, unbind and visibility listeners, a span size override and the
 * ticket. Every method returns the builder, so calls can be chained in any order.
 */
package sa.fenrano.utils;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import sa.fenrano.data.entities.Ticket;

/**
 * A builder interface for creating TicketDetailsViewModel.
 */
@EpoxyBuildScope
public interface TicketDetailsViewModelBuilder {

  /**
   * Each id overload turns its arguments into the model's single id, which must differ between
   * models in one controller.
   */
  TicketDetailsViewModelBuilder id(long id);
  TicketDetailsViewModelBuilder id(long id1, long id2);
  TicketDetailsViewModelBuilder id(CharSequence key);
  TicketDetailsViewModelBuilder id(CharSequence key1, CharSequence... key2);
  TicketDetailsViewModelBuilder id(CharSequence key, long id);
  TicketDetailsViewModelBuilder id(Number... ids);

  TicketDetailsViewModelBuilder onBind(OnModelBoundListener<TicketDetailsViewModel_, TicketDetailsView> listener);

  TicketDetailsViewModelBuilder onUnbind(OnModelUnboundListener<TicketDetailsViewModel_, TicketDetailsView> listener);

  TicketDetailsViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TicketDetailsViewModel_, TicketDetailsView> listener);

  TicketDetailsViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TicketDetailsViewModel_, TicketDetailsView> listener);

  TicketDetailsViewModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Sets the ticket shown by the details view.
   */
  TicketDetailsViewModelBuilder ticket(Ticket ticket);

}
