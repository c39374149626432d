/*
 * Describes one Epoxy list item that carries a single Request and pushes it into a header view
 * built in code rather than inflated. The request setter marks a required bit, and addTo checks
 * that bit once the model is added. Binding copies the request to the view, and the overload that
 * receives the previous model does so only when the value changed. Every setter first calls
 * onMutation, which lets the pre-bind and post-bind checks catch edits made after the model was
 * added. equals and hashCode use the request and whether each listener is present, which is what
 * Epoxy diffs on.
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

import sa.fenrano.data.entities.Request;

/**
 * Generated file to handle binding logic for the `RequestDetailsHeaderView`.
 * <p>
 * View props:
 * <ul>
 * <li>`request`</li>
 * </ul>
 */
public class RequestDetailsHeaderViewModel_ extends EpoxyModel<RequestDetailsHeaderView> implements GeneratedModel<RequestDetailsHeaderView>, RequestDetailsHeaderViewModelBuilder {
  /**
   * Optional callbacks. Each stays null until its builder method sets it, and reset clears it.
   */
  private OnModelBoundListener<RequestDetailsHeaderViewModel_, RequestDetailsHeaderView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RequestDetailsHeaderViewModel_, RequestDetailsHeaderView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RequestDetailsHeaderViewModel_, RequestDetailsHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RequestDetailsHeaderViewModel_, RequestDetailsHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that request(...) was called. addTo relies on it to reject a model with no
   * request.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Only request(Request) assigns this, and it refuses null, so it is null only before that call
   * or after reset.
   */
  private Request request_Request;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-attribute check comes after the superclass add, so a missing request throws
    // from inside the add call.
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setRequest");
    }
  }

  @Override
  public RequestDetailsHeaderView buildView(ViewGroup parent) {
    // Fills the parent's width and wraps its content in height.
    RequestDetailsHeaderView view = new RequestDetailsHeaderView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RequestDetailsHeaderView prevView,
      final int position) {
    // Fails the bind if any setter changed the model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(RequestDetailsHeaderView view) {
    super.bind(view);
    view.setRequest(request_Request);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(RequestDetailsHeaderView view, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare, so the full bind sets the
    // request.
    if (!(previousModel instanceof RequestDetailsHeaderViewModel_)) {
      bind(view);
      return;
    }

    RequestDetailsHeaderViewModel_ that = (RequestDetailsHeaderViewModel_) previousModel;
    super.bind(view);
    // Null-safe inequality: two requests that are equal by equals skip setRequest, and a change
    // from null to a value does not.
    if ((request_Request != null ? !request_Request.equals(that.request_Request) : that.request_Request != null)) {
      view.setRequest(request_Request);
    }
  }

  @Override
  public void handlePostBind(RequestDetailsHeaderView object, int position) {
    // The listener runs before the check, so the check also covers changes made inside the
    // listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RequestDetailsHeaderViewModel_ onBind(
      OnModelBoundListener<RequestDetailsHeaderViewModel_, RequestDetailsHeaderView> listener) {
    // Calling onMutation before the field write lets the superclass detect edits made after the
    // model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RequestDetailsHeaderView view) {
    super.unbind(view);
    // The unbound listener runs after the superclass unbind. The visibility listeners below
    // instead run before their superclass calls.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public RequestDetailsHeaderViewModel_ onUnbind(
      OnModelUnboundListener<RequestDetailsHeaderViewModel_, RequestDetailsHeaderView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      RequestDetailsHeaderView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public RequestDetailsHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RequestDetailsHeaderViewModel_, RequestDetailsHeaderView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RequestDetailsHeaderView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public RequestDetailsHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RequestDetailsHeaderViewModel_, RequestDetailsHeaderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RequestDetailsHeaderViewModel_ request(Request request) {
    // Null is rejected before the bit is set, so a failed call leaves the model unassigned and
    // addTo still throws.
    if (request == null) {
      throw new IllegalArgumentException("request cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.request_Request = request;
    return this;
  }

  public Request request() {
    return request_Request;
  }

  @Override
  public RequestDetailsHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RequestDetailsHeaderViewModel_ id(Number... _epoxyIdArray) {
    super.id(_epoxyIdArray);
    return this;
  }

  @Override
  public RequestDetailsHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RequestDetailsHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RequestDetailsHeaderViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RequestDetailsHeaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RequestDetailsHeaderViewModel_ layout(int layoutRes) {
    // Always throws, because views for this model come only from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RequestDetailsHeaderViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RequestDetailsHeaderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RequestDetailsHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RequestDetailsHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason as layout(int): there is no layout resource to fall back on.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RequestDetailsHeaderViewModel_ reset() {
    // Clears every listener, the required bit and the request before the superclass reset, so
    // addTo throws again until request is set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    request_Request = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RequestDetailsHeaderViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RequestDetailsHeaderViewModel_ that = (RequestDetailsHeaderViewModel_) o;
    // Listeners are compared by presence only, so replacing one non-null listener with another
    // leaves the models equal.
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
    // Same null-safe comparison as the diffing bind, so two models differ on the request exactly
    // when that bind would call setRequest.
    if ((request_Request != null ? !request_Request.equals(that.request_Request) : that.request_Request != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, with each listener adding 1 or 0, so models that are equal also hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (request_Request != null ? request_Request.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the request plus the superclass text. Listeners are left out.
    return "RequestDetailsHeaderViewModel_{" +
        "request_Request=" + request_Request +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // A fixed view type of 0 for this model.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the header fill a full grid row, for example all 3
    // spans when totalSpanCount is 3.
    return totalSpanCount;
  }
}
