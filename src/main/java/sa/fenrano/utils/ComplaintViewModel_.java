/*
 * An Epoxy model that builds a full-width ComplaintView in code and binds one required Complaint
 * to it. Callers chain fluent setters for the complaint, ids and optional listeners. Each setter
 * that changes model state calls onMutation first. addTo rejects a model whose complaint was never
 * set. bind, or the diffing bind against a previous model, then pushes the complaint into the
 * view, while the pre- and post-bind hooks check that the model was not changed after it was
 * added. equals and hashCode cover the complaint plus only whether each listener is present, which
 * decides when a rebind is needed.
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

import sa.fenrano.data.entities.Complaint;

/**
 * Generated file. Do not modify! To change how models are generated, see
 * ComplaintView.
 */
public class ComplaintViewModel_ extends EpoxyModel<ComplaintView>
    implements GeneratedModel<ComplaintView>, ComplaintViewModelBuilder {
  /**
   * Every listener is optional and null means no callback; equals and hashCode look only at
   * whether each one is set, so swapping one listener for another does not make two models
   * unequal.
   */
  private OnModelBoundListener<ComplaintViewModel_, ComplaintView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ComplaintViewModel_, ComplaintView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ComplaintViewModel_, ComplaintView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ComplaintViewModel_, ComplaintView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that complaint(...) has been called; addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private Complaint complaint_Complaint;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The required-attribute check runs after the model is handed to the controller, so a model
    // built without a complaint fails with IllegalStateException while the controller is building.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setComplaint");
    }
  }

  @Override
  public ComplaintView buildView(ViewGroup parent) {
    // The view is created from the parent's context with no layout resource, which is why
    // layout(int) and getDefaultLayout both throw.
    ComplaintView view = new ComplaintView(parent.getContext());
    // MATCH_PARENT width and WRAP_CONTENT height make each complaint row span the list and size to
    // its content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ComplaintView view,
      final int position) {
    // Fails if any attribute changed between addTo and this bind, comparing against the state
    // captured when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ComplaintView view) {
    super.bind(view);
    // Full bind always pushes the complaint, even when the view already shows an equal one.
    view.setComplaint(complaint_Complaint);
  }

  @Override
  public void bind(ComplaintView view, EpoxyModel previousModel) {
    // Only a previous model of this same class can be diffed; any other type falls back to a full
    // bind.
    if (!(previousModel instanceof ComplaintViewModel_)) {
      bind(view);
      return;
    }
    ComplaintViewModel_ that = (ComplaintViewModel_) previousModel;
    super.bind(view);
    // Null-safe equality: if both complaints are null or equal, setComplaint is skipped; for
    // example, an old complaint A and a new complaint B that is not equal to A triggers exactly
    // one setComplaint(B).
    if (complaint_Complaint != null ? !complaint_Complaint.equals(that.complaint_Complaint) : that.complaint_Complaint != null) {
      view.setComplaint(complaint_Complaint);
    }
  }

  @Override
  public void handlePostBind(final ComplaintView object, final int position) {
    // The bound listener runs before the check, so a listener that changes this model makes the
    // check below throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ComplaintViewModel_ onBind(
      OnModelBoundListener<ComplaintViewModel_, ComplaintView> listener) {
    // onMutation is called before the assignment so the base class can refuse changes to a model
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ComplaintView view) {
    super.unbind(view);
    // The unbound listener is called after the base unbind has run.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public ComplaintViewModel_ onUnbind(
      OnModelUnboundListener<ComplaintViewModel_, ComplaintView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ComplaintView view) {
    // The listener fires before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ComplaintViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComplaintViewModel_, ComplaintView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ComplaintView view) {
    // The listener receives the same percentages and pixel sizes that are passed on to the base
    // class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public ComplaintViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ComplaintViewModel_, ComplaintView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ComplaintViewModel_ complaint(Complaint complaint) {
    // Null is rejected, so while bit 0 is set the stored complaint is non-null.
    if (complaint == null) {
      throw new IllegalArgumentException("complaint cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.complaint_Complaint = complaint;
    return this;
  }

  /**
   * Returns null until complaint(Complaint) is called, and again after reset.
   */
  public Complaint complaint() {
    return complaint_Complaint;
  }

  @Override
  public ComplaintViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ComplaintViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ComplaintViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ComplaintViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ComplaintViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ComplaintViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ComplaintViewModel_ layout(int layoutRes) {
    // A model that builds its view in code cannot take a layout resource, so this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ComplaintViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ComplaintViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ComplaintViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ComplaintViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the item fill a whole grid row; for example, with 3
    // spans it takes all 3.
    return totalSpanCount;
  }

  @Override
  public ComplaintViewModel_ reset() {
    // reset returns every listener, the assigned-bit set and the complaint to their unset state
    // before the base class resets its own fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    complaint_Complaint = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object _other) {
    if (_other == this) {
      return true;
    }
    if (!(_other instanceof ComplaintViewModel_)) {
      return false;
    }
    if (!super.equals(_other)) {
      return false;
    }
    ComplaintViewModel_ that = (ComplaintViewModel_) _other;
    // Models are unequal when one has a listener set and the other does not, even if every other
    // value matches.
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
    if (complaint_Complaint != null ? !complaint_Complaint.equals(that.complaint_Complaint) : that.complaint_Complaint != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds 1 or 0 to the hash, matching how equals treats listeners, so equal models
    // always hash the same.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (complaint_Complaint != null ? complaint_Complaint.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints this model's complaint, followed by the base class's string.
    return "ComplaintViewModel_{" +
        "complaint_Complaint=" + complaint_Complaint +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
