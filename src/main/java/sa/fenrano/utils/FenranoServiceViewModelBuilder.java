/*
 * Declares the chainable setters that a FenranoServiceViewModel_ provides inside an Epoxy build
 * scope. They cover ids, bind and unbind callbacks, visibility callbacks, a span override, the
 * Field to show and two click-listener forms. Each setter returns the builder, so a whole row can
 * be configured in one chained expression.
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

import sa.fenrano.data.entities.Field;

/**
 * Builder for FenranoServiceViewModel_. Every setter returns the builder, so calls can be chained.
 */
@EpoxyBuildScope
public interface FenranoServiceViewModelBuilder {

  /**
   * The id overloads give different ways of forming the model's id from numbers, strings or a mix
   * of the two.
   */
  FenranoServiceViewModelBuilder id(long id);

  FenranoServiceViewModelBuilder id(long id1, long id2);

  FenranoServiceViewModelBuilder id(CharSequence key);

  FenranoServiceViewModelBuilder id(CharSequence key1, CharSequence... key2);

  FenranoServiceViewModelBuilder id(CharSequence key, long id);

  FenranoServiceViewModelBuilder id(Number... ids);

  FenranoServiceViewModelBuilder onBind(OnModelBoundListener<FenranoServiceViewModel_, FenranoServiceView> listener);

  FenranoServiceViewModelBuilder onUnbind(OnModelUnboundListener<FenranoServiceViewModel_, FenranoServiceView> listener);

  FenranoServiceViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FenranoServiceViewModel_, FenranoServiceView> listener);

  FenranoServiceViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FenranoServiceViewModel_, FenranoServiceView> listener);

  FenranoServiceViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Sets the Field shown by the FenranoServiceView.
   */
  FenranoServiceViewModelBuilder service(Field service);

  /**
   * Receives the model and its view along with the click, unlike the plain View.OnClickListener
   * overload below it.
   */
  FenranoServiceViewModelBuilder clickListener(OnModelClickListener<FenranoServiceViewModel_, FenranoServiceView> clickListener);

  FenranoServiceViewModelBuilder clickListener(View.OnClickListener clickListener);
}
