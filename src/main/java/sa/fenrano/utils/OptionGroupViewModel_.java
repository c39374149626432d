/*
 * An Epoxy model that builds an OptionGroupView in code, with no layout resource, and pushes a
 * required SelectableOptionGroup and an optional Listener onto it during binding. Every setter
 * calls onMutation, so a change made after the model is added to a controller is caught by the
 * validation in handlePreBind and handlePostBind. Bit 0 of the BitSet records whether optionGroup
 * was set, and addTo throws when it was not. The controller's order is handlePreBind, then a bind
 * overload, then handlePostBind, which calls setListeners on the view; unbind later clears the
 * view's listener.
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

public class OptionGroupViewModel_ extends EpoxyModel<OptionGroupView>
        implements GeneratedModel<OptionGroupView>, OptionGroupViewModelBuilder {
  private OnModelBoundListener<OptionGroupViewModel_, OptionGroupView> onModelBoundListener;

  private OnModelUnboundListener<OptionGroupViewModel_, OptionGroupView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<OptionGroupViewModel_, OptionGroupView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<OptionGroupViewModel_, OptionGroupView> onModelVisibilityChangedListener;

  /**
   * Bit 0 is set by optionGroup(...) and read by addTo; reset clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private OptionGroupView.SelectableOptionGroup optionGroup_SelectableOptionGroup;

  private OptionGroupView.Listener listener_Listener;

  public OptionGroupViewModel_() {
    super();
    this.listener_Listener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after the model has been added and validated, so a model built with only an id and a
    // listener fails here rather than binding a view with no group.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setOptionGroup");
    }
  }

  @Override
  public OptionGroupView buildView(ViewGroup parent) {
    OptionGroupView v = new OptionGroupView(parent.getContext());
    // With no layout resource, the view gets its size here: full parent width, with height wrapped
    // to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OptionGroupView object,
      final int position) {
    // Compares the model's current state with the state recorded when it was added, so a setter
    // call in between throws here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(OptionGroupView object) {
    super.bind(object);
    object.setOptionGroup(optionGroup_SelectableOptionGroup);
    object.setListener(listener_Listener);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(OptionGroupView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof OptionGroupViewModel_)) {
      bind(object);
      return;
    }
    OptionGroupViewModel_ that = (OptionGroupViewModel_) previousModel;
    super.bind(object);
    // A null-safe equality check: setOptionGroup runs only when the group differs from the
    // previous model's, so two equal groups skip the call.
    if (optionGroup_SelectableOptionGroup != null ? !optionGroup_SelectableOptionGroup.equals(that.optionGroup_SelectableOptionGroup) : that.optionGroup_SelectableOptionGroup != null) {
      object.setOptionGroup(optionGroup_SelectableOptionGroup);
    }
    // Listeners are compared only by whether they are null. Replacing one non-null listener with
    // another leaves the view's listener as it was.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
  }

  @Override
  public void handlePostBind(final OptionGroupView object, int position) {
    if(onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the bound callback and the validation, on every bind, whichever bind overload
    // ran.
    object.setListeners();
  }

  @Override
  public OptionGroupViewModel_ onBind(
      OnModelBoundListener<OptionGroupViewModel_, OptionGroupView> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(OptionGroupView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clears the listener so a recycled view cannot call back into this model's listener.
    object.setListener(null);
  }

  @Override
  public OptionGroupViewModel_ onUnbind(
      OnModelUnboundListener<OptionGroupViewModel_, OptionGroupView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final OptionGroupView object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OptionGroupViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OptionGroupViewModel_, OptionGroupView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final OptionGroupView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OptionGroupViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OptionGroupViewModel_, OptionGroupView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public OptionGroupViewModel_ optionGroup(OptionGroupView.SelectableOptionGroup optionGroup) {
    // The null check comes before the bit is set, so a failed call leaves addTo's requirement
    // unmet.
    if (optionGroup == null) {
      throw new IllegalArgumentException("optionGroup cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.optionGroup_SelectableOptionGroup = optionGroup;
    return this;
  }

  public OptionGroupView.SelectableOptionGroup optionGroup() {
    return optionGroup_SelectableOptionGroup;
  }

  @Override
  public OptionGroupViewModel_ listener(OptionGroupView.Listener listener) {
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public OptionGroupView.Listener listener() {
    return listener_Listener;
  }

  @Override
  public OptionGroupViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OptionGroupViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OptionGroupViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OptionGroupViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OptionGroupViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public OptionGroupViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OptionGroupViewModel_ layout(int layoutRes) {
    // buildView creates the view directly, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OptionGroupViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride
      ) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public OptionGroupViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OptionGroupViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OptionGroupViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public OptionGroupViewModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    optionGroup_SelectableOptionGroup = null;
    listener_Listener = null;
    // Own fields are cleared first; the base class then resets its shared state, such as the id.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OptionGroupViewModel_)) return false;
    if (!super.equals(o)) return false;
    OptionGroupViewModel_ that = (OptionGroupViewModel_) o;
    // Listeners count only by being null or non-null, so models that differ only in listener
    // instances are equal and need no rebind.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) return false;
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) return false;
    if (optionGroup_SelectableOptionGroup != null ? !optionGroup_SelectableOptionGroup.equals(that.optionGroup_SelectableOptionGroup) : that.optionGroup_SelectableOptionGroup != null) return false;
    if ((listener_Listener == null) != (that.listener_Listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals. Each listener adds 1 when set and 0 when null, and the option group adds its
    // own hash, each folded in with a factor of 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (optionGroup_SelectableOptionGroup != null ? optionGroup_SelectableOptionGroup.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OptionGroupViewModel_{" +
        "optionGroup_SelectableOptionGroup=" + optionGroup_SelectableOptionGroup +
        ", listener_Listener=" + listener_Listener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Takes the whole row: in a grid with a spanCount of 3, this returns 3.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Returns the same view type, 0, for every model of this class.
    return 0;
  }
}
