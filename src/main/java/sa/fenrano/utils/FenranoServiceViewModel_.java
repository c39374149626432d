/*
 * Describes one FenranoServiceView row in an Epoxy list. A controller sets the model up through
 * chained setters and adds it; Epoxy then builds the view in code, binds the Field and click
 * listener to it, and later unbinds it. addTo refuses a model whose service was never set. Every
 * setter calls onMutation so that a change after adding can be flagged, and handlePreBind and
 * handlePostBind check for the same thing around binding. equals and hashCode weigh the service by
 * value but each listener only by presence, which decides whether Epoxy's diff rebinds a row and
 * what bind(view, previous) refreshes.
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

import sa.fenrano.data.entities.Field;

/**
 * Epoxy model for a FenranoServiceView built in code; service is required.
 */
public class FenranoServiceViewModel_ extends EpoxyModel<FenranoServiceView> implements GeneratedModel<FenranoServiceView>, FenranoServiceViewModelBuilder {

  /**
   * These four optional callbacks stay null until set. They run from handlePostBind, unbind and
   * the two visibility hooks, and equals only checks whether each one is set.
   */
  private OnModelBoundListener<FenranoServiceViewModel_, FenranoServiceView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FenranoServiceViewModel_, FenranoServiceView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FenranoServiceViewModel_, FenranoServiceView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FenranoServiceViewModel_, FenranoServiceView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that service() has been called. addTo throws while it is clear, and reset clears
   * it again.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private Field service_Field;
  /**
   * Null means the view gets no click listener, and unbind puts null back on the view every time.
   */
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo hands the model to the controller and addWithDebugValidation records its state,
    // so the required-value check below runs after the model is already added.
    super.addTo(controller);
    addWithDebugValidation(controller);

    // A model built without service(), for example one given only an id and a click listener,
    // fails here.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setService");
    }
  }

  @Override
  public FenranoServiceView buildView(ViewGroup parent) {
    // The view is created from the parent's context with no layout resource; it spans the parent's
    // width and wraps its content in height.
    FenranoServiceView v = new FenranoServiceView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FenranoServiceView object, final int position) {
  // Throws if the model's state no longer matches what addTo recorded, which catches edits made
  // between adding and binding.
  validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
      }

  @Override
  public void bind(FenranoServiceView object) {
    super.bind(object);
    // A full bind pushes both values without comparing, including a null click listener.
    object.setClickListener(clickListener_OnClickListener);
    object.setService(service_Field);
  }

  @Override
  public void bind(FenranoServiceView object, EpoxyModel previousModel) {
    // Only a previous model of this same class can be compared; any other model falls back to a
    // full bind.
    if (!(previousModel instanceof FenranoServiceViewModel_)) {
      bind(object);
      return;
    }
    FenranoServiceViewModel_ that = (FenranoServiceViewModel_) previousModel;
    super.bind(object);
    // The click listener is set again only when one model has a listener and the other has none.
    // Two different non-null listeners count as alike, which matches equals.
    if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Service is set again only when the two differ by equals, so an equal Field held in a new
    // instance leaves the view untouched.
    if (this.service_Field != null ? !this.service_Field.equals(that.service_Field) : that.service_Field != null) {
      object.setService(service_Field);
    }
  }

  @Override
  public void handlePostBind(final FenranoServiceView object, int position) {
    // The bound listener runs first, and then the state check catches any change it or bind made
    // to this model. setListeners on the view follows on every bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  object.setListeners();}

  @Override
  public FenranoServiceViewModel_ onBind(OnModelBoundListener<FenranoServiceViewModel_, FenranoServiceView> listener) {
    // Each listener setter calls onMutation before storing the listener, so a change to a model
    // that is already added can be flagged.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FenranoServiceView object) {
    // After the unbound listener runs, the view's click listener is cleared so that a reused view
    // does not keep this row's handler.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public FenranoServiceViewModel_ onUnbind(OnModelUnboundListener<FenranoServiceViewModel_, FenranoServiceView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FenranoServiceView object) {
    // The listener hears about the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FenranoServiceViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FenranoServiceViewModel_, FenranoServiceView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FenranoServiceView object) {
    // As with the state hook, the listener runs before the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FenranoServiceViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<FenranoServiceViewModel_, FenranoServiceView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FenranoServiceViewModel_ service(Field service) {
    // A null service is rejected before the bit or the field changes, so a failed call leaves the
    // model as it was.
    if (service == null) {
      throw new IllegalArgumentException("service cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.service_Field = service;
    return this;
  }

  /**
   * Returns the stored Field, which is null until service() is called and again after reset.
   */
  public Field service() {
    return service_Field;
  }

  @Override
  public FenranoServiceViewModel_ clickListener(OnModelClickListener<FenranoServiceViewModel_, FenranoServiceView> clickListener) {
    // A model-aware listener is wrapped so that a click reaches it together with this model, the
    // view and the position. Passing null clears the listener instead.
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public FenranoServiceViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // A plain listener is stored as given, without wrapping.
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public FenranoServiceViewModel_ id(long id) {
    // Every id overload defers to the base class and returns this type, so a chain can continue
    // with this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public FenranoServiceViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FenranoServiceViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FenranoServiceViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FenranoServiceViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FenranoServiceViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This model only builds its view in code, so a request for its layout resource fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public FenranoServiceViewModel_ layout(int layoutRes) {
    // Setting a layout is refused for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FenranoServiceViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // spanSizeOverride, show and hide only narrow the return type for chaining.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FenranoServiceViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FenranoServiceViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FenranoServiceViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FenranoServiceViewModel_ reset() {
    // Returns every field to its starting value, including the required-value bit, so the model
    // must be given a service again before addTo accepts it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    service_Field = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the full width: with totalSpanCount 3, the span is 3 at any position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returning 0 keeps the base class from deriving a view type from the layout, which
    // getDefaultLayout refuses to supply.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FenranoServiceViewModel_)) return false;
    // The base comparison covers what EpoxyModel itself holds, such as the id.
    if (!super.equals(o)) return false;
    FenranoServiceViewModel_ that = (FenranoServiceViewModel_) o;
    // Listeners count only by whether they are set, so two models with different non-null bound
    // listeners are still equal if everything else matches.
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
    // Service is the only field compared by content.
    if (service_Field != null ? !service_Field.equals(that.service_Field) : that.service_Field != null) {
      return false;
    }
    // The click listener follows the same presence-only rule.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, and the service adds its own hash. For example,
    // with only a click listener set and a service whose hash is s, the result after the base hash
    // h is h*31^6 + s*31 + 1, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (service_Field != null ? service_Field.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the service and the click listener are printed; the four model listeners are left out.
    return "FenranoServiceViewModel_{" +
        "service_Field=" + service_Field +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }
}
