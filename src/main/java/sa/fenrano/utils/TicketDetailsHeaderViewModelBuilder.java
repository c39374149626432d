/*
 * Declares the chained setters for a ticket-details header row: ids in several forms, a flag for
 * showing edit, the ticket, an edit click listener, bind and visibility callbacks, and a span size
 * override. Each setter returns the builder so calls can be chained, and @EpoxyBuildScope marks
 * the interface as a builder scope for Kotlin DSL blocks.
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

import sa.fenrano.data.entities.Ticket;

@EpoxyBuildScope
public interface TicketDetailsHeaderViewModelBuilder {
    TicketDetailsHeaderViewModelBuilder id(CharSequence p0);
    TicketDetailsHeaderViewModelBuilder id(Number... p0);
    TicketDetailsHeaderViewModelBuilder id(long p0, long p1);
    TicketDetailsHeaderViewModelBuilder id(CharSequence p0, long p1);
    TicketDetailsHeaderViewModelBuilder id(CharSequence p0, CharSequence... p1);
    TicketDetailsHeaderViewModelBuilder id(long p0);
    TicketDetailsHeaderViewModelBuilder shouldShowEdit(boolean p0);
    TicketDetailsHeaderViewModelBuilder ticket(Ticket p0);
    /**
     * Two forms of the edit listener: this one receives the model and view on each click, and the
     * next takes a plain View.OnClickListener.
     */
    TicketDetailsHeaderViewModelBuilder editTicketClickListener(OnModelClickListener<TicketDetailsHeaderViewModel_, TicketDetailsHeaderView> p0);
    TicketDetailsHeaderViewModelBuilder editTicketClickListener(View.OnClickListener p0);
    TicketDetailsHeaderViewModelBuilder onBind(OnModelBoundListener<TicketDetailsHeaderViewModel_, TicketDetailsHeaderView> p0);
    TicketDetailsHeaderViewModelBuilder onUnbind(OnModelUnboundListener<TicketDetailsHeaderViewModel_, TicketDetailsHeaderView> p0);
    TicketDetailsHeaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TicketDetailsHeaderViewModel_, TicketDetailsHeaderView> p0);
    TicketDetailsHeaderViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TicketDetailsHeaderViewModel_, TicketDetailsHeaderView> p0);
    TicketDetailsHeaderViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
