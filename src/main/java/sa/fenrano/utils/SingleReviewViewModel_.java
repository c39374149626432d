/*
 * Describes one list row for Epoxy's RecyclerView adapter: it creates a SingleReviewView in code,
 * with no layout resource, and pushes a single required Review into it. Setter calls such as
 * review, the listener setters and id store state and return the same model so they chain. addTo
 * refuses a model whose review was never set. Binding either copies the review outright or, when
 * handed the previous model, copies it only if it changed. equals and hashCode cover the review
 * and whether each listener is present, which lets the controller tell a changed row from an
 * unchanged one.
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

import sa.fenrano.data.entities.Review;

public class SingleReviewViewModel_ extends EpoxyModel<SingleReviewView> implements GeneratedModel<SingleReviewView>, SingleReviewViewModelBuilder {
  private OnModelBoundListener<SingleReviewViewModel_, SingleReviewView> onModelBoundListener;
  private OnModelUnboundListener<SingleReviewViewModel_, SingleReviewView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<SingleReviewViewModel_, SingleReviewView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SingleReviewViewModel_, SingleReviewView> onModelVisibilityChangedListener;
  /**
   * Bit 0 records that review(...) has been called; addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(1);
  private Review review;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after the base class has registered the model, so a missing review fails here even
    // though the other setup steps have already happened.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setReview");
    }
  }

  @Override
  public SingleReviewView buildView(ViewGroup parent) {
    SingleReviewView v = new SingleReviewView(parent.getContext());
    // Rows fill the parent's width and take the height their content needs; MarginLayoutParams
    // leaves room for margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph, SingleReviewView view, final int position) {
    // Throws if any setter ran after the model was added, because the controller's snapshot of
    // this model would no longer match what gets drawn.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SingleReviewView object) {
    super.bind(object);
    object.setReview(review);
  }

  @Override
  public void bind(SingleReviewView object, EpoxyModel previousModel) {
    // A previous model of another type carries nothing to compare against, so the view gets a full
    // bind.
    if (!(previousModel instanceof SingleReviewViewModel_)) {
      bind(object);
      return;
    }
    SingleReviewViewModel_ that = (SingleReviewViewModel_) previousModel;
    super.bind(object);
    // Null-safe inequality: setReview runs only when the two reviews differ, so an unchanged
    // review is not pushed to the view again.
    if ((review != null ? !review.equals(that.review) : that.review != null)) {
      object.setReview(review);
    }
  }

  @Override
  public void handlePostBind(final SingleReviewView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Checked after the bound listener runs, so a listener that changes the model during binding
    // is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SingleReviewViewModel_ onBind(
      OnModelBoundListener<SingleReviewViewModel_, SingleReviewView> listener) {
    // onMutation is called before the field changes, so the base class can reject a change to a
    // model that is already added before any state is altered.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(SingleReviewView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SingleReviewViewModel_ onUnbind(
      OnModelUnboundListener<SingleReviewViewModel_, SingleReviewView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SingleReviewView object) {
    // The listener is notified before the base class handles the same visibility event.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SingleReviewViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleReviewViewModel_, SingleReviewView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SingleReviewView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SingleReviewViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleReviewViewModel_, SingleReviewView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public SingleReviewViewModel_ review(Review review) {
    // Null is rejected here, so review is null only before it is first set or after reset.
    if (review == null) {
      throw new IllegalArgumentException("review cannot be null");
    }
    // Marks the required attribute as present; without this, addTo would throw even after a valid
    // review was stored.
    assignedAttributes.set(0);
    onMutation();
    this.review = review;
    return this;
  }

  public Review review() {
    return review;
  }

  @Override
  public SingleReviewViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleReviewViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleReviewViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SingleReviewViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleReviewViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SingleReviewViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SingleReviewViewModel_ layout(int layoutRes) {
    // The view is built directly in buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SingleReviewViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans every column, so in a grid each review takes a full row.
    return totalSpanCount;
  }

  @Override
  public SingleReviewViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SingleReviewViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SingleReviewViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SingleReviewViewModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    // After reset, review must be set again before the model can be added.
    assignedAttributes.clear();
    review = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SingleReviewViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SingleReviewViewModel_ that = (SingleReviewViewModel_) o;
    // Only whether a listener is present is compared, not which one, so swapping one listener for
    // another does not make two models unequal.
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
    if ((review != null ? !review.equals(that.review) : that.review != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener contributes 1 or 0, matching equals, which compares listeners only by
    // presence.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (review != null ? review.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SingleReviewViewModel_{"
        + "review_Review=" + review
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0, so all reviews share one kind of view.
    return 0;
  }
}
