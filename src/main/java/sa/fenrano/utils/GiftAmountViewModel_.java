/*
 * Epoxy model that builds a GiftAmountView in code and hands it an amount and a click listener.
 * Setters call onMutation and return this so calls chain, and addTo refuses the model unless
 * amount was set, which is tracked in bit 0 of a BitSet. When the previous model has this type,
 * binding re-applies only what changed: the amount is compared with equals and the click listener
 * only by whether it is null. equals and hashCode follow the same rule, so two models that differ
 * only in which non-null listener they hold count as equal. The stored bound, unbound and
 * visibility callbacks are called from the matching lifecycle hooks.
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

public class GiftAmountViewModel_ extends EpoxyModel<GiftAmountView> implements GeneratedModel<GiftAmountView>, GiftAmountViewModelBuilder {
  private OnModelBoundListener<GiftAmountViewModel_, GiftAmountView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GiftAmountViewModel_, GiftAmountView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GiftAmountViewModel_, GiftAmountView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GiftAmountViewModel_, GiftAmountView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by amount(SelectableGiftAmount) and cleared by reset; addTo reads it, and no
   * other bit is read in this class.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private SelectableGiftAmount amount_SelectableGiftAmount;

  /**
   * Stays null until a setter supplies a listener; unbind also removes it from the view.
   */
  private View.OnClickListener clickListener_OnClickListener = (View.OnClickListener) null;

 @Override
 public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the model has been added, so a model with no amount still throws as
    // soon as it is added, before it can be bound.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setAmount");
    }
 }

 @Override
 public GiftAmountView buildView(ViewGroup parent) {
    GiftAmountView view = new GiftAmountView(parent.getContext());
    // The view fills its parent's width and sizes its height to its content; getSpanSize likewise
    // claims every span.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
 }

 @Override
 public void handlePreBind(final EpoxyViewHolder holder, final GiftAmountView object,
     final int position) {
    // If a setter ran after the model was added, onMutation leaves state that this call reports
    // with the given message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
 }

 @Override
 public void bind(GiftAmountView object) {
    super.bind(object);
    // The click listener is pushed before the amount, so it is already on the view when setAmount
    // runs.
    object.setClickListener(clickListener_OnClickListener);
    object.setAmount(amount_SelectableGiftAmount);
 }

 @Override
 public void bind(GiftAmountView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof GiftAmountViewModel_)) {
      bind(object);
      return;
    }
    GiftAmountViewModel_ that = (GiftAmountViewModel_) previousModel;
    super.bind(object);
     // Only the null-ness of the two listeners is compared, so going from one non-null listener to
     // another does not call setClickListener on this path.
     if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
       object.setClickListener(clickListener_OnClickListener);
     }
    // This null-safe equality calls setAmount only on a real change. For example, two equal
    // amounts skip the call, while null and non-null in either order make it.
    if (amount_SelectableGiftAmount != null ? !amount_SelectableGiftAmount.equals(that.amount_SelectableGiftAmount) : that.amount_SelectableGiftAmount != null) {
      object.setAmount(amount_SelectableGiftAmount);
    }
 }

 @Override
 public void handlePostBind(final GiftAmountView object, final int position) {
   if (onModelBoundListener_epoxyGeneratedModel != null) {
     onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
   }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // setListeners runs last, after the bound callback and after the check that the bind itself
    // left the model unchanged.
    object.setListeners();
 }

 @Override
 public GiftAmountViewModel_ onBind(
     OnModelBoundListener<GiftAmountViewModel_, GiftAmountView> listener) {
    // onMutation comes before the assignment so that changing a model that is already added is
    // caught.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
 }

 @Override
 public void unbind(GiftAmountView object) {
    super.unbind(object);
   if (onModelUnboundListener_epoxyGeneratedModel != null) {
     onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
   }
    // The unbound callback sees the view before the click listener is cleared. Clearing it means
    // the view does not keep this model's listener after it is unbound.
    object.setClickListener((View.OnClickListener) null);
 }

 @Override
 public GiftAmountViewModel_ onUnbind(
     OnModelUnboundListener<GiftAmountViewModel_, GiftAmountView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
 }

 @Override
 public void onVisibilityStateChanged(int visibilityState, GiftAmountView object) {
   if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
     // The caller's callback runs before the base class handles the same visibility event.
     onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
   }
    super.onVisibilityStateChanged(visibilityState, object);
 }

 @Override
 public GiftAmountViewModel_ onVisibilityStateChanged(
     OnModelVisibilityStateChangedListener<GiftAmountViewModel_, GiftAmountView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
 }

 @Override
 public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
     int visibleHeight, int visibleWidth, GiftAmountView object) {
   if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
     onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
   }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
 }

 @Override
 public GiftAmountViewModel_ onVisibilityChanged(
     OnModelVisibilityChangedListener<GiftAmountViewModel_, GiftAmountView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
 }

 @Override
 public GiftAmountViewModel_ amount(SelectableGiftAmount amount) {
   // Null is rejected here, so a set bit 0 always means a non-null amount when binding happens.
   if (amount == null) {
     throw new IllegalArgumentException("amount cannot be null");
   }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.amount_SelectableGiftAmount = amount;
    return this;
 }

 public SelectableGiftAmount amount() {
    return amount_SelectableGiftAmount;
 }

 @Override
 public GiftAmountViewModel_ clickListener(
    OnModelClickListener<GiftAmountViewModel_, GiftAmountView> listener) {
    onMutation();
   if (listener == null) {
     this.clickListener_OnClickListener = null;
   } else {
     // The wrapper adapts the model-aware listener to a plain View.OnClickListener, so it is
     // stored and compared like any other listener.
     this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
   }
    return this;
 }

 @Override
 public GiftAmountViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
 }

 public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
 }

 @Override
 public GiftAmountViewModel_ id(long id) {
    super.id(id);
    return this;
 }

 @Override
 public GiftAmountViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
 }

 @Override
 public GiftAmountViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
 }

 @Override
 public GiftAmountViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
 }

 @Override
 public GiftAmountViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
 }

 @Override
 public GiftAmountViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
 }

 @Override
 public GiftAmountViewModel_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource cannot be used; getDefaultLayout
    // refuses for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
 }

 @Override
 public GiftAmountViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
 }

 @Override
 public GiftAmountViewModel_ show() {
    super.show();
    return this;
 }

 @Override
 public GiftAmountViewModel_ show(boolean show) {
    super.show(show);
    return this;
 }

 @Override
 public GiftAmountViewModel_ hide() {
    super.hide();
    return this;
 }

 @Override
 public int getSpanSize(int totalSpanCount, int position, int itemCount) {
   // Returning totalSpanCount makes the row full width in a grid. For example, with 3 spans the
   // model takes all 3.
   return totalSpanCount;
 }

 @Override
 protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
 }

 @Override
 protected int getViewType() {
    return 0;
 }

 @Override
 public GiftAmountViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Once the bit is cleared, addTo throws again until amount is set anew.
    assignedAttributes_epoxyGeneratedModel.clear();
    amount_SelectableGiftAmount = null;
    clickListener_OnClickListener = (View.OnClickListener) null;
    super.reset();
    return this;
 }

 @Override
 public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GiftAmountViewModel_)) return false;
    if (!super.equals(o)) return false;
    GiftAmountViewModel_ that = (GiftAmountViewModel_) o;
    // Listeners are compared only by whether they are present, never by identity, which matches
    // the checks in bind(object, previousModel).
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
    if (amount_SelectableGiftAmount != null ? !amount_SelectableGiftAmount.equals(that.amount_SelectableGiftAmount) : that.amount_SelectableGiftAmount != null) {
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
    // Each listener adds 1 or 0, in line with equals. For example, two models with the same amount
    // and different non-null click listeners get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (amount_SelectableGiftAmount != null ? amount_SelectableGiftAmount.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
 }

 @Override
 public String toString() {
    return "GiftAmountViewModel_{"
        + "amount_SelectableGiftAmount=" + amount_SelectableGiftAmount
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
 }
}
