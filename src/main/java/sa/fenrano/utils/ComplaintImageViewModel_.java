/*
 * Describes one complaint image item for an Epoxy list. A controller sets image, showDelete and a
 * delete click listener through chained setters, then adds the model. Epoxy then creates a
 * ComplaintImageView in buildView and pushes the stored values into it on bind. A bit set records
 * whether image was assigned, and addTo rejects the model when it was not. equals and hashCode
 * compare listeners only by presence and so decide when Epoxy rebinds, while bind with a previous
 * model pushes only the fields that differ.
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

public class ComplaintImageViewModel_ extends EpoxyModel<ComplaintImageView>
    implements GeneratedModel<ComplaintImageView>, ComplaintImageViewModelBuilder {
  private OnModelBoundListener<ComplaintImageViewModel_, ComplaintImageView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ComplaintImageViewModel_, ComplaintImageView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ComplaintImageViewModel_, ComplaintImageView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ComplaintImageViewModel_, ComplaintImageView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that image() was called; reset clears it and addTo reads it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private String image;

  /**
   * Defaults to false, so the delete control is hidden unless showDelete(true) is called; reset
   * restores this default.
   */
  private boolean showDelete = false;

  private View.OnClickListener deleteClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // super.addTo runs first, then this check throws IllegalStateException if image was never set,
    // for example on a model given only an id and showDelete.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setImage");
    }
  }

  @Override
  public ComplaintImageView buildView(ViewGroup parent) {
    ComplaintImageView view = new ComplaintImageView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ComplaintImageView object,
      final int position) {
    // Checks the current state against what was captured when the model was added, so a setter
    // call between add and bind fails here for the given position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ComplaintImageView object) {
    super.bind(object);
    // Applies all three values unconditionally; this path serves a fresh bind and the fallback
    // when the previous model is of another type.
    object.showDelete(showDelete);
    object.setDeleteClickListener(deleteClickListener);
    object.setImage(image);
  }

  @Override
  public void bind(ComplaintImageView object, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed field by field, so a full bind is done
    // instead.
    if (!(previousModel instanceof ComplaintImageViewModel_)) {
      bind(object);
      return;
    }
    ComplaintImageViewModel_ that = (ComplaintImageViewModel_) previousModel;
    super.bind(object);
    if (showDelete != that.showDelete) {
      object.showDelete(showDelete);
    }
    // Only the null/non-null status is compared here, so replacing one non-null listener with
    // another non-null listener does not reach setDeleteClickListener.
    if ((deleteClickListener == null) != (that.deleteClickListener == null)) {
      object.setDeleteClickListener(deleteClickListener);
    }
    // Null-safe string comparison: with "a.jpg" before and "b.jpg" now, setImage is called; with
    // equal strings the view keeps its current image.
    if ((image != null ? !image.equals(that.image) : that.image != null)) {
      object.setImage(image);
    }
  }

  @Override
  public void handlePostBind(final ComplaintImageView object, final int position) {
    // The bound listener runs first, then the state check covers anything changed during bind or
    // by that listener, and setListeners on the view comes last.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setListeners();
  }

  @Override
  public ComplaintImageViewModel_ onBind(
      OnModelBoundListener<ComplaintImageViewModel_, ComplaintImageView> listener) {
    // Each setter calls onMutation before changing a field, so the base model is told of the
    // change and can check it against the state captured at add time.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ComplaintImageView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the delete listener so a recycled view does not keep the handler of the model it was
    // previously bound to.
    object.setDeleteClickListener(null);
  }

  @Override
  public ComplaintImageViewModel_ onUnbind(
      OnModelUnboundListener<ComplaintImageViewModel_, ComplaintImageView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ComplaintImageView object) {
    // The caller's listener is notified before the base class handles the new state;
    // onVisibilityChanged below uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ComplaintImageViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComplaintImageViewModel_, ComplaintImageView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ComplaintImageView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ComplaintImageViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ComplaintImageViewModel_, ComplaintImageView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ComplaintImageViewModel_ image(String image) {
    // image is the one required attribute and null is refused with IllegalArgumentException, so a
    // set bit 0 always comes with a non-null image.
    if (image == null) {
      throw new IllegalArgumentException("image cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.image = image;
    return this;
  }

  public String image() {
    return image;
  }

  @Override
  public ComplaintImageViewModel_ showDelete(boolean showDelete) {
    onMutation();
    this.showDelete = showDelete;
    return this;
  }

  public boolean showDelete() {
    return showDelete;
  }

  @Override
  public ComplaintImageViewModel_ deleteClickListener(
      OnModelClickListener<ComplaintImageViewModel_, ComplaintImageView> listener) {
    onMutation();
    // A null model click listener clears the field; otherwise the listener is wrapped so it can be
    // stored as a plain View.OnClickListener and handed to the view.
    if (listener == null) {
      this.deleteClickListener = null;
    } else {
      this.deleteClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ComplaintImageViewModel_ deleteClickListener(View.OnClickListener deleteClickListener) {
    // This overload stores the listener as given, replacing any wrapped listener set by the other
    // overload.
    onMutation();
    this.deleteClickListener = deleteClickListener;
    return this;
  }

  public View.OnClickListener deleteClickListener() {
    return deleteClickListener;
  }

  @Override
  public ComplaintImageViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ComplaintImageViewModel_ id(Number... otherIds) {
    super.id(otherIds);
    return this;
  }

  @Override
  public ComplaintImageViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ComplaintImageViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ComplaintImageViewModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public ComplaintImageViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ComplaintImageViewModel_ layout(int layoutRes) {
    // Only the view built in buildView is supported, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ComplaintImageViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always fills the whole row; in a grid of 3 spans, each image item takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ComplaintImageViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ComplaintImageViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ComplaintImageViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ComplaintImageViewModel_ reset() {
    // Returns the model to a fresh state: all listeners are dropped, and the assigned bit is
    // cleared so image must be set again before addTo. The fields go back to their defaults before
    // the base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    image = null;
    showDelete = false;
    deleteClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ComplaintImageViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ComplaintImageViewModel_ that = (ComplaintImageViewModel_) o;
    // Listeners count only by presence, so two models that differ only in which non-null listener
    // they hold are equal, and Epoxy will not rebind for that difference.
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
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    if (showDelete != that.showDelete) {
      return false;
    }
    if ((deleteClickListener == null) != (that.deleteClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 and only image contributes content. For example, a
    // present bound listener turns the base hash h into 31*h + 1 at this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (showDelete ? 1 : 0);
    result = 31 * result + (deleteClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three attributes, the listener through its own toString, followed by the base
    // model's text.
    return "ComplaintImageViewModel_{" +
        "image_String=" + image +
        ", showDelete_Boolean=" + showDelete +
        ", deleteClickListener_OnClickListener=" + deleteClickListener +
        "}" + super.toString();
  }
}
