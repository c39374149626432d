/*
 * Describes one list row for an Epoxy controller that shows a ticket header. The model holds a
 * required Ticket, a flag for showing edit, and an optional edit click listener. It builds a
 * full-width TicketDetailsHeaderView in code and pushes these values onto that view when bound.
 * Each setter calls onMutation and returns this so calls can be chained, and addTo rejects a model
 * whose ticket was never set. equals and hashCode compare the ticket and the flag by value but
 * compare listeners only by whether they are present, and the two-argument bind follows the same
 * rule.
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

public class TicketDetailsHeaderViewModel_ extends com.airbnb.epoxy.EpoxyModel<TicketDetailsHeaderView> implements GeneratedModel<TicketDetailsHeaderView>, TicketDetailsHeaderViewModelBuilder {
  private OnModelBoundListener<TicketDetailsHeaderViewModel_, TicketDetailsHeaderView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TicketDetailsHeaderViewModel_, TicketDetailsHeaderView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TicketDetailsHeaderViewModel_, TicketDetailsHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TicketDetailsHeaderViewModel_, TicketDetailsHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that ticket(...) has been called; addTo checks it and reset clears it, and no
   * other bit is read or set here.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private Ticket ticket;

  /**
   * Starts false and reset puts it back to false, so a header hides edit unless
   * shouldShowEdit(true) is called.
   */
  private boolean shouldShowEdit_Boolean = false;

  private View.OnClickListener editTicketClickListener_OnClickListener = null;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model is added, so a model with no ticket fails when it is added
    // rather than later when it is bound.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTicket");
    }
  }


  @Override
  public TicketDetailsHeaderView buildView(ViewGroup parent) {
    // The view is built from the parent's context with no layout resource, which is why
    // getDefaultLayout and layout(int) both throw.
    TicketDetailsHeaderView v =  new TicketDetailsHeaderView(parent.getContext());
    // MATCH_PARENT width with WRAP_CONTENT height makes the header span the row and size to its
    // content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TicketDetailsHeaderView object, final int position) {
    // Compares the model's current state with its state when added, so any setter called after
    // addTo fails here before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(TicketDetailsHeaderView object) {
    super.bind(object);
    object.setShouldShowEdit(shouldShowEdit_Boolean);
    object.setTicket(ticket);
    object.setEditTicketClickListener(editTicketClickListener_OnClickListener);
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public void bind(TicketDetailsHeaderView object, EpoxyModel previousModel) {
    // A previous model of another type gives no usable values to compare, so every property is
    // set.
    if (!(previousModel instanceof TicketDetailsHeaderViewModel_)) {
      bind(object);
      return;
    }
    TicketDetailsHeaderViewModel_ that = (TicketDetailsHeaderViewModel_) previousModel;
    super.bind(object);
    if (shouldShowEdit_Boolean != that.shouldShowEdit_Boolean) {
      object.setShouldShowEdit(shouldShowEdit_Boolean);
    }
    // Null-safe equality: two null tickets count as equal, and a null on one side only counts as a
    // change.
    if ((ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)) {
      object.setTicket(ticket);
    }
    // Listeners are compared only by presence, matching equals, so replacing one non-null listener
    // with another does not call the setter here.
    if ((editTicketClickListener_OnClickListener == null) != (that.editTicketClickListener_OnClickListener == null)) {
      object.setEditTicketClickListener(editTicketClickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final TicketDetailsHeaderView object, int position) {
    // The bound listener runs before the second mutation check, so a listener that changes this
    // model makes that check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // setListeners runs after every full or partial bind, once the ticket, flag and listener are
    // already on the view.
    object.setListeners();
  }

  public TicketDetailsHeaderViewModel_ onBind(OnModelBoundListener<TicketDetailsHeaderViewModel_, TicketDetailsHeaderView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TicketDetailsHeaderView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the click listener on unbind stops a recycled view from keeping this model's
    // listener.
    object.setEditTicketClickListener(null);
  }

  public TicketDetailsHeaderViewModel_ onUnbind(OnModelUnboundListener<TicketDetailsHeaderViewModel_, TicketDetailsHeaderView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TicketDetailsHeaderView object) {
    // The user listener runs before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public TicketDetailsHeaderViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TicketDetailsHeaderViewModel_, TicketDetailsHeaderView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TicketDetailsHeaderView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public TicketDetailsHeaderViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TicketDetailsHeaderViewModel_, TicketDetailsHeaderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public TicketDetailsHeaderViewModel_ ticket(Ticket ticket) {
    // Null is rejected before bit 0 is set, so a failed call leaves the ticket still counted as
    // unassigned.
    if (ticket == null) {
      throw new IllegalArgumentException("ticket cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.ticket = ticket;
    return this;
  }

  public Ticket ticket() {
    return ticket;
  }

  public TicketDetailsHeaderViewModel_ shouldShowEdit(boolean shouldShowEdit) {
    onMutation();
    this.shouldShowEdit_Boolean = shouldShowEdit;
    return this;
  }

  public boolean shouldShowEdit() {
    return shouldShowEdit_Boolean;
  }

  /**
   * Wraps the model click listener so it receives this model and view on click, while null clears
   * any listener already stored.
   */
  public TicketDetailsHeaderViewModel_ editTicketClickListener(
      OnModelClickListener<TicketDetailsHeaderViewModel_, TicketDetailsHeaderView> editTicketClickListener) {
    onMutation();
    if (editTicketClickListener == null) {
      this.editTicketClickListener_OnClickListener = null;
    } else {
      this.editTicketClickListener_OnClickListener
          = new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(editTicketClickListener);
    }
    return this;
  }

  public TicketDetailsHeaderViewModel_ editTicketClickListener(View.OnClickListener editTicketClickListener) {
    onMutation();
    this.editTicketClickListener_OnClickListener = editTicketClickListener;
    return this;
  }

  public View.OnClickListener editTicketClickListener() {
    return editTicketClickListener_OnClickListener;
  }

  @Override
  protected int getDefaultLayout() {
    // Views here are only created in buildView, so asking for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TicketDetailsHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TicketDetailsHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TicketDetailsHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TicketDetailsHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TicketDetailsHeaderViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TicketDetailsHeaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TicketDetailsHeaderViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TicketDetailsHeaderViewModel_ spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public TicketDetailsHeaderViewModel_ show() {
    super.show();
    return this;
  }

  public TicketDetailsHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public TicketDetailsHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full row width; in a grid with 3 spans the header gets all 3.
    return totalSpanCount;
  }

  @Override
  public TicketDetailsHeaderViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    ticket = null;
    shouldShowEdit_Boolean = false;
    editTicketClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id, since this model has no layout resource.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TicketDetailsHeaderViewModel_)) return false;
    // The base class comparison runs before any of this model's own fields are checked.
    if (!super.equals(o)) return false;
    TicketDetailsHeaderViewModel_ that = (TicketDetailsHeaderViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)) return false;
    if (shouldShowEdit_Boolean != that.shouldShowEdit_Boolean) return false;
    if ((editTicketClickListener_OnClickListener == null) != (that.editTicketClickListener_OnClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 depending on whether it is present, consistent with equals
    // comparing listeners only by presence.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticket != null ? ticket.hashCode() : 0);
    result = 31 * result + (shouldShowEdit_Boolean ? 1 : 0);
    result = 31 * result + (editTicketClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The ticket appears through its own toString, followed by the base class's text.
    return "TicketDetailsHeaderViewModel_{" +
        "ticket_Ticket=" + ticket +
        ", shouldShowEdit_Boolean=" + shouldShowEdit_Boolean +
        ", editTicketClickListener_OnClickListener=" + editTicketClickListener_OnClickListener +
        "}" + super.toString();
  }
}
