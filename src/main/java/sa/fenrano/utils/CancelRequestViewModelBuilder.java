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
 * A builder interface for {@link CancelRequestViewModel_}.
 */
@EpoxyBuildScope
public interface CancelRequestViewModelBuilder {

  /**
   * Listener for clicks of the view
   *
   * @param clickListener The click listener to be called when the view is clicked.
   */
  CancelRequestViewModelBuilder clickListener(
      OnModelClickListener<CancelRequestViewModel_, CancelRequestView> clickListener);

  /**
   * Listener for clicks of the view
   *
   * @param clickListener The click listener to be called when the view is clicked.
   */
  CancelRequestViewModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Each setter returns the builder so calls can be chained. The id overloads give the model the
   * identity used to match it against earlier builds, and the multi-part forms combine their parts
   * into one id.
   */
  CancelRequestViewModelBuilder id(long id);

  CancelRequestViewModelBuilder id(long id1, long id2);

  CancelRequestViewModelBuilder id(CharSequence id);

  CancelRequestViewModelBuilder id(CharSequence id1, long id2);

  CancelRequestViewModelBuilder id(CharSequence id1, CharSequence... idSuffixes);

  CancelRequestViewModelBuilder id(Number... ids);

  CancelRequestViewModelBuilder onBind(
      OnModelBoundListener<CancelRequestViewModel_, CancelRequestView> onModelBoundListener);

  CancelRequestViewModelBuilder onUnbind(
      OnModelUnboundListener<CancelRequestViewModel_, CancelRequestView> onModelUnboundListener);

  /**
   * This listener gets a visibility state code, while onVisibilityChanged below gets visible
   * percentages and pixel sizes.
   */
  CancelRequestViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CancelRequestViewModel_, CancelRequestView> onModelVisibilityStateChangedListener);

  CancelRequestViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CancelRequestViewModel_, CancelRequestView> onModelVisibilityChangedListener);

  /**
   * Lets a callback choose the grid span instead of the model's own span size.
   */
  CancelRequestViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
