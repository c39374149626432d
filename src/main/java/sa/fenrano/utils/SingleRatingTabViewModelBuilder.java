/*
 * Lists the chainable setters a controller uses to configure a SingleRatingTabViewModel_ for a
 * SingleRatingTabView. Each call returns the builder, so ids, lifecycle listeners, span size, view
 * data and click handling can be set in one expression.
 */
package sa.fenrano.utils;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Builder interface for controllers that will contain the model "SingleRatingTabViewModel".
 */
@EpoxyBuildScope
public interface SingleRatingTabViewModelBuilder {
  SingleRatingTabViewModelBuilder id(long id);

  SingleRatingTabViewModelBuilder id(long id1, long id2);

  SingleRatingTabViewModelBuilder id(CharSequence id);

  /**
   * Combines a text key with a number to form a single id.
   */
  SingleRatingTabViewModelBuilder id(CharSequence key1, long key2);

  SingleRatingTabViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  SingleRatingTabViewModelBuilder id(Number... ids);

  SingleRatingTabViewModelBuilder onBind(
      OnModelBoundListener<SingleRatingTabViewModel_, SingleRatingTabView> listener);

  SingleRatingTabViewModelBuilder onUnbind(
      OnModelUnboundListener<SingleRatingTabViewModel_, SingleRatingTabView> listener);

  SingleRatingTabViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleRatingTabViewModel_, SingleRatingTabView> listener);

  SingleRatingTabViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleRatingTabViewModel_, SingleRatingTabView> listener);

  SingleRatingTabViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Supplies the data object that the tab view displays.
   */
  SingleRatingTabViewModelBuilder viewModel(SingleRatingTabView.ViewModel viewModel);

  SingleRatingTabViewModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Takes a listener that receives the model and view on a click, as an alternative to the plain
   * View.OnClickListener overload.
   */
  SingleRatingTabViewModelBuilder clickListener(
      OnModelClickListener<SingleRatingTabViewModel_, SingleRatingTabView> clickListener);
}
