/*
 * Describes one full-width RedeemLoyaltyPointsView row in an Epoxy list. The caller supplies a
 * required points estimation and an optional click listener through chained setters, then adds the
 * model to an EpoxyController. Binding pushes the stored values into the view; when a previous
 * model of the same class is given, it pushes only the values that differ. Every setter calls
 * onMutation before storing, and the pre-bind and post-bind checks fail if state changed after the
 * model was added. equals and hashCode compare the estimation by value but listeners only by
 * presence, and this is what Epoxy's diffing sees.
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

import sa.fenrano.data.entities.RedeemPointsEstimation;

public class RedeemLoyaltyPointsViewModel_ extends EpoxyModel<RedeemLoyaltyPointsView> implements GeneratedModel<RedeemLoyaltyPointsView>, RedeemLoyaltyPointsViewModelBuilder {
  private OnModelBoundListener<RedeemLoyaltyPointsViewModel_, RedeemLoyaltyPointsView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RedeemLoyaltyPointsViewModel_, RedeemLoyaltyPointsView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RedeemLoyaltyPointsViewModel_, RedeemLoyaltyPointsView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RedeemLoyaltyPointsViewModel_, RedeemLoyaltyPointsView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that pointsEstimation(...) was called; addTo reads it, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private RedeemPointsEstimation pointsEstimation_RedeemPointsEstimation;
  private View.OnClickListener clickListener_OnClickListener;

  public RedeemLoyaltyPointsViewModel_() {
    super();
    // A new model has no click listener, so binding it passes null to the view's setClickListener.
    this.clickListener_OnClickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first and the required-value check runs afterwards, so a model that has
    // no estimation still throws here, for example after reset().
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setPointsEstimation");
    }
  }

  @Override
  public RedeemLoyaltyPointsView buildView(ViewGroup parent) {
    // The view is created in code rather than from a layout resource, with its width matching the
    // parent and its height wrapping the content.
    RedeemLoyaltyPointsView v = new RedeemLoyaltyPointsView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RedeemLoyaltyPointsView object,
      final int position) {
    // Fails if any setter ran after addTo, because each setter calls onMutation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(RedeemLoyaltyPointsView object) {
    super.bind(object);
    // A full bind always pushes both values, including a null click listener.
    object.setClickListener(clickListener_OnClickListener);
    object.setPointsEstimation(pointsEstimation_RedeemPointsEstimation);
  }

  @Override
  public void bind(RedeemLoyaltyPointsView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare against, so every value
    // is pushed.
    if (!(previousModel instanceof RedeemLoyaltyPointsViewModel_)) {
      bind(object);
      return;
    }
    RedeemLoyaltyPointsViewModel_ that = (RedeemLoyaltyPointsViewModel_) previousModel;
    super.bind(object);
    // The listener is compared only by null-ness, so replacing one non-null listener with another
    // does not reach setClickListener on this path.
    if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // This null-safe comparison pushes the estimation whenever the two differ, including when
    // exactly one side is null.
    if (this.pointsEstimation_RedeemPointsEstimation != null ? !this.pointsEstimation_RedeemPointsEstimation.equals(that.pointsEstimation_RedeemPointsEstimation) : that.pointsEstimation_RedeemPointsEstimation != null) {
      object.setPointsEstimation(pointsEstimation_RedeemPointsEstimation);
    }
  }

  @Override
  public void handlePostBind(final RedeemLoyaltyPointsView object, int position) {
    // The bound callback runs before the validation, so a callback that changes this model makes
    // the next line fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // setListeners is called last, after every value has been pushed in bind.
    object.setListeners();
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ onBind(
      OnModelBoundListener<RedeemLoyaltyPointsViewModel_, RedeemLoyaltyPointsView> listener) {
    // Like every setter here, it calls onMutation before the field changes, so edits made after
    // the model was added are reported.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RedeemLoyaltyPointsView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the view's listener on unbind keeps a reused view from keeping this row's handler.
    object.setClickListener(null);
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ onUnbind(
      OnModelUnboundListener<RedeemLoyaltyPointsViewModel_, RedeemLoyaltyPointsView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      RedeemLoyaltyPointsView object) {
    // The registered callback is notified before the base model's own handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RedeemLoyaltyPointsViewModel_, RedeemLoyaltyPointsView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RedeemLoyaltyPointsView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RedeemLoyaltyPointsViewModel_, RedeemLoyaltyPointsView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ pointsEstimation(
      RedeemPointsEstimation pointsEstimation) {
    // A null argument is rejected before bit 0 is set or onMutation runs, so a failed call leaves
    // the model unchanged.
    if (pointsEstimation == null) {
      throw new IllegalArgumentException("pointsEstimation cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.pointsEstimation_RedeemPointsEstimation = pointsEstimation;
    return this;
  }

  public RedeemPointsEstimation pointsEstimation() {
    return pointsEstimation_RedeemPointsEstimation;
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ clickListener(
      OnModelClickListener<RedeemLoyaltyPointsViewModel_, RedeemLoyaltyPointsView> clickListener) {
    onMutation();
    if (clickListener == null) {
        this.clickListener_OnClickListener = null;
      } else {
        // The model-aware listener is wrapped as a View.OnClickListener so it shares the one field
        // with plain listeners; passing null clears that field.
        this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }

    return this;
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ clickListener(
      View.OnClickListener clickListener) {
    onMutation();
    // A plain listener is stored as given, and null removes it.
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ layout(int arg) {
    // This view is built only by buildView, so a layout resource id is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists for the same reason, so this throws rather than returning an id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans every column, e.g. 3 of 3 in a three-column grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public RedeemLoyaltyPointsViewModel_ reset() {
    // Every listener, the estimation and bit 0 are cleared, so adding this model again throws
    // until pointsEstimation(...) is called once more.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.pointsEstimation_RedeemPointsEstimation = null;
    this.clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RedeemLoyaltyPointsViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RedeemLoyaltyPointsViewModel_ that = (RedeemLoyaltyPointsViewModel_) o;
    // Listeners count only by presence, so two models that differ only in which non-null listener
    // they hold are equal and produce no diff.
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
    // The estimation is the one field here compared with its own equals, so a changed estimation
    // is what makes Epoxy rebind.
    if (pointsEstimation_RedeemPointsEstimation != null ? !pointsEstimation_RedeemPointsEstimation.equals(that.pointsEstimation_RedeemPointsEstimation) : that.pointsEstimation_RedeemPointsEstimation != null) {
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
    // hashCode follows equals: each listener adds 1 or 0, and the estimation adds its hash.
    // Example: if the base hash is h and only the bound listener is set, the first step gives 31h
    // + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (pointsEstimation_RedeemPointsEstimation != null ? pointsEstimation_RedeemPointsEstimation.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the estimation and the click listener, followed by the base model's string.
    return "RedeemLoyaltyPointsViewModel_{" +
        "pointsEstimation_RedeemPointsEstimation=" + pointsEstimation_RedeemPointsEstimation +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }
}
