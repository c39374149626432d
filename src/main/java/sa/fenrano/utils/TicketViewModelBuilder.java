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

/**
 * A {@link sa.fenrano.utils.TicketViewModel_} builder for the {@link sa.fenrano.utils.TicketView} class.
 */
@EpoxyBuildScope
public interface TicketViewModelBuilder {

  /**
   * Set the ID for this model
   */
  TicketViewModelBuilder id(long id);

  /**
   * Set the ID for this model
   */
  TicketViewModelBuilder id(long id1, long id2);

  /**
   * Set the ID for this model
   */
  TicketViewModelBuilder id(CharSequence key);

  /**
   * Set the ID for this model
   */
  TicketViewModelBuilder id(CharSequence key, long id);

  /**
   * Set the ID for this model
   */
  TicketViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Set the ID for this model
   */
  TicketViewModelBuilder id(Number... keys);

  /**
   * Called after the model is bound to a TicketView.
   */
  TicketViewModelBuilder onBind(
      OnModelBoundListener<TicketViewModel_, TicketView> listener);

  /**
   * Called when the model is unbound from its view.
   */
  TicketViewModelBuilder onUnbind(
      OnModelUnboundListener<TicketViewModel_, TicketView> listener);

  /**
   * Receives the visibility state changes reported for the view.
   */
  TicketViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketViewModel_, TicketView> listener);

  /**
   * Receives the visible size and the percentage of the view that is visible.
   */
  TicketViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketViewModel_, TicketView> listener);

  /**
   * Set a click listener for the view.
   *
   * @param listener The listener to set or null to remove the current listener.
   */
  TicketViewModelBuilder clickListener(View.OnClickListener listener);

  /**
   * Set a click listener for the view that receives the model and the typed view in its callback.
   */
  TicketViewModelBuilder clickListener(
      OnModelClickListener<TicketViewModel_, TicketView> listener);

  /**
   * Lets the caller choose the span size instead of the model's default.
   */
  TicketViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * The ticket shown by the view. Every setter returns this builder so calls can be chained.
   */
  TicketViewModelBuilder ticket(Ticket ticket);
}
