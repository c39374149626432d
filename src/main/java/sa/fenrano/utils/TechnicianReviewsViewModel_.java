/*
 * Wraps a list of Review objects as a full-width list item and pushes it into a
 * TechnicianReviewsView built in code rather than from a layout resource. The reviews list is the
 * one required value: reviews(...) sets bit 0 of assignedAttributes, and addTo throws if that bit
 * is clear. Binding sets the list on the view, or, when the previous model is of this class, only
 * if the list changed. Every setter calls onMutation, and handlePreBind and handlePostBind check
 * that the model was not changed after it was added or while it was bound. equals and hashCode use
 * the reviews list and only whether each listener is set, which is how models are compared when
 * the list is diffed.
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
import java.util.List;

import sa.fenrano.data.entities.Review;

public class TechnicianReviewsViewModel_ extends EpoxyModel<TechnicianReviewsView>
    implements GeneratedModel<TechnicianReviewsView>, TechnicianReviewsViewModelBuilder {
  private OnModelBoundListener<TechnicianReviewsViewModel_, TechnicianReviewsView> onModelBoundListener;
  private OnModelUnboundListener<TechnicianReviewsViewModel_, TechnicianReviewsView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<TechnicianReviewsViewModel_, TechnicianReviewsView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<TechnicianReviewsViewModel_, TechnicianReviewsView> onModelVisibilityChangedListener;

  /**
   * Bit 0 records whether reviews(...) was called. reviews(...) rejects null, so a set bit means a
   * non-null list until reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private List<Review> reviews;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model added without reviews fails here, while the controller builds its models, rather
    // than later when a null list would reach the view.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setReviews");
    }
  }

  @Override
  public TechnicianReviewsView buildView(ViewGroup parent) {
    TechnicianReviewsView v = new TechnicianReviewsView(parent.getContext());
    // Width matches the parent and height wraps the content; getSpanSize also returns the whole
    // span count, so the item takes a full row in a grid.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TechnicianReviewsView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TechnicianReviewsView object) {
    super.bind(object);
    object.setReviews(reviews);
  }

  @Override
  public void bind(TechnicianReviewsView object, EpoxyModel previousModel) {
    // A previous model of another class has no reviews field to compare, so the full bind runs
    // instead.
    if (!(previousModel instanceof TechnicianReviewsViewModel_)) {
      bind(object);
      return;
    }
    TechnicianReviewsViewModel_ that = (TechnicianReviewsViewModel_) previousModel;
    super.bind(object);
    // The null-safe check skips setReviews when the lists are equal, so a rebind with unchanged
    // data does not reset the view. List.equals compares elements in order, so a new list holding
    // equal Review objects in the same order also counts as unchanged.
    if ((reviews != null ? !reviews.equals(that.reviews) : that.reviews != null)) {
      object.setReviews(reviews);
    }
  }

  @Override
  public void handlePostBind(final TechnicianReviewsView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TechnicianReviewsViewModel_ onBind(
      OnModelBoundListener<TechnicianReviewsViewModel_, TechnicianReviewsView> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(TechnicianReviewsView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public TechnicianReviewsViewModel_ onUnbind(
      OnModelUnboundListener<TechnicianReviewsViewModel_, TechnicianReviewsView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TechnicianReviewsView object) {
    // The listener is called before the base handling, and only if one was set.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TechnicianReviewsViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TechnicianReviewsViewModel_, TechnicianReviewsView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TechnicianReviewsView object) {
    // Same order as the visibility-state callback: the listener runs first with all four
    // measurements, then the base class gets them.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TechnicianReviewsViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TechnicianReviewsViewModel_, TechnicianReviewsView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public TechnicianReviewsViewModel_ reviews(List<Review> reviews) {
    if (reviews == null) {
      throw new IllegalArgumentException("reviews cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.reviews = reviews;
    return this;
  }

  public List<Review> reviews() {
    return reviews;
  }

  @Override
  public TechnicianReviewsViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TechnicianReviewsViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TechnicianReviewsViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TechnicianReviewsViewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public TechnicianReviewsViewModel_ id(CharSequence id1, CharSequence... ids) {
    super.id(id1, ids);
    return this;
  }

  @Override
  public TechnicianReviewsViewModel_ id(CharSequence id, long id2) {
    super.id(id, id2);
    return this;
  }

  /**
   * The view comes from buildView in code, so a layout resource id is refused here and in
   * getDefaultLayout.
   */
  @Override
  public TechnicianReviewsViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TechnicianReviewsViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TechnicianReviewsViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TechnicianReviewsViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TechnicianReviewsViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TechnicianReviewsViewModel_ reset() {
    // The listeners, the assigned bit and the list are cleared before the base reset. A reset
    // model must get reviews again before addTo, or it throws.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    reviews = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TechnicianReviewsViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TechnicianReviewsViewModel_ that = (TechnicianReviewsViewModel_) o;
    // Listeners are compared only by whether they are set, so two models with different non-null
    // bound listeners still count as equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (reviews != null ? !reviews.equals(that.reviews) : that.reviews != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals. For example, models that differ only in which
    // non-null listener they hold get the same hash.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (reviews != null ? reviews.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TechnicianReviewsViewModel_{"
        + "reviews_List=" + reviews
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Ignores position and item count and always fills the whole row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
