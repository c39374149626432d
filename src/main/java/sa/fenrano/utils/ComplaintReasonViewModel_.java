/*
 * Describes one full-width ComplaintReasonView row for an Epoxy controller, with the view built in
 * code. Callers set a required reason, an optional divider flag and an optional click listener
 * through chained setters, then add the model to a controller. addTo rejects a model whose reason
 * was never set, and the pre-bind and post-bind checks reject setter calls made after adding or
 * during binding. Binding copies the three attributes into the view, skipping unchanged ones when
 * a previous model of this type is given, and unbind clears the click listener. equals and
 * hashCode compare listeners only by whether they are present.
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

public class ComplaintReasonViewModel_ extends EpoxyModel<ComplaintReasonView>
        implements GeneratedModel<ComplaintReasonView>, ComplaintReasonViewModelBuilder {
  private OnModelBoundListener<ComplaintReasonViewModel_, ComplaintReasonView> onModelBoundListener;
  private OnModelUnboundListener<ComplaintReasonViewModel_, ComplaintReasonView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ComplaintReasonViewModel_, ComplaintReasonView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ComplaintReasonViewModel_, ComplaintReasonView> onModelVisibilityChangedListener;
  /**
   * Bit 0 records that reason was set and is the only bit set, read or cleared in this class.
   */
  private final BitSet assignedAttributes = new BitSet(3);
  private ReasonViewModel reason;
  /**
   * These defaults are what the view receives when their setters are never called, and reset
   * restores them.
   */
  private boolean hasDivider = false;
  private View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The reason check runs only after super.addTo and addWithDebugValidation, so both still run
    // for a model that then throws here.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setReason");
    }
  }

  @Override
  public ComplaintReasonView buildView(ViewGroup parent) {
    ComplaintReasonView v = new ComplaintReasonView(parent.getContext());
    // Width fills the parent and height wraps the content, so each row spans the list's full
    // width.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ComplaintReasonView view,
      final int position) {
    // Fails if any setter ran onMutation between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ComplaintReasonView view) {
    // A full bind pushes the click listener, the divider flag and the reason to the view, in that
    // order.
    super.bind(view);
    view.setClickListener(clickListener);
    view.setHasDivider(hasDivider);
    view.setReason(reason);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(ComplaintReasonView view, EpoxyModel previousModel) {
    // Any other previous model type falls back to a full bind, because its fields can't be diffed
    // against this one.
    if (!(previousModel instanceof ComplaintReasonViewModel_)) {
      bind(view);
      return;
    }
    ComplaintReasonViewModel_ that = (ComplaintReasonViewModel_) previousModel;
    super.bind(view);
    View.OnClickListener oldClickListener = this.clickListener;
    // The click listener is re-set only when it changes between null and non-null, the same
    // presence test that equals uses.
    if ((oldClickListener == null) != (that.clickListener == null)) {
      view.setClickListener(clickListener);
    }
    if (hasDivider != that.hasDivider) {
      view.setHasDivider(hasDivider);
    }
    // Reason is compared with equals and the null check keeps this safe for a model that has been
    // reset.
    if (reason != null ? !reason.equals(that.reason) : that.reason != null) {
      view.setReason(reason);
    }
  }

  @Override
  public void handlePostBind(final ComplaintReasonView view, int position) {
    if (onModelBoundListener != null) {
      // The bound listener runs before validation, so a setter it calls on this model is also
      // caught.
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // setListeners is called after validation on every bind, whether the bind was full or diffed.
    view.setListeners();
  }

  @Override
  public ComplaintReasonViewModel_ onBind(
      OnModelBoundListener<ComplaintReasonViewModel_, ComplaintReasonView> listener) {
    // Every setter calls onMutation before storing its value, so Epoxy can detect a change made
    // after the model was added.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ComplaintReasonView view) {
    super.unbind(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
    // Clearing the click listener means a recycled view keeps no listener from this model.
    view.setClickListener(null);
  }

  @Override
  public ComplaintReasonViewModel_ onUnbind(
      OnModelUnboundListener<ComplaintReasonViewModel_, ComplaintReasonView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ComplaintReasonView view) {
    if (onModelVisibilityStateChangedListener != null) {
      // The caller's listener is notified before the superclass handling runs.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ComplaintReasonViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComplaintReasonViewModel_, ComplaintReasonView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ComplaintReasonView view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public ComplaintReasonViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ComplaintReasonViewModel_, ComplaintReasonView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ComplaintReasonViewModel_ reason(ReasonViewModel reason) {
    // Null is rejected, so a set reason is never null and bit 0 then satisfies the addTo check.
    if (reason == null) {
      throw new IllegalArgumentException("reason cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.reason = reason;
    return this;
  }

  public ReasonViewModel reason() {
    return reason;
  }

  @Override
  public ComplaintReasonViewModel_ hasDivider(boolean hasDivider) {
    onMutation();
    this.hasDivider = hasDivider;
    return this;
  }

  public boolean hasDivider() {
    return hasDivider;
  }

  @Override
  public ComplaintReasonViewModel_ clickListener(
      OnModelClickListener<ComplaintReasonViewModel_, ComplaintReasonView> clickListener) {
    onMutation();
    // A model-aware listener is wrapped so it can be stored as a plain View.OnClickListener, and
    // null clears the field instead of being wrapped.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ComplaintReasonViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Returns the stored listener, which is the wrapper when the model-aware overload was used.
   */
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public ComplaintReasonViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ComplaintReasonViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ComplaintReasonViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ComplaintReasonViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ComplaintReasonViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ComplaintReasonViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ComplaintReasonViewModel_ layout(int layoutRes) {
    // Layout resources are rejected because buildView creates the view in code, and
    // getDefaultLayout throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ComplaintReasonViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ComplaintReasonViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ComplaintReasonViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ComplaintReasonViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ComplaintReasonViewModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    // Clearing bit 0 means a reset model needs a new reason before addTo succeeds, and super.reset
    // runs last.
    assignedAttributes.clear();
    reason = null;
    hasDivider = false;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ComplaintReasonViewModel_)) return false;
    if (!super.equals(o)) return false;
    ComplaintReasonViewModel_ that = (ComplaintReasonViewModel_) o;
    // Listeners count only by presence, so two models that differ only in which non-null listener
    // they hold are equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) return false;
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) return false;
    if (reason != null ? !reason.equals(that.reason) : that.reason != null) return false;
    if (hasDivider != that.hasDivider) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener term mirrors equals with 1 or 0. For example, with super hash h and only a
    // bound listener set, this step gives 31*h + 1.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (reason != null ? reason.hashCode() : 0);
    result = 31 * result + (hasDivider ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ComplaintReasonViewModel_{" +
        "reason_ReasonViewModel=" + reason +
        ", hasDivider_Boolean=" + hasDivider +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count fills the row, for example 3 of 3 spans in a three-column
    // grid.
    return totalSpanCount;
  }
}
