/*
 * Declares the chained setters that configure a ReviewPropertiesViewModel_ inside Epoxy's
 * model-building scope. Each one returns the builder, so the props, id, listeners and span
 * override can be set in one expression.
 */
package sa.fenrano.utils;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import sa.fenrano.data.entities.TechnicianReviewProperty;

/**
 * Builder interface for {@link ReviewPropertiesViewModel_}.
 */
@EpoxyBuildScope
public interface ReviewPropertiesViewModelBuilder {

  /**
   * Takes a boxed Boolean, so callers can pass null here.
   */
  ReviewPropertiesViewModelBuilder positiveProperty(Boolean positiveProperty);

  ReviewPropertiesViewModelBuilder title(int title);

  ReviewPropertiesViewModelBuilder icon(int icon);

  ReviewPropertiesViewModelBuilder properties(
      List<TechnicianReviewProperty> properties);

  /**
   * These id overloads mirror the base model's id methods. The resulting id is what Epoxy uses to
   * match this model across diffs.
   */
  ReviewPropertiesViewModelBuilder id(long id);

  ReviewPropertiesViewModelBuilder id(long id1, long id2);

  ReviewPropertiesViewModelBuilder id(CharSequence key);

  ReviewPropertiesViewModelBuilder id(CharSequence key1, CharSequence... key2);

  ReviewPropertiesViewModelBuilder id(CharSequence key, long id);

  ReviewPropertiesViewModelBuilder id(Number... _epoxyIdArray);

  /**
   * The listener generics name the concrete model and view, so callbacks receive them without
   * casts.
   */
  ReviewPropertiesViewModelBuilder onBind(
      OnModelBoundListener<ReviewPropertiesViewModel_, ReviewPropertiesView> listener);

  ReviewPropertiesViewModelBuilder onUnbind(
      OnModelUnboundListener<ReviewPropertiesViewModel_, ReviewPropertiesView> listener);

  ReviewPropertiesViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReviewPropertiesViewModel_, ReviewPropertiesView> listener);

  ReviewPropertiesViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ReviewPropertiesViewModel_, ReviewPropertiesView> listener);

  /**
   * Passes a callback that decides the span size in a grid.
   */
  ReviewPropertiesViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
