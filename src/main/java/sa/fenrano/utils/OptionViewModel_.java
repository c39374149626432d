/*
 * Describes one full-width list row that shows an OptionView in an Epoxy list, holding a required
 * selectable option and three optional click listeners: one for the row, one to increase quantity
 * and one to decrease it. Callers chain the setters, then addTo registers the model with a
 * controller and throws if no option was set. Epoxy then calls buildView to create the view in
 * code, bind or the diffing bind to push values onto it, handlePostBind to run the bound callback
 * and call the view's setListeners, and unbind to clear the click listeners. Each setter calls
 * onMutation so Epoxy can detect changes made after the model was added.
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

/**
 * A Epoxy model class for {@link OptionView}.
 */
public class OptionViewModel_ extends EpoxyModel<OptionView>
    implements GeneratedModel<OptionView>, OptionViewModelBuilder {
  private OnModelBoundListener<OptionViewModel_, OptionView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<OptionViewModel_, OptionView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<OptionViewModel_, OptionView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<OptionViewModel_, OptionView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per attribute records whether it was set; only bit 0, set by option(...), is ever read
   * (in addTo), and reset clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  /**
   * Required value; option(...) rejects null, so once it is set successfully it stays non-null
   * until reset.
   */
  private OptionView.SelectableOption option_SelectableOption;

  private View.OnClickListener clickListener_OnClickListener;

  private View.OnClickListener increaseQuantityClickListener_OnClickListener;

  private View.OnClickListener decreaseQuantityClickListener_OnClickListener;

  public OptionViewModel_() {
    super();
    // Listeners start unset, and addTo does not require any of them.
    this.clickListener_OnClickListener = null;
    this.increaseQuantityClickListener_OnClickListener = null;
    this.decreaseQuantityClickListener_OnClickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The option check runs after the model has already been added to the controller, so a missing
    // option fails here rather than later at bind time.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setOption");
    }
  }

  @Override
  public OptionView buildView(ViewGroup parent) {
    // The view is built in code with the parent's context instead of being inflated; the margin
    // params make it fill the parent's width and wrap its content height.
    OptionView v = new OptionView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({ "unchecked", "NullPointerException" })
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OptionView view, final int position) {
    // Fails the bind if the model's state no longer matches the state it had when it was added to
    // the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(OptionView view) {
    // Every property is applied unconditionally, null listeners included, so a recycled view keeps
    // nothing from the model it showed before.
    super.bind(view);
    view.setOption(option_SelectableOption);
    view.setClickListener(clickListener_OnClickListener);
    view.setIncreaseQuantityClickListener(increaseQuantityClickListener_OnClickListener);
    view.setDecreaseQuantityClickListener(decreaseQuantityClickListener_OnClickListener);
  }

  @SuppressWarnings({ "unchecked", "NullPointerException" })
  @Override
  public void bind(OptionView view, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so the whole model is bound.
    if (!(previousModel instanceof OptionViewModel_)) {
      bind(view);
      return;
    }
    OptionViewModel_ that = (OptionViewModel_) previousModel;
    super.bind(view);
    // The option is compared with equals, so an equal but distinct SelectableOption does not
    // trigger setOption.
    if ((option_SelectableOption != null ? !option_SelectableOption.equals(that.option_SelectableOption) : that.option_SelectableOption != null)) {
      view.setOption(option_SelectableOption);
    }
    // Listeners are compared only by whether they are null, the same way equals does, so swapping
    // one non-null listener for another does not call the setter.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      view.setClickListener(clickListener_OnClickListener);
    }
    if ((increaseQuantityClickListener_OnClickListener == null) != (that.increaseQuantityClickListener_OnClickListener == null)) {
      view.setIncreaseQuantityClickListener(increaseQuantityClickListener_OnClickListener);
    }
    if ((decreaseQuantityClickListener_OnClickListener == null) != (that.decreaseQuantityClickListener_OnClickListener == null)) {
      view.setDecreaseQuantityClickListener(decreaseQuantityClickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final OptionView view, final int position) {
    // Runs after the values are on the view: first the bound callback, then the state check, then
    // setListeners.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    // This check catches setter calls made from inside the bound callback or during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after bind has passed all three listeners to the view.
    view.setListeners();
  }

  @Override
  public OptionViewModel_ onBind(
      OnModelBoundListener<OptionViewModel_, OptionView> listener) {
    // Setting a callback counts as a change because equals and hashCode take into account whether
    // it is set.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(OptionView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // Unbind clears only the three click listeners; the option stays on the view until the next
    // bind replaces it.
    view.setClickListener(null);
    view.setIncreaseQuantityClickListener(null);
    view.setDecreaseQuantityClickListener(null);
  }

  @Override
  public OptionViewModel_ onUnbind(
      OnModelUnboundListener<OptionViewModel_, OptionView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OptionView view) {
    // The model's own callback runs before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public OptionViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OptionViewModel_, OptionView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OptionView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public OptionViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OptionViewModel_, OptionView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OptionViewModel_ option(OptionView.SelectableOption option) {
    // Null is rejected before bit 0 is set, so a failed call leaves the option counted as
    // unassigned.
    if (option == null) {
      throw new IllegalArgumentException("option cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.option_SelectableOption = option;
    return this;
  }

  public OptionView.SelectableOption option() {
    return option_SelectableOption;
  }

  @Override
  public OptionViewModel_ clickListener(OnModelClickListener<OptionViewModel_, OptionView> listener) {
    // A model-aware listener is wrapped into a View.OnClickListener; null clears the field instead
    // of being wrapped.
    onMutation();
    if (listener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public OptionViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // A plain listener is stored as given and replaces any wrapped one set earlier.
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public OptionViewModel_ increaseQuantityClickListener(
      OnModelClickListener<OptionViewModel_, OptionView> listener) {
    // Same pattern as clickListener: the model-aware listener is wrapped, and null clears the
    // field.
    onMutation();
    if (listener == null) {
      this.increaseQuantityClickListener_OnClickListener = null;
    } else {
      this.increaseQuantityClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public OptionViewModel_ increaseQuantityClickListener(
      View.OnClickListener increaseQuantityClickListener) {
    onMutation();
    this.increaseQuantityClickListener_OnClickListener = increaseQuantityClickListener;
    return this;
  }

  public View.OnClickListener increaseQuantityClickListener() {
    return increaseQuantityClickListener_OnClickListener;
  }

  @Override
  public OptionViewModel_ decreaseQuantityClickListener(
      OnModelClickListener<OptionViewModel_, OptionView> listener) {
    // Same pattern again for the decrease-quantity listener.
    onMutation();
    if (listener == null) {
      this.decreaseQuantityClickListener_OnClickListener = null;
    } else {
      this.decreaseQuantityClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public OptionViewModel_ decreaseQuantityClickListener(
      View.OnClickListener decreaseQuantityClickListener) {
    onMutation();
    this.decreaseQuantityClickListener_OnClickListener = decreaseQuantityClickListener;
    return this;
  }

  public View.OnClickListener decreaseQuantityClickListener() {
    return decreaseQuantityClickListener_OnClickListener;
  }

  @Override
  public OptionViewModel_ id(long id) {
    // Each id overload passes its keys to the base class and returns this so calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public OptionViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OptionViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public OptionViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OptionViewModel_ id(CharSequence key1, CharSequence... keyN) {
    super.id(key1, keyN);
    return this;
  }

  @Override
  public OptionViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * For programmatic view models you should not set the layout resource, as they are not inflated via xml.
   */
  @Override
  public OptionViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OptionViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public OptionViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OptionViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OptionViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This model has no layout resource because buildView creates the view, so any request for a
    // default layout throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row; for example, in a 3-span grid this returns 3, so each option
    // takes a full line.
    return totalSpanCount;
  }

  @Override
  public OptionViewModel_ reset() {
    // Returns every field, the assigned bits included, to its unset state, so addTo throws again
    // until option is set anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    option_SelectableOption = null;
    clickListener_OnClickListener = null;
    increaseQuantityClickListener_OnClickListener = null;
    decreaseQuantityClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OptionViewModel_)) return false;
    // The base class compares its own model state before any fields here are checked.
    if (!super.equals(o)) return false;
    OptionViewModel_ that = (OptionViewModel_) o;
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
    // The option is the only field compared by value; the listener and callback checks below look
    // only at whether each one is set.
    OptionView.SelectableOption option_SelectableOption = this.option_SelectableOption;
    if (option_SelectableOption != null ? !option_SelectableOption.equals(that.option_SelectableOption) : that.option_SelectableOption != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    if ((increaseQuantityClickListener_OnClickListener == null) != (that.increaseQuantityClickListener_OnClickListener == null)) {
      return false;
    }
    if ((decreaseQuantityClickListener_OnClickListener == null) != (that.decreaseQuantityClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners and callbacks each add 1 or 0 depending on whether they are set, which keeps
    // hashCode consistent with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (option_SelectableOption != null ? option_SelectableOption.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (increaseQuantityClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (decreaseQuantityClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the option and the three listeners, followed by the base class's description.
    return "OptionViewModel_{"
        + "option_SelectableOption=" + option_SelectableOption
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + ", increaseQuantityClickListener_OnClickListener=" + increaseQuantityClickListener_OnClickListener
        + ", decreaseQuantityClickListener_OnClickListener=" + decreaseQuantityClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 rather than a layout-based type, because this model has no layout
    // resource.
    return 0;
  }
}
