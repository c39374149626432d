/*
 * Describes one full-width Epoxy list row that shows a Request in a SingleRequestView built in
 * code rather than inflated from a layout. Callers set it up fluently through request,
 * clickListener, id and listener setters, and each setter calls onMutation first so the base class
 * can catch changes made after the model was added. addTo then requires that a request was set.
 * During binding, the pre- and post-bind hooks check that the model did not change, while bind
 * pushes the request and click listener into the view and the diffing overload re-sets only what
 * differs. unbind clears the view's click listener, and equals/hashCode compare listeners only by
 * presence.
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

import sa.fenrano.data.entities.Request;

public class SingleRequestViewModel_
    extends EpoxyModel<SingleRequestView>
    implements GeneratedModel<SingleRequestView>, SingleRequestViewModelBuilder {
  private OnModelBoundListener<SingleRequestViewModel_, SingleRequestView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SingleRequestViewModel_, SingleRequestView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SingleRequestViewModel_, SingleRequestView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SingleRequestViewModel_, SingleRequestView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which required attributes were set: bit 0 is the request, set by request(...), checked
   * in addTo and cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Must be non-null once set, and is compared by equals both for model equality and for deciding
   * whether to rebind.
   */
  private Request request_Request;

  /**
   * Compared only by null-ness, so replacing one non-null listener with another does not by itself
   * make models unequal.
   */
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    // The check runs after the model is registered with the controller, so a missing request fails
    // as soon as the row is added rather than later at bind time.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setRequest");
    }
  }

  @Override
  protected int getDefaultLayout() {
    // The view comes from buildView, so no layout resource exists; layout(int) below refuses one
    // in the same way.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public SingleRequestView buildView(ViewGroup parent) {
    SingleRequestView v = new SingleRequestView(parent.getContext());
    // Full parent width with wrapped height matches getSpanSize, which gives this row every span.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleRequestView object,
      final int position) {
    // Throws if any setter ran after addTo, comparing against the state captured by
    // addWithDebugValidation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SingleRequestView object) {
    super.bind(object);
    // The request is non-null here because addTo refused models without one.
    object.setRequest(request_Request);
    object.setClickListener(clickListener_OnClickListener);
  }

  /**
   * Rebinds only the values that differ from the previously bound model.
   */
  @Override
  public void bind(SingleRequestView object, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed field by field, so everything is bound
    // afresh.
    if (!(previousModel instanceof SingleRequestViewModel_)) {
      bind(object);
      return;
    }
    SingleRequestViewModel_ that = (SingleRequestViewModel_) previousModel;
    super.bind(object);
    // Null-safe inequality test: the view's request is re-set only when the old and new requests
    // are not equal.
    if ((request_Request != null ? !request_Request.equals(that.request_Request) : that.request_Request != null)) {
      object.setRequest(request_Request);
    }
    // Only a change between having and not having a listener re-sets it; two non-null listeners
    // count as the same here.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final SingleRequestView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second validation, so if it mutates the model, the
      // "changed during the bind call" check throws.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, once the request and click listener are already in the view.
    object.setListeners();
  }

  @Override
  public SingleRequestViewModel_ onBind(
      OnModelBoundListener<SingleRequestViewModel_, SingleRequestView> listener) {
    // onMutation must come before the assignment so the base class can flag changes to a model
    // already added to a controller; every setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SingleRequestView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener stops a recycled view from still calling back into this model.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public SingleRequestViewModel_ onUnbind(
      OnModelUnboundListener<SingleRequestViewModel_, SingleRequestView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SingleRequestView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The model's own listener sees the change before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SingleRequestViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleRequestViewModel_, SingleRequestView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SingleRequestView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SingleRequestViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleRequestViewModel_, SingleRequestView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SingleRequestViewModel_ request(Request request) {
    if (request == null) {
      // Rejected before bit 0 is set, so a failed call leaves the request still marked as missing.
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
  public SingleRequestViewModel_ clickListener(
      OnModelClickListener<SingleRequestViewModel_, SingleRequestView> listener) {
    onMutation();
    if (listener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // A model-aware listener is wrapped into a plain View.OnClickListener; passing null simply
      // clears the listener.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SingleRequestViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public SingleRequestViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleRequestViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleRequestViewModel_ id(long p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public SingleRequestViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleRequestViewModel_ id(CharSequence key1,
      CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SingleRequestViewModel_ id(CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SingleRequestViewModel_ layout(int arg0) {
    // Programmatic views take no layout resource, so this setter always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SingleRequestViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public SingleRequestViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SingleRequestViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SingleRequestViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the whole width, e.g. 3 in a 3-column grid, at any position.
    return totalSpanCount;
  }


  @Override
  public SingleRequestViewModel_ reset() {
    // Returns the model to its unset state; clearing bit 0 means the model needs a new request
    // before addTo will accept it again.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.request_Request = null;
    this.clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SingleRequestViewModel_)) return false;
    if (!super.equals(o)) return false;
    SingleRequestViewModel_ that = (SingleRequestViewModel_) o;
    // Listeners count only by whether they are present, so models that differ only in which
    // listener instance they hold are equal.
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
    if ((request_Request != null ? !request_Request.equals(that.request_Request) : that.request_Request != null)) {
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
    // Listener fields add 1 or 0, keeping hashCode consistent with the presence-only equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (request_Request != null ? request_Request.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click listener is printed through its own toString, and the base class's fields are
    // appended after the closing brace.
    return "SingleRequestViewModel_{" +
        "request_Request=" + request_Request +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }
}
