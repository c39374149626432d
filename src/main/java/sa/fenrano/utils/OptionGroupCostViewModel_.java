/*
 * Epoxy model that builds an OptionGroupCostView in code, fills it from one required
 * OptionGroupCostView.ViewModel and reports lifecycle events to optional listeners. Setter calls
 * store the value and mark it assigned, and addTo refuses the model if optionGroup was never set.
 * On binding, the value is pushed into the view, or pushed only when it differs from the previous
 * model's value. After each bind the bound listener runs, the model is checked for changes, and
 * the view's setListeners is called. equals and hashCode feed Epoxy's diffing: they compare
 * optionGroup by value but each listener only by whether it is present.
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

public class OptionGroupCostViewModel_ extends EpoxyModel<OptionGroupCostView>
    implements GeneratedModel<OptionGroupCostView>, OptionGroupCostViewModelBuilder {
  private OnModelBoundListener<OptionGroupCostViewModel_, OptionGroupCostView> onModelBoundListener;

  private OnModelUnboundListener<OptionGroupCostViewModel_, OptionGroupCostView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<OptionGroupCostViewModel_, OptionGroupCostView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<OptionGroupCostViewModel_, OptionGroupCostView> onModelVisibilityChangedListener;

  /**
   * Bit 0 records whether optionGroup has been set; addTo reads it and reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private OptionGroupCostView.ViewModel optionGroup;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check comes after the model is added, so a model without optionGroup fails as soon as
    // the controller adds it, before any bind.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setOptionGroup");
    }
  }

  @Override
  public OptionGroupCostView buildView(ViewGroup parent) {
    OptionGroupCostView view = new OptionGroupCostView(parent.getContext());
    // Width matches the parent and height wraps the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final OptionGroupCostView object, final int position) {
    // Throws if a setter was called on this model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(OptionGroupCostView object) {
    super.bind(object);
    object.setOptionGroup(optionGroup);
  }

  @Override
  public void bind(OptionGroupCostView object, EpoxyModel previousModel) {
    // A previous model of another type carries no comparable state, so the view is fully bound
    // instead.
    if (!(previousModel instanceof OptionGroupCostViewModel_)) {
      bind(object);
      return;
    }
    OptionGroupCostViewModel_ that = (OptionGroupCostViewModel_) previousModel;
    super.bind(object);
    // Equality is by equals, not identity: a new ViewModel instance with equal content skips
    // setOptionGroup, and a differing or null-versus-set pair triggers it.
    if ((optionGroup != null ? !optionGroup.equals(that.optionGroup) : that.optionGroup != null)) {
      object.setOptionGroup(optionGroup);
    }
  }

  @Override
  public void handlePostBind(final OptionGroupCostView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Validation runs after the listener, so a listener that changes this model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs on every bind, including partial binds that skipped setOptionGroup.
    object.setListeners();
  }

  @Override
  public OptionGroupCostViewModel_ onBind(
      OnModelBoundListener<OptionGroupCostViewModel_, OptionGroupCostView> listener) {
    // onMutation comes before the assignment, so setting a listener on a model already added to a
    // controller is caught by the library's change check.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(OptionGroupCostView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public OptionGroupCostViewModel_ onUnbind(
      OnModelUnboundListener<OptionGroupCostViewModel_, OptionGroupCostView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final OptionGroupCostView object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OptionGroupCostViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OptionGroupCostViewModel_, OptionGroupCostView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OptionGroupCostView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OptionGroupCostViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OptionGroupCostViewModel_, OptionGroupCostView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the item take a whole row in a grid layout.
    return spanCount;
  }

  @Override
  public OptionGroupCostViewModel_ optionGroup(OptionGroupCostView.ViewModel optionGroup) {
    if (optionGroup == null) {
      // Null is rejected before bit 0 is set, so an assigned attribute always holds a non-null
      // value.
      throw new IllegalArgumentException("optionGroup cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.optionGroup = optionGroup;
    return this;
  }

  public OptionGroupCostView.ViewModel optionGroup() {
    return optionGroup;
  }

  @Override
  public OptionGroupCostViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OptionGroupCostViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OptionGroupCostViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OptionGroupCostViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OptionGroupCostViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public OptionGroupCostViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OptionGroupCostViewModel_ layout(int layoutRes) {
    // The view is built in buildView, so layout resources cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OptionGroupCostViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public OptionGroupCostViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OptionGroupCostViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OptionGroupCostViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public OptionGroupCostViewModel_ reset() {
    // Clears every listener, the assigned bit and the value before the superclass reset, so the
    // model must get a new optionGroup before it can be added again.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    optionGroup = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OptionGroupCostViewModel_)) return false;
    if (!super.equals(o)) return false;
    OptionGroupCostViewModel_ that = (OptionGroupCostViewModel_) o;
    // Listeners count only by presence: two models with different non-null bound listeners are
    // equal, so swapping one listener for another is not seen as a change when diffing.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) return false;
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) return false;
    if ((optionGroup != null ? !optionGroup.equals(that.optionGroup) : that.optionGroup != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, so models that are equal always hash the same.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (optionGroup != null ? optionGroup.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only optionGroup, followed by the superclass's own text.
    return "OptionGroupCostViewModel_{"
        + "optionGroup_ViewModel=" + optionGroup
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
