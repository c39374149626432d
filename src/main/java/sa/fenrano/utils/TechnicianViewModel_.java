/*
 * Describes one full-width row in an Epoxy list that shows a Technician in a TechnicianView built
 * in code, with two optional click listeners. Callers chain setters, each of which calls
 * onMutation and returns this, and then add the model to an EpoxyController, which requires that
 * technician was set. Binding pushes the stored values into the view, either all of them or only
 * those that differ from the previous model, and unbinding clears both listeners on the view.
 * Equality and hashing compare the technician by value but the listeners only by whether they are
 * null, and that decides when a row is rebound.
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

import sa.fenrano.data.entities.Technician;

public class TechnicianViewModel_ extends EpoxyModel<TechnicianView> implements GeneratedModel<TechnicianView>, TechnicianViewModelBuilder {
  private OnModelBoundListener<TechnicianViewModel_, TechnicianView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TechnicianViewModel_, TechnicianView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TechnicianViewModel_, TechnicianView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TechnicianViewModel_, TechnicianView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes have been assigned. Only bit 0 (technician) is set, by
   * technician(Technician), and it is checked in addTo; reset clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private Technician technician_Technician;
  private View.OnClickListener requestFenranoClickListener_OnClickListener;
  /**
   * Optional and null until a fenranoClickListener setter is called; bind hands it to the view as
   * is, null included.
   */
  private View.OnClickListener fenranoClickListener_OnClickListener = null;



  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The check runs after adding, so a model with no technician fails while the list is built
    // instead of binding a null Technician into the view.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTechnician");
    }
  }

  @Override
  public TechnicianView buildView(ViewGroup parent) {
    TechnicianView view = new TechnicianView(parent.getContext());
    // MATCH_PARENT width with WRAP_CONTENT height makes each row span the list and size to its
    // content, which agrees with getSpanSize taking every span.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TechnicianView view, final int position) {
    // Compares the model's current state with the state recorded when it was added; every setter
    // calls onMutation, so a change made after adding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(TechnicianView view) {
    super.bind(view);
    // The full bind sets all three values, nulls included, so a recycled view never keeps another
    // row's technician or listeners.
    view.setFenranoClickListener(fenranoClickListener_OnClickListener);

    view.setTechnician(technician_Technician);
    view.setRequestFenranoClickListener(requestFenranoClickListener_OnClickListener);
  }

  @Override
  public void bind(TechnicianView view, EpoxyModel previousModel) {
    // Only a model of this type has fields to compare, so any other previous model gets the full
    // bind.
    if (!(previousModel instanceof TechnicianViewModel_)) {
      bind(view);
      return;
    }
    TechnicianViewModel_ that = (TechnicianViewModel_) previousModel;
    super.bind(view);
    // Listeners are compared only by being null or not, matching equals, so replacing one non-null
    // listener with another does not call the setter in this path.
    if ((fenranoClickListener_OnClickListener == null) != (that.fenranoClickListener_OnClickListener == null)) {
      view.setFenranoClickListener(fenranoClickListener_OnClickListener);
    }

    // The technician is compared with equals, so the view is refreshed only when the data differs;
    // rebinding an equal technician after a list rebuild skips setTechnician.
    if ((technician_Technician != null ? !technician_Technician.equals(that.technician_Technician) : that.technician_Technician != null)) {
      view.setTechnician(technician_Technician);
    }
    if ((requestFenranoClickListener_OnClickListener == null) != (that.requestFenranoClickListener_OnClickListener == null)) {
      view.setRequestFenranoClickListener(requestFenranoClickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final TechnicianView view, final int position) {
    // The listener registered through onBind runs after the bind, with the adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
            // setListeners is called last on every bind, after the steps above have given the view
            // its values.
            view.setListeners();
  }

  @Override
  public TechnicianViewModel_ onBind(OnModelBoundListener<TechnicianViewModel_, TechnicianView> listener) {
    // onMutation runs before the write, so a change made after the model was added is caught;
    // every setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TechnicianView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // Both listeners are set to null on the view while it waits to be reused; the technician is
    // left in place.
    view.setRequestFenranoClickListener(null);
    view.setFenranoClickListener(null);
  }

  @Override
  public TechnicianViewModel_ onUnbind(OnModelUnboundListener<TechnicianViewModel_, TechnicianView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TechnicianView view) {
    // The per-model listener runs before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public TechnicianViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TechnicianViewModel_, TechnicianView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TechnicianView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public TechnicianViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TechnicianViewModel_, TechnicianView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TechnicianViewModel_ technician(Technician technician) {
    // Null is rejected here, so once bit 0 is set the field holds a non-null Technician until
    // reset.
    if (technician == null) {
      throw new IllegalArgumentException("technician cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.technician_Technician = technician;
    return this;
  }

  public Technician technician() {
    return technician_Technician;
  }

  @Override
  public TechnicianViewModel_ requestFenranoClickListener(OnModelClickListener<TechnicianViewModel_, TechnicianView> requestFenranoClickListener) {
    onMutation();
    // The model-aware listener is wrapped in a WrappedEpoxyModelClickListener so the view receives
    // a plain View.OnClickListener; a null argument clears the field instead of being wrapped.
    WrappedEpoxyModelClickListener pair = requestFenranoClickListener == null ? null : new WrappedEpoxyModelClickListener<>(requestFenranoClickListener);
    this.requestFenranoClickListener_OnClickListener = pair;
    return this;
  }

  @Override
  public TechnicianViewModel_ requestFenranoClickListener(View.OnClickListener requestFenranoClickListener) {
    onMutation();
    // A plain listener is stored as given, with no wrapping.
    this.requestFenranoClickListener_OnClickListener = requestFenranoClickListener;
    return this;
  }

  public View.OnClickListener requestFenranoClickListener() {
    return requestFenranoClickListener_OnClickListener;}

  @Override
  public TechnicianViewModel_ fenranoClickListener(OnModelClickListener<TechnicianViewModel_, TechnicianView> fenranoClickListener) {
    onMutation();
    // Same wrapping as for the request listener: null clears the field, anything else is wrapped.
    WrappedEpoxyModelClickListener pair = fenranoClickListener == null ? null : new WrappedEpoxyModelClickListener<>(fenranoClickListener);
    this.fenranoClickListener_OnClickListener = pair;
    return this;
  }

  @Override
  public TechnicianViewModel_ fenranoClickListener(View.OnClickListener fenranoClickListener) {
    onMutation();
    this.fenranoClickListener_OnClickListener = fenranoClickListener;
    return this;
  }

  public View.OnClickListener fenranoClickListener() {
    return fenranoClickListener_OnClickListener;}


  @Override
  public TechnicianViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TechnicianViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TechnicianViewModel_ id(long mostSignificantBits, long leastSignificantBits) {
    super.id(mostSignificantBits, leastSignificantBits);
    return this;
  }

  @Override
  public TechnicianViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TechnicianViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TechnicianViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TechnicianViewModel_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource cannot apply; getDefaultLayout throws
    // for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TechnicianViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TechnicianViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TechnicianViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TechnicianViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TechnicianViewModel_ reset() {
    // Returns the model to its unset state; clearing the bit set means addTo will again demand a
    // technician before the model can be added.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    technician_Technician = null;
    requestFenranoClickListener_OnClickListener = null;
    fenranoClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || !(o instanceof TechnicianViewModel_)) return false;
    // Base-class fields are checked first, before this model's own fields.
    if (!super.equals(o)) return false;
    TechnicianViewModel_ that = (TechnicianViewModel_) o;
    // Listeners count only by presence, so two models whose listeners are different non-null
    // objects are equal; creating a new listener object on every build does not by itself make a
    // row differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (technician_Technician != null ? !technician_Technician.equals(that.technician_Technician) : that.technician_Technician != null) return false;
    if ((requestFenranoClickListener_OnClickListener == null) != (that.requestFenranoClickListener_OnClickListener == null)) return false;
    if ((fenranoClickListener_OnClickListener == null) != (that.fenranoClickListener_OnClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows the same rule as equals: each listener contributes 1 or 0, so equal models hash
    // alike. For example, with only the technician set, each listener term adds 0 and the result
    // depends on the base hash and the technician.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (technician_Technician != null ? technician_Technician.hashCode() : 0);
    result = 31 * result + (requestFenranoClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (fenranoClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TechnicianViewModel_{" +
        "technician_Technician=" + technician_Technician +
        ", requestFenranoClickListener_OnClickListener=" + requestFenranoClickListener_OnClickListener +
        ", fenranoClickListener_OnClickListener=" + fenranoClickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so in a grid of 3 spans each row takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance of this model reports the same fixed view type, 0.
    return 0;
  }
}
