/*
 * Epoxy list model that builds a full-width SingleReviewPropertyView in code and passes it a
 * required TechnicianReviewProperty and an optional positive flag when bound. Setters chain and
 * call onMutation, and a bit set records whether the required property was given, which addTo
 * checks. When rebinding against a previous model of the same class, only values that differ are
 * pushed to the view. equals and hashCode cover the two values and whether each listener is
 * present, and reset clears all of it.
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

import sa.fenrano.data.entities.TechnicianReviewProperty;

public class SingleReviewPropertyViewModel_ extends EpoxyModel<SingleReviewPropertyView>
    implements GeneratedModel<SingleReviewPropertyView>, SingleReviewPropertyViewModelBuilder {
  private OnModelBoundListener<SingleReviewPropertyViewModel_, SingleReviewPropertyView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SingleReviewPropertyViewModel_, SingleReviewPropertyView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SingleReviewPropertyViewModel_, SingleReviewPropertyView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SingleReviewPropertyViewModel_, SingleReviewPropertyView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Marks which attributes were set. Only bit 1 (reviewProperty) is ever set, and addTo reads only
   * that bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Optional: it starts null, and null is passed to the view as-is.
   */
  private Boolean positiveProperty_Boolean = null;

  private TechnicianReviewProperty reviewProperty_TechnicianReviewProperty;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after the model is added, so a model that lacks reviewProperty (never set, or
    // cleared by reset) fails here with a message naming the setter.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setReviewProperty");
    }
  }

  @Override
  public SingleReviewPropertyView buildView(ViewGroup parent) {
    SingleReviewPropertyView view = new SingleReviewPropertyView(parent.getContext());
    // Margin-capable params: full parent width, height fitted to content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleReviewPropertyView view,
      final int position) {
    // The model must not be mutated between being added to the controller and being bound;
    // otherwise this check fails at the given position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  @Override
  public void bind(final SingleReviewPropertyView view) {
    super.bind(view);
    // The flag is pushed before the property; the diffing bind keeps the same order.
    view.setPositiveProperty(positiveProperty_Boolean);
    view.setReviewProperty(reviewProperty_TechnicianReviewProperty);
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  @Override
  public void bind(final SingleReviewPropertyView view, EpoxyModel previousModel) {
    // A previous model of another class, or null, gives no values to diff against, so every value
    // is set.
    if (!(previousModel instanceof SingleReviewPropertyViewModel_)) {
      bind(view);
      return;
    }
    SingleReviewPropertyViewModel_ that = (SingleReviewPropertyViewModel_) previousModel;
    super.bind(view);
    // Null-safe comparison: null vs FALSE counts as a change, and null vs null does not.
    if ((positiveProperty_Boolean != null ? !positiveProperty_Boolean.equals(that.positiveProperty_Boolean) : that.positiveProperty_Boolean != null)) {
      view.setPositiveProperty(positiveProperty_Boolean);
      // The property is pushed again after a flag change even if it is equal, so the view gets
      // flag then property as in a full bind. If both changed, setReviewProperty runs twice.
      view.setReviewProperty(reviewProperty_TechnicianReviewProperty);
    }
    if ((reviewProperty_TechnicianReviewProperty != null ? !reviewProperty_TechnicianReviewProperty.equals(that.reviewProperty_TechnicianReviewProperty) : that.reviewProperty_TechnicianReviewProperty != null)) {
      view.setReviewProperty(reviewProperty_TechnicianReviewProperty);
    }
  }

  @Override
  public void handlePostBind(final SingleReviewPropertyView view, final int position) {
    // The bound listener runs after all values are set, and the state check afterwards catches
    // changes made inside the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SingleReviewPropertyViewModel_ onBind(
      OnModelBoundListener<SingleReviewPropertyViewModel_, SingleReviewPropertyView> listener) {
    // onMutation comes before the assignment so Epoxy can detect changes to a model already added
    // to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SingleReviewPropertyView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public SingleReviewPropertyViewModel_ onUnbind(
      OnModelUnboundListener<SingleReviewPropertyViewModel_, SingleReviewPropertyView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SingleReviewPropertyView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user listener is notified before the base class handles the new state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SingleReviewPropertyViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleReviewPropertyViewModel_, SingleReviewPropertyView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SingleReviewPropertyView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public SingleReviewPropertyViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleReviewPropertyViewModel_, SingleReviewPropertyView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SingleReviewPropertyViewModel_ positiveProperty(Boolean positiveProperty) {
    onMutation();
    this.positiveProperty_Boolean = positiveProperty;
    return this;
  }

  public Boolean positiveProperty() {
    return positiveProperty_Boolean;
  }

  @Override
  public SingleReviewPropertyViewModel_ reviewProperty(
      TechnicianReviewProperty reviewProperty) {
    // Null is rejected before anything changes, so bit 1 is only set for a real value.
    if (reviewProperty == null) {
      throw new IllegalArgumentException("reviewProperty cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.reviewProperty_TechnicianReviewProperty = reviewProperty;
    return this;
  }

  public TechnicianReviewProperty reviewProperty() {
    return reviewProperty_TechnicianReviewProperty;
  }

  @Override
  public SingleReviewPropertyViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleReviewPropertyViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleReviewPropertyViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SingleReviewPropertyViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleReviewPropertyViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SingleReviewPropertyViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SingleReviewPropertyViewModel_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SingleReviewPropertyViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SingleReviewPropertyViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SingleReviewPropertyViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SingleReviewPropertyViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  // Always spans the full row.
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }


  @Override
  public SingleReviewPropertyViewModel_ reset() {
    // Clears the required-attribute bit too, so after reset addTo throws until reviewProperty is
    // set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    positiveProperty_Boolean = null;
    reviewProperty_TechnicianReviewProperty = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SingleReviewPropertyViewModel_)) return false;
    if (!super.equals(o)) return false;
    SingleReviewPropertyViewModel_ that = (SingleReviewPropertyViewModel_) o;
    // Listeners compare by presence only: replacing one non-null listener with another does not
    // make the models unequal or trigger a rebind.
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
    if ((positiveProperty_Boolean != null ? !positiveProperty_Boolean.equals(that.positiveProperty_Boolean) : that.positiveProperty_Boolean != null)) {
      return false;
    }
    if ((reviewProperty_TechnicianReviewProperty != null ? !reviewProperty_TechnicianReviewProperty.equals(that.reviewProperty_TechnicianReviewProperty) : that.reviewProperty_TechnicianReviewProperty != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence-only check in equals so equal models hash
    // the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (positiveProperty_Boolean != null ? positiveProperty_Boolean.hashCode() : 0);
    result = 31 * result + (reviewProperty_TechnicianReviewProperty != null ? reviewProperty_TechnicianReviewProperty.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only the two values and the base description appear.
    return "SingleReviewPropertyViewModel_{"
        + "positiveProperty_Boolean=" + positiveProperty_Boolean
        + ", reviewProperty_TechnicianReviewProperty=" + reviewProperty_TechnicianReviewProperty
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // A fixed 0 is returned rather than a type derived from a layout, since getDefaultLayout
    // throws.
    return 0;
  }
}
