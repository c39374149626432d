/*
 * Describes one full-width DeviceView row for an Epoxy controller. Setters store a device and a
 * click listener, and each one calls onMutation first, so Epoxy can catch changes made after the
 * model was added. addTo rejects the model if device was never set. Binding pushes the stored
 * values onto the view, and when rebinding against an earlier model of the same class only the
 * changed values are pushed. After every bind the optional bound listener runs, state is checked
 * again and the view's setListeners is called. equals and hashCode compare the device by value but
 * compare listeners only by whether they are present.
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

public class DeviceViewModel_ extends EpoxyModel<DeviceView> implements GeneratedModel<DeviceView>, DeviceViewModelBuilder {

  private OnModelBoundListener<DeviceViewModel_, DeviceView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DeviceViewModel_, DeviceView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DeviceViewModel_, DeviceView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DeviceViewModel_, DeviceView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set only by device(...) and cleared by reset; addTo reads it to enforce that a device
   * was supplied.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private DeviceView.SelectableDevice device_SelectableDevice;
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Runs after the model is added, so a model built without device(...) fails when added instead
    // of binding a null device.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setDevice");
    }
  }

  @Override
  public DeviceView buildView(ViewGroup parent) {
    DeviceView v = new DeviceView(parent.getContext());
    // Full width and content height; getSpanSize also returns the whole span count, so in a grid
    // each device row fills a full line.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DeviceView object, final int position) {
  // Epoxy compares the model with the state it recorded when the model was added, and reports an
  // error if a setter ran in between.
  validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
      }

  @Override
  public void bind(DeviceView object) {
    super.bind(object);
    object.setClickListener(clickListener_OnClickListener);
    object.setDevice(device_SelectableDevice);
  }

  @Override
  public void bind(DeviceView object, EpoxyModel previousModel) {
    // A previous model of another class holds nothing comparable, so every value is pushed through
    // the full bind.
    if (!(previousModel instanceof DeviceViewModel_)) {
      bind(object);
      return;
    }
    DeviceViewModel_ that = (DeviceViewModel_) previousModel;
    super.bind(object);
    // Listeners are compared by presence only, matching equals, so replacing one non-null listener
    // with another does not call setClickListener again.
    if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Null-safe device comparison: both null or equal means no call; for example, old device A and
    // new device A skip setDevice, while A then B calls it with B.
    if (this.device_SelectableDevice != null ? !this.device_SelectableDevice.equals(that.device_SelectableDevice) : that.device_SelectableDevice != null) {
      object.setDevice(device_SelectableDevice);
    }
  }

  @Override
  public void handlePostBind(final DeviceView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The second check catches a setter called from inside bind or from the bound listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  // setListeners runs after every bind, whichever bind overload was used.
  object.setListeners();}

  @Override
  public DeviceViewModel_ onBind(OnModelBoundListener<DeviceViewModel_, DeviceView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DeviceView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the listener so a recycled view keeps no click handler from this model.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public DeviceViewModel_ onUnbind(OnModelUnboundListener<DeviceViewModel_, DeviceView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DeviceView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DeviceViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DeviceViewModel_, DeviceView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DeviceView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DeviceViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<DeviceViewModel_, DeviceView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DeviceViewModel_ device(DeviceView.SelectableDevice device) {
    // Rejecting null here means that, until reset, bit 0 being set also implies a non-null device
    // for bind.
    if (device == null) {
      throw new IllegalArgumentException("device cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.device_SelectableDevice = device;
    return this;
  }

  public DeviceView.SelectableDevice device() {
    return device_SelectableDevice;
  }

  @Override
  public DeviceViewModel_ clickListener(OnModelClickListener<DeviceViewModel_, DeviceView> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // Adapts the model-aware listener to a plain View.OnClickListener, so bind hands both
      // overloads' listeners to the view the same way.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public DeviceViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // Stored as given; null is accepted and clears the listener on the next full bind.
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public DeviceViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DeviceViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeviceViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeviceViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeviceViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DeviceViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DeviceViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DeviceViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DeviceViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DeviceViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeviceViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DeviceViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing bit 0 means device(...) must be called again before the model can be added.
    assignedAttributes_epoxyGeneratedModel.clear();
    device_SelectableDevice = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Ignores position and item count; every row takes the full span.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeviceViewModel_)) return false;
    if (!super.equals(o)) return false;
    DeviceViewModel_ that = (DeviceViewModel_) o;
    // Each listener is compared only by whether it is null, so two models with different non-null
    // listeners are equal and Epoxy does not rebind for a listener change alone.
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
    if (device_SelectableDevice != null ? !device_SelectableDevice.equals(that.device_SelectableDevice) : that.device_SelectableDevice != null) {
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
    // Each listener adds 1 or 0, consistent with equals; for example, with only the bound listener
    // set, this step gives 31 * super.hashCode() + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The device is the only field hashed by value, the same field equals compares with equals().
    result = 31 * result + (device_SelectableDevice != null ? device_SelectableDevice.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeviceViewModel_{" +
        "device_SelectableDevice=" + device_SelectableDevice +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }
}
