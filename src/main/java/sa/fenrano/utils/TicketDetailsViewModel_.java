/*
 * Describes one full-width ticket-details row for an Epoxy list, building a TicketDetailsView in
 * code and pushing a Ticket into it. Callers chain setters such as ticket and the listener setters
 * on the model; each setter calls onMutation before storing its value. addTo then requires that
 * ticket was set. Binding passes the ticket to the view, and after a diff bind only when it
 * differs from the previous model's ticket. The stored listeners are called on bind, unbind and
 * visibility events, and reset clears everything back to the unset state.
 */
package sa.fenrano.utils;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import sa.fenrano.data.entities.Ticket;

public class TicketDetailsViewModel_ extends EpoxyModel<TicketDetailsView> implements GeneratedModel<TicketDetailsView>, TicketDetailsViewModelBuilder {
  private OnModelBoundListener<TicketDetailsViewModel_, TicketDetailsView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TicketDetailsViewModel_, TicketDetailsView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TicketDetailsViewModel_, TicketDetailsView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TicketDetailsViewModel_, TicketDetailsView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records whether ticket(...) has been called: ticket sets it, reset clears it, and addTo
   * checks it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Null until ticket(...) is called and again after reset. Because ticket(...) rejects null, it
   * holds a non-null value whenever bit 0 is set.
   */
  private Ticket ticket_Ticket;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The check runs on every add, so a model that never received a ticket fails as soon as it is
    // added to the controller. Without it, the failure would come later, when the view is bound
    // with a null ticket.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTicket");
    }
  }

  @Override
  public TicketDetailsView buildView(ViewGroup parent) {
    TicketDetailsView view = new TicketDetailsView(parent.getContext());
    // Width fills the parent and height follows the view's content. The view is made here in code,
    // which is why both layout methods below throw.
    view.setLayoutParams(
        new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final TicketDetailsView object_epoxyGeneratedModel, final int position) {
    // Fails with this message if the model was edited after it was added to the controller but
    // before binding starts.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TicketDetailsView object) {
    super.bind(object);
    // Full bind: the ticket is always pushed, even if the view already shows an equal one.
    object.setTicket(ticket_Ticket);
  }

  @Override
  public void bind(TicketDetailsView object, EpoxyModel previousModel) {
    // A previous model of another type gives no usable state to compare with, so this falls back
    // to a full bind.
    if (!(previousModel instanceof TicketDetailsViewModel_)) {
      bind(object);
      return;
    }
    TicketDetailsViewModel_ that = (TicketDetailsViewModel_) previousModel;
    super.bind(object);
    // Null-safe inequality test. With old ticket A and a new ticket equal to A, setTicket is
    // skipped and the view keeps its content. With old null and new A, the call is made. With both
    // null, it is skipped.
    if ((ticket_Ticket != null ? !ticket_Ticket.equals(that.ticket_Ticket) : that.ticket_Ticket != null)) {
      object.setTicket(ticket_Ticket);
    }
  }

  @Override
  public void handlePostBind(final TicketDetailsView object_epoxyGeneratedModel, int position) {
    // The bound listener runs before the check below, so a listener that edits this model during
    // binding is caught by the "changed during the bind call" check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object_epoxyGeneratedModel, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TicketDetailsViewModel_ onBind(OnModelBoundListener<TicketDetailsViewModel_, TicketDetailsView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TicketDetailsView object) {
    super.unbind(object);
    // The unbound listener is called only after the base unbind has run.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TicketDetailsViewModel_ onUnbind(
      OnModelUnboundListener<TicketDetailsViewModel_, TicketDetailsView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final TicketDetailsView object_epoxyGeneratedModel) {
    // The user's listener is told about the new state before the base class handles it. The same
    // order is used in onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object_epoxyGeneratedModel, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object_epoxyGeneratedModel);
  }

  @Override
  public TicketDetailsViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketDetailsViewModel_, TicketDetailsView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TicketDetailsView object_epoxyGeneratedModel) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object_epoxyGeneratedModel, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object_epoxyGeneratedModel);
  }

  @Override
  public TicketDetailsViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketDetailsViewModel_, TicketDetailsView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TicketDetailsViewModel_ ticket(Ticket ticket) {
    // Rejecting null here keeps the rule that a set bit 0 means a non-null ticket, which the diff
    // in bind relies on.
    if (ticket == null) {
      throw new IllegalArgumentException("ticket cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.ticket_Ticket = ticket;
    return this;
  }

  /**
   * Plain getter; it returns null while the ticket is unset.
   */
  public Ticket ticket() {
    return ticket_Ticket;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource to inflate, because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TicketDetailsViewModel_ id(long id) {
    // Each id overload only delegates to the base class and returns this, so chained calls keep
    // this class's type.
    super.id(id);
    return this;
  }

  @Override
  public TicketDetailsViewModel_ id(Number... idNumbers) {
    super.id(idNumbers);
    return this;
  }

  @Override
  public TicketDetailsViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TicketDetailsViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TicketDetailsViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TicketDetailsViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TicketDetailsViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TicketDetailsViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TicketDetailsViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TicketDetailsViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TicketDetailsViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TicketDetailsViewModel_ reset() {
    // Clears every listener, the assigned bit and the ticket. After a reset, addTo throws until
    // ticket(...) is called again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    ticket_Ticket = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TicketDetailsViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TicketDetailsViewModel_ that = (TicketDetailsViewModel_) o;
    // Listeners are compared only by being present or absent, never by identity. Two models with
    // equal tickets but different non-null bound listeners count as equal, so a listener change
    // alone does not cause a rebind.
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
    // Same null-safe ticket comparison as in the diff bind.
    if ((ticket_Ticket != null ? !ticket_Ticket.equals(that.ticket_Ticket) : that.ticket_Ticket != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals. Each listener adds 1 or 0 by presence, and the ticket adds its own hash, so
    // equal models hash equally. For example, with only a bound listener set the first step gives
    // 31*base + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticket_Ticket != null ? ticket_Ticket.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the ticket before the base class's own text; the listeners are not shown.
    return "TicketDetailsViewModel_{" +
        "ticket_Ticket=" + ticket_Ticket +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row. In a grid of 3 spans this returns 3 at every position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
