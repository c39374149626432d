/*
 * Declares the chained setters that configure a SingleRequestViewModel_ before it is added: its
 * id, lifecycle and visibility callbacks typed to that model and a SingleRequestView, span size,
 * the Request to show and a click handler.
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

import sa.fenrano.data.entities.Request;

/**
 * Builder for SingleRequestViewModel_. Every setter returns the builder, so calls can be chained.
 */
@EpoxyBuildScope
public interface SingleRequestViewModelBuilder {

  /**
   * Epoxy matches models across rebuilds by this id, so each model in one build needs a distinct
   * id; the overloads below are other ways of forming it from numbers or strings.
   */
  SingleRequestViewModelBuilder id(long id);

  SingleRequestViewModelBuilder id(long id1, long id2);

  SingleRequestViewModelBuilder id(CharSequence key);

  SingleRequestViewModelBuilder id(CharSequence key1, CharSequence... key2);

  SingleRequestViewModelBuilder id(CharSequence key, long id);

  SingleRequestViewModelBuilder id(Number... ids);

  SingleRequestViewModelBuilder onBind(OnModelBoundListener<SingleRequestViewModel_, SingleRequestView> listener);

  SingleRequestViewModelBuilder onUnbind(OnModelUnboundListener<SingleRequestViewModel_, SingleRequestView> listener);

  SingleRequestViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SingleRequestViewModel_, SingleRequestView> listener);

  SingleRequestViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SingleRequestViewModel_, SingleRequestView> listener);

  SingleRequestViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  SingleRequestViewModelBuilder request(Request request);

  /**
   * This overload's listener also receives the model and its position; the View.OnClickListener
   * overload below receives only the clicked view.
   */
  SingleRequestViewModelBuilder clickListener(OnModelClickListener<SingleRequestViewModel_, SingleRequestView> clickListener);

  SingleRequestViewModelBuilder clickListener(View.OnClickListener clickListener);
}
