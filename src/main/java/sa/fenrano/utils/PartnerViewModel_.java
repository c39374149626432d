/*
 * Describes one Partner row for an Epoxy RecyclerView list. A controller sets the partner and
 * optional click and lifecycle listeners through chained setters, then adds the model, and at that
 * point a missing partner throws. Epoxy later builds a PartnerView in code, binds the click
 * listener and partner to it, runs the bound listener and calls the view's setListeners. Equality
 * and hash values decide when a rebind is needed: the partner is compared with equals, but
 * listeners only by whether they are set.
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

import sa.fenrano.data.entities.Partner;

public class PartnerViewModel_ extends EpoxyModel<PartnerView>
    implements GeneratedModel<PartnerView>, PartnerViewModelBuilder {
  private OnModelBoundListener<PartnerViewModel_, PartnerView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PartnerViewModel_, PartnerView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PartnerViewModel_, PartnerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PartnerViewModel_, PartnerView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which required attributes were set. Bit 0 is raised by partner(Partner), checked in
   * addTo and cleared by reset().
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private Partner partner;

  private View.OnClickListener clickListener;

  public PartnerViewModel_() {
    super();
    this.clickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model whose partner was never set, or was cleared by reset(), fails here with an
    // IllegalStateException after the base add and the debug validation have run.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setPartner");
    }
  }

  @Override
  public PartnerView buildView(ViewGroup parent) {
    PartnerView v = new PartnerView(parent.getContext());
    // The view is built in code, so it gets wrap-content margin layout params instead of coming
    // from a layout resource; layout(int) and getDefaultLayout both throw for that reason.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PartnerView object,
      final int position) {
    // Throws if the model's state differs from what it was when added to the controller, which
    // means a setter was called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PartnerView object) {
    super.bind(object);
    object.setClickListener(clickListener);
    object.setPartner(partner);
  }

  @Override
  public void bind(final PartnerView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so this falls back to the
    // full bind.
    if (!(previousModel instanceof PartnerViewModel_)) {
      bind(object);
      return;
    }
    PartnerViewModel_ that = (PartnerViewModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by whether one is set, matching equals and hashCode, so
    // replacing one non-null listener with another does not reach the view here.
    if ((this.clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(this.clickListener);
    }
    // This is a null-safe comparison that updates the view only when the partner differs by
    // equals. For example, a previous null and a new partner trigger setPartner, while two equal
    // partners do not.
    if (this.partner != null ? !this.partner.equals(that.partner) : that.partner != null) {
      object.setPartner(this.partner);
    }
  }

  @Override
  public void handlePostBind(final PartnerView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the bound listener runs, so a listener that changes the model during
    // binding throws.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // setListeners on the view runs last, after the bound listener and the validation.
    object.setListeners();
  }

  @Override
  public PartnerViewModel_ onBind(OnModelBoundListener<PartnerViewModel_, PartnerView> listener) {
    // onMutation lets the base model reject changes made after the model was added to a
    // controller. Every setter in this class that stores a field calls it before storing.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PartnerView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the click listener on unbind keeps a recycled view from holding on to this model's
    // listener.
    object.setClickListener( null);
  }

  @Override
  public PartnerViewModel_ onUnbind(
      OnModelUnboundListener<PartnerViewModel_, PartnerView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PartnerView object) {
    // The user listener hears about the change before the base model handles it, and
    // onVisibilityChanged follows the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PartnerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PartnerViewModel_, PartnerView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PartnerView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PartnerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PartnerViewModel_, PartnerView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PartnerViewModel_ partner(Partner partner) {
    // Null is rejected before the required bit is set, so a failed call leaves the model still
    // counted as missing its partner.
    if (partner == null) {
      throw new IllegalArgumentException("partner cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.partner = partner;
    return this;
  }

  public Partner partner() {
    return partner;
  }

  @Override
  public PartnerViewModel_ clickListener(OnModelClickListener<PartnerViewModel_, PartnerView> clickListener_) {
    onMutation();
    if (clickListener_ == null) {
      this.clickListener = null;
    } else {
      // Wraps the model-aware listener into a plain View.OnClickListener, which is the only form
      // stored and passed to the view.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener_);
    }
    return this;
  }
  @Override
  public PartnerViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public PartnerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PartnerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PartnerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PartnerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PartnerViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PartnerViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PartnerViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PartnerViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PartnerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PartnerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PartnerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full row. In a grid with 3 spans the model spans 3, whatever its position
    // or the item count.
    return totalSpanCount;
  }

  @Override
  public PartnerViewModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // With the bit cleared, addTo will throw again until partner(Partner) is called after the
    // reset.
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.partner = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PartnerViewModel_)) return false;
    if (!super.equals(o)) return false;

    PartnerViewModel_ that = (PartnerViewModel_) o;

    // Listeners count only by presence, so two models with different non-null bound listeners are
    // still equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
      return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
      return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
      return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
      return false;
    if (partner != null ? !partner.equals(that.partner) : that.partner != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals. For example, with only a bound listener set,
    // this step gives 31 * super.hashCode() + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (partner != null ? partner.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PartnerViewModel_{" +
        "partner_Partner=" + partner +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
