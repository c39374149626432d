/*
 * Epoxy model that builds a TicketView in code and binds a Ticket and an optional click listener
 * to it. A controller configures it through the chained setters, and addTo rejects it unless
 * ticket(...) was called. On a rebind, bind(view, previousModel) pushes only properties that
 * differ from the previous model. handlePostBind then runs the bound callback, checks that binding
 * did not mutate the model, and calls setListeners on the view. Listeners count only by presence
 * in equals and hashCode, so the diff treats a new listener instance as no change.
 */
package sa.fenrano.utils;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import sa.fenrano.data.entities.Ticket;

/**
 * Epoxy model for a TicketView built in code; ticket is required.
 */
public class TicketViewModel_ extends EpoxyModel<TicketView> implements GeneratedModel<TicketView>, TicketViewModelBuilder {

  private OnModelBoundListener<TicketViewModel_, TicketView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TicketViewModel_, TicketView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TicketViewModel_, TicketView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TicketViewModel_, TicketView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that ticket(...) was called; addTo and reset read and clear it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private Ticket ticket_Ticket;
  private View.OnClickListener clickListener_OnClickListener = null;

  /**
   * Adds the model, then rejects it if the required ticket is missing, so a model without a Ticket
   * never reaches bind.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTicket");
    }
  }

  @Override
  public TicketView buildView(ViewGroup parent) {
    // Views come from this method and never from a layout resource; they span the parent's width
    // and wrap their content's height.
    TicketView v = new TicketView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TicketView object, final int position) {
  // Fails if a setter ran between addTo and binding, because the diff was computed from the
  // earlier state.
  validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
      }

  @Override
  public void bind(TicketView object) {
    super.bind(object);
    // The click listener goes in before the ticket; handlePostBind later calls setListeners after
    // both are set.
    object.setClickListener(clickListener_OnClickListener);
    object.setTicket(ticket_Ticket);
  }

  @Override
  public void bind(TicketView object, EpoxyModel previousModel) {
    // Without a previous TicketViewModel_ there is nothing to compare against, so every property
    // is bound.
    if (!(previousModel instanceof TicketViewModel_)) {
      bind(object);
      return;
    }
    TicketViewModel_ that = (TicketViewModel_) previousModel;
    super.bind(object);
    // Listeners are compared by presence only: the view is updated when one model has a listener
    // and the other has none. If both have one, the view keeps the previous model's listener.
    if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // The ticket is rebound only when it differs by equals, and a null on exactly one side counts
    // as a difference.
    if (this.ticket_Ticket != null ? !this.ticket_Ticket.equals(that.ticket_Ticket) : that.ticket_Ticket != null) {
      object.setTicket(ticket_Ticket);
    }
  }

  /**
   * Epoxy calls this after bind. The bound callback fires first, then a check that bind and the
   * callback left the model unchanged, then setListeners on the view.
   */
  @Override
  public void handlePostBind(final TicketView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  object.setListeners();}

  @Override
  public TicketViewModel_ onBind(OnModelBoundListener<TicketViewModel_, TicketView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TicketView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the handler so a recycled view does not keep the click listener of the model it last
    // showed.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public TicketViewModel_ onUnbind(OnModelUnboundListener<TicketViewModel_, TicketView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TicketView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TicketViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TicketViewModel_, TicketView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TicketView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TicketViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TicketViewModel_, TicketView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TicketViewModel_ ticket(Ticket ticket) {
    // A null ticket is rejected here, so a model that passes addTo always binds a non-null Ticket.
    if (ticket == null) {
      throw new IllegalArgumentException("ticket cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    // Each setter calls onMutation, which lets Epoxy detect a change made after the model was
    // added to a controller.
    onMutation();
    this.ticket_Ticket = ticket;
    return this;
  }

  public Ticket ticket() {
    return ticket_Ticket;
  }

  @Override
  public TicketViewModel_ clickListener(OnModelClickListener<TicketViewModel_, TicketView> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // WrappedEpoxyModelClickListener adapts the model-aware listener to a View.OnClickListener,
      // so bind and unbind handle one listener type.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public TicketViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public TicketViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TicketViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TicketViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TicketViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TicketViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TicketViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resources are refused because buildView always constructs the view itself.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TicketViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TicketViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TicketViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TicketViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TicketViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TicketViewModel_ reset() {
    // Clears every listener, the ticket and the assigned bit, so the model must get a new
    // ticket(...) before addTo accepts it again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    ticket_Ticket = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills the full row. In a three-column grid this returns 3 whatever the position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * The diff uses equality to decide whether to rebind. The base class's fields and the ticket
   * must match, and listeners only need to match in being present or absent.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TicketViewModel_)) return false;
    if (!super.equals(o)) return false;
    TicketViewModel_ that = (TicketViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (ticket_Ticket != null ? !ticket_Ticket.equals(that.ticket_Ticket) : that.ticket_Ticket != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 for presence, which agrees with equals. Two models that differ
    // only in which click listener they hold have the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticket_Ticket != null ? ticket_Ticket.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TicketViewModel_{" +
        "ticket_Ticket=" + ticket_Ticket +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }
}
