/*
 * Chained setter interface for configuring a SingleReviewViewModel_ with its Review, an id, span
 * size and bind, unbind and visibility listeners. Every method returns the builder, so calls can
 * be chained. It is marked with Epoxy's build-scope annotation.
 */
package sa.fenrano.utils;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import sa.fenrano.data.entities.Review;

@EpoxyBuildScope
public interface SingleReviewViewModelBuilder {

  /**
   * Supplies the Review the model displays.
   */
  SingleReviewViewModelBuilder review(Review review);

  /**
   * The id overloads accept numbers, keys or key-and-number pairs.
   */
  SingleReviewViewModelBuilder id(long id);

  SingleReviewViewModelBuilder id(long id1, long id2);

  SingleReviewViewModelBuilder id(CharSequence key);

  SingleReviewViewModelBuilder id(CharSequence key, long id);

  SingleReviewViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  SingleReviewViewModelBuilder id(Number... ids);

  /**
   * Listeners are typed to SingleReviewViewModel_ and SingleReviewView, so callbacks receive those
   * exact types.
   */
  SingleReviewViewModelBuilder onBind(
      OnModelBoundListener<SingleReviewViewModel_, SingleReviewView> onModelBoundListener);

  SingleReviewViewModelBuilder onUnbind(
      OnModelUnboundListener<SingleReviewViewModel_, SingleReviewView> onModelUnboundListener);

  SingleReviewViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleReviewViewModel_, SingleReviewView> onModelVisibilityStateChangedListener);

  SingleReviewViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleReviewViewModel_, SingleReviewView> onModelVisibilityChangedListener);

  SingleReviewViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
