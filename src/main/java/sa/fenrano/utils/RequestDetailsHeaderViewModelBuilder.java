/*
 * Declares the chained setters for a request details header row in an Epoxy list: the id
 * overloads, the request to render, bind/unbind and visibility callbacks, and a span-size
 * override. Every method returns the builder so calls can be chained.
 */
package sa.fenrano.utils;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import sa.fenrano.data.entities.Request;

/**
 * Epoxy's build-scope marker restricts which builder's members Kotlin lets a nested builder block
 * call implicitly.
 */
@EpoxyBuildScope
public interface RequestDetailsHeaderViewModelBuilder {

  RequestDetailsHeaderViewModelBuilder id(long id);

  RequestDetailsHeaderViewModelBuilder id(long id1, long id2);

  RequestDetailsHeaderViewModelBuilder id(CharSequence key);

  RequestDetailsHeaderViewModelBuilder id(CharSequence key, long id);

  RequestDetailsHeaderViewModelBuilder id(CharSequence key1, CharSequence... keys);

  /**
   * Several numbers are combined into one identity for the row.
   */
  RequestDetailsHeaderViewModelBuilder id(Number... ids);

  /**
   * Provide the request object for the header to render.
   */
  RequestDetailsHeaderViewModelBuilder request(Request request);

  /**
   * The callback receives the concrete RequestDetailsHeaderViewModel_ and
   * RequestDetailsHeaderView, not just the base model types.
   */
  RequestDetailsHeaderViewModelBuilder onBind(
      OnModelBoundListener<RequestDetailsHeaderViewModel_, RequestDetailsHeaderView> listener);

  RequestDetailsHeaderViewModelBuilder onUnbind(
      OnModelUnboundListener<RequestDetailsHeaderViewModel_, RequestDetailsHeaderView> listener);

  RequestDetailsHeaderViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RequestDetailsHeaderViewModel_, RequestDetailsHeaderView> listener);

  RequestDetailsHeaderViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RequestDetailsHeaderViewModel_, RequestDetailsHeaderView> listener);

  RequestDetailsHeaderViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
