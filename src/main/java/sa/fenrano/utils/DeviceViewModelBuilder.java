/*
 * Chainable setters for a DeviceView model: ids, the SelectableDevice to show, a click listener,
 * lifecycle and visibility listeners, and a span-size override, each returning the builder.
 */
package sa.fenrano.utils;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for the model of a {@link DeviceView}.
 */
@EpoxyBuildScope
public interface DeviceViewModelBuilder {

  /**
   *
   * @param id a model id
   */
  DeviceViewModelBuilder id(long id);

  /**
   * Several numbers are combined into one model id.
   */
  DeviceViewModelBuilder id(Number... ids);

  /**
   *
   * @param id a model id
   */
  DeviceViewModelBuilder id(long id, long id2);

  /**
   * A text key stands in for a numeric id.
   */
  DeviceViewModelBuilder id(CharSequence key);

  /**
   * The first key and any further keys together form one id.
   */
  DeviceViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   *
   * @param id a model id
   */
  DeviceViewModelBuilder id(CharSequence key, long id);

  /**
   * The device value shown by the view.
   */
  DeviceViewModelBuilder device(DeviceView.SelectableDevice device);

  /**
   * This overload takes a plain View listener.
   */
  DeviceViewModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * This overload's callback also receives the DeviceViewModel_ and the DeviceView.
   */
  DeviceViewModelBuilder clickListener(OnModelClickListener<DeviceViewModel_, DeviceView> clickListener);

  DeviceViewModelBuilder onBind(OnModelBoundListener<DeviceViewModel_, DeviceView> listener);

  DeviceViewModelBuilder onUnbind(OnModelUnboundListener<DeviceViewModel_, DeviceView> listener);

  DeviceViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DeviceViewModel_, DeviceView> listener);

  DeviceViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DeviceViewModel_, DeviceView> listener);

  /**
   * The callback decides how many grid spans the item takes.
   */
  DeviceViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
