/*
 * Describes one full-width row of cancel-request content in an Epoxy list, where the view is
 * created in code rather than from a layout resource. Callers configure the model through chained
 * setters, each of which calls onMutation before storing the value and returns the model itself.
 * Epoxy then builds the view, binds the stored click listener to it and, on unbind, clears that
 * listener. The four optional lifecycle callbacks are held in fields and run from the matching
 * bind, unbind and visibility hooks. Equality and hashing look only at whether each listener is
 * set, not at which listener it is.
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

/**
 * Every listener field starts null, and a null listener is simply skipped when its event fires.
 */
public class CancelRequestViewModel_ extends EpoxyModel<CancelRequestView> implements GeneratedModel<CancelRequestView>, CancelRequestViewModelBuilder {
  private OnModelBoundListener<CancelRequestViewModel_, CancelRequestView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CancelRequestViewModel_, CancelRequestView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CancelRequestViewModel_, CancelRequestView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CancelRequestViewModel_, CancelRequestView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy's debug checks later detect whether the model was changed after it was added to
    // the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public CancelRequestView buildView(ViewGroup parent) {
    CancelRequestView view = new CancelRequestView(parent.getContext());
    // Full width and content height, so the row stretches across the list and grows only as tall
    // as its content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CancelRequestView object,
      final int position) {
    // Fails if the model changed between being added and being bound, while its state may still
    // differ from what the controller saw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CancelRequestView object) {
    super.bind(object);
    object.setClickListener(clickListener_OnClickListener);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(CancelRequestView object, EpoxyModel previousModel) {
    // Without a previous model of this same class there is nothing to compare against, so
    // everything is bound in full.
    if (!(previousModel instanceof CancelRequestViewModel_)) {
      bind(object);
      return;
    }
    CancelRequestViewModel_ that = (CancelRequestViewModel_) previousModel;
    super.bind(object);
    // The listener is pushed to the view only when it goes from set to unset or back. If both
    // models have a listener, the view keeps the one it already has, which matches equals treating
    // any two set listeners as equal.
    if ((that.clickListener_OnClickListener == null) != (clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(CancelRequestView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the user's bound callback, so a callback that changes the model during binding is
    // caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called on every bind, after validation and after the bound callback.
    object.setListeners();
  }

  @Override
  public CancelRequestViewModel_ onBind(
      OnModelBoundListener<CancelRequestViewModel_, CancelRequestView> listener) {
    // onMutation lets the base model reject a change made after the model was added to a
    // controller; every setter below calls it before writing.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CancelRequestView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the listener so a recycled view cannot fire the callback of the model it showed
    // before.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public CancelRequestViewModel_ onUnbind(
      OnModelUnboundListener<CancelRequestViewModel_, CancelRequestView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CancelRequestView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user callback runs before the base class handles the new visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CancelRequestViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CancelRequestViewModel_, CancelRequestView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CancelRequestView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CancelRequestViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CancelRequestViewModel_, CancelRequestView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Listener for clicks of the view
   *
   * @param clickListener The click listener to be called when the view is clicked.
   */
  @Override
  public CancelRequestViewModel_ clickListener(
      OnModelClickListener<CancelRequestViewModel_, CancelRequestView> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // The wrapper turns the model-aware callback into a plain View.OnClickListener so it can be
      // stored in the same field. Passing null clears the listener instead of wrapping it.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Listener for clicks of the view
   *
   * @param clickListener The click listener to be called when the view is clicked.
   */
  @Override
  public CancelRequestViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  /**
   * Returns the stored listener, which may be a wrapper created by the model-aware overload rather
   * than the object the caller passed in.
   */
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public CancelRequestViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CancelRequestViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CancelRequestViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CancelRequestViewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public CancelRequestViewModel_ id(CharSequence id1, CharSequence... idSuffixes) {
    super.id(id1, idSuffixes);
    return this;
  }

  @Override
  public CancelRequestViewModel_ id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CancelRequestViewModel_ layout(int layoutRes) {
    // The view comes only from buildView, so supplying a layout resource is rejected outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CancelRequestViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public CancelRequestViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CancelRequestViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CancelRequestViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no default layout for the same reason, and this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CancelRequestViewModel_ reset() {
    // Listeners are cleared here and super.reset clears the base model state, so the model can be
    // reused as if newly created.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the whole grid. With 3 total spans it returns 3, at any position and
    // item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CancelRequestViewModel_)) return false;
    if (!super.equals(o)) return false;
    CancelRequestViewModel_ that = (CancelRequestViewModel_) o;
    // Only whether each listener is null is compared. Two models with different non-null listeners
    // still count as equal, so swapping one listener for another does not make Epoxy rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only a 1 or 0 bit, in step with equals. For example, with only the click
    // listener set, the last step adds 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the click listener is printed; the base model's fields follow from super.toString.
    return "CancelRequestViewModel_{"
        + "clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
