/*
 * Declares the chainable setters for a SingleReviewPropertyViewModel_ row: ids, the
 * TechnicianReviewProperty to show, a positive flag, bind and visibility listeners, and a
 * span-size override. Each method returns the builder itself, so calls can be chained in one
 * expression.
 */
package sa.fenrano.utils;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import sa.fenrano.data.entities.TechnicianReviewProperty;

@EpoxyBuildScope
public interface SingleReviewPropertyViewModelBuilder {

  SingleReviewPropertyViewModelBuilder id(long id);

  SingleReviewPropertyViewModelBuilder id(long id1, long id2);

  SingleReviewPropertyViewModelBuilder id(CharSequence key);

  SingleReviewPropertyViewModelBuilder id(CharSequence key1, CharSequence... key2);

  SingleReviewPropertyViewModelBuilder id(CharSequence key, long id);

  /**
   * Accepts any number of numeric parts to form a single id.
   */
  SingleReviewPropertyViewModelBuilder id(Number... key1Key2Id12);

  SingleReviewPropertyViewModelBuilder reviewProperty(TechnicianReviewProperty reviewProperty);

  /**
   * Takes a boxed Boolean, so callers may pass null as well as true or false.
   */
  SingleReviewPropertyViewModelBuilder positiveProperty(Boolean positive);

  /**
   * The listener receives the concrete model and view types, not the builder.
   */
  SingleReviewPropertyViewModelBuilder onBind(OnModelBoundListener<SingleReviewPropertyViewModel_, SingleReviewPropertyView> listener);

  SingleReviewPropertyViewModelBuilder onUnbind(OnModelUnboundListener<SingleReviewPropertyViewModel_, SingleReviewPropertyView> listener);

  SingleReviewPropertyViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SingleReviewPropertyViewModel_, SingleReviewPropertyView> listener);

  SingleReviewPropertyViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SingleReviewPropertyViewModel_, SingleReviewPropertyView> listener);

  SingleReviewPropertyViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
