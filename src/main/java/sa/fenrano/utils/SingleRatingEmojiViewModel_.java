/*
 * Describes one emoji rating view as an Epoxy list item. The view is built in code, and a rating
 * level plus an optional click listener are applied to it when it is bound. The level must be set
 * before the model is added to a controller: bit 0 of the BitSet records that it was set, and
 * addTo checks it. Each setter calls onMutation before it writes a field, so Epoxy can detect a
 * change made after the model was added. equals, hashCode and the diffing bind compare listeners
 * only by whether they are null, and compare the level by equals.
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

import sa.fenrano.utils.SingleRatingEmojiView.RatingLevel;

public class SingleRatingEmojiViewModel_ extends EpoxyModel<SingleRatingEmojiView> implements GeneratedModel<SingleRatingEmojiView>, SingleRatingEmojiViewModelBuilder {
  private OnModelBoundListener<SingleRatingEmojiViewModel_, SingleRatingEmojiView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SingleRatingEmojiViewModel_, SingleRatingEmojiView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SingleRatingEmojiViewModel_, SingleRatingEmojiView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SingleRatingEmojiViewModel_, SingleRatingEmojiView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Only bit 0 is read or written in this class; it is set by level(RatingLevel) and cleared by
   * reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private RatingLevel level;

  private View.OnClickListener clickListener;

  /**
   * Fails only after the model is already added and validated, so a controller build that never
   * calls level(...) is stopped here rather than binding a null level.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setLevel");
    }
  }

  /**
   * The view has no layout resource, so it is created directly and sized to wrap its content in
   * both directions.
   */
  @Override
  public SingleRatingEmojiView buildView(ViewGroup parent) {
    SingleRatingEmojiView v = new SingleRatingEmojiView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Throws if a setter changed this model after it was added to the controller and before it was
   * bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleRatingEmojiView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SingleRatingEmojiView object) {
    super.bind(object);
    object.setClickListener(clickListener);
    object.setLevel(level);
  }

  /**
   * Applies only the fields that differ from the previously bound model. The click listener is
   * reapplied only when it changes between null and non-null, so replacing one listener with
   * another keeps the old one on the view.
   */
  @Override
  public void bind(SingleRatingEmojiView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SingleRatingEmojiViewModel_)) {
      bind(object);
      return;
    }
    SingleRatingEmojiViewModel_ that = (SingleRatingEmojiViewModel_) previousModel;
    super.bind(object);
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if (level != null ? !level.equals(that.level) : that.level != null) {
      object.setLevel(level);
    }
  }

  /**
   * The bound listener runs first, then the mutation check, and only then setListeners on the
   * view, so the view wires its listeners after both setters have run.
   */
  @Override
  public void handlePostBind(SingleRatingEmojiView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setListeners();
  }

  @Override
  public SingleRatingEmojiViewModel_ onBind(
      OnModelBoundListener<SingleRatingEmojiViewModel_, SingleRatingEmojiView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Clears the view's click listener so a recycled view does not keep firing into this model's
   * listener.
   */
  @Override
  public void unbind(SingleRatingEmojiView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public SingleRatingEmojiViewModel_ onUnbind(
      OnModelUnboundListener<SingleRatingEmojiViewModel_, SingleRatingEmojiView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final SingleRatingEmojiView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SingleRatingEmojiViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleRatingEmojiViewModel_, SingleRatingEmojiView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final SingleRatingEmojiView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SingleRatingEmojiViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleRatingEmojiViewModel_, SingleRatingEmojiView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A null level is rejected before the bit is set, so addTo can rely on bit 0 meaning a non-null
   * level.
   */
  @Override
  public SingleRatingEmojiViewModel_ level(RatingLevel level) {
    if (level == null) {
      throw new IllegalArgumentException("level cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.level = level;
    return this;
  }

  public RatingLevel level() {
    return level;
  }

  /**
   * A model-aware listener is wrapped into a plain View.OnClickListener; null clears the field
   * instead of wrapping null.
   */
  @Override
  public SingleRatingEmojiViewModel_ clickListener(
      OnModelClickListener<SingleRatingEmojiViewModel_, SingleRatingEmojiView> listener) {
    onMutation();
    if (listener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SingleRatingEmojiViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public SingleRatingEmojiViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleRatingEmojiViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleRatingEmojiViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SingleRatingEmojiViewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleRatingEmojiViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SingleRatingEmojiViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * This model only builds its view in code, so any request for a layout resource fails.
   */
  @Override
  public SingleRatingEmojiViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SingleRatingEmojiViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SingleRatingEmojiViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SingleRatingEmojiViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SingleRatingEmojiViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Always takes the full row; in a grid with 3 spans it returns 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Clears every listener, the assigned bit and the level, so the level must be set again before
   * the next addTo.
   */
  @Override
  public SingleRatingEmojiViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    level = null;
    clickListener = null;
    super.reset();
    return this;
  }

  /**
   * Listeners count only by whether they are null, so two models with different non-null click
   * listeners compare equal and a diff sees no change.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SingleRatingEmojiViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SingleRatingEmojiViewModel_ that = (SingleRatingEmojiViewModel_) o;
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
    if (level != null ? !level.equals(that.level) : that.level != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 or 0, so models equal under equals give the same hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (level != null ? level.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SingleRatingEmojiViewModel_{" +
        "level_RatingLevel=" + level +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  /**
   * Every instance reports view type 0.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
