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
 * A builder interface for {@link ComplaintImageViewModel_}.
 */
@EpoxyBuildScope
public interface ComplaintImageViewModelBuilder {

  /**
   * @param image The image to be displayed.
   */
  ComplaintImageViewModelBuilder image(String image);

  /**
   * Set click listener on the delete icon
   *
   * @param deleteClickListener The click listener to be called when delete icon is clicked.
   */
  ComplaintImageViewModelBuilder deleteClickListener(
      OnModelClickListener<ComplaintImageViewModel_, ComplaintImageView> deleteClickListener);

  /**
   * Set click listener on the delete icon
   *
   * @param deleteClickListener The click listener to be called when delete icon is clicked.
   */
  ComplaintImageViewModelBuilder deleteClickListener(
      View.OnClickListener deleteClickListener);

  /**
   * @param showDelete Whether the delete icon should be visible
   */
  ComplaintImageViewModelBuilder showDelete(boolean showDelete);

  /**
   * Each setter returns the builder so calls can be chained. The id overloads give the model the
   * identity used to match it against earlier builds, and the multi-part forms combine their parts
   * into one id.
   */
  ComplaintImageViewModelBuilder id(long id);

  ComplaintImageViewModelBuilder id(long id1, long id2);

  ComplaintImageViewModelBuilder id(CharSequence id);

  ComplaintImageViewModelBuilder id(CharSequence id1, long id2);

  ComplaintImageViewModelBuilder id(CharSequence id1, CharSequence... idSuffixes);

  ComplaintImageViewModelBuilder id(Number... ids);

  /**
   * Called with the model and its view after the view is bound to this model.
   */
  ComplaintImageViewModelBuilder onBind(
      OnModelBoundListener<ComplaintImageViewModel_, ComplaintImageView> onModelBoundListener);

  /**
   * Called with the model and its view when the view is released from this model.
   */
  ComplaintImageViewModelBuilder onUnbind(
      OnModelUnboundListener<ComplaintImageViewModel_, ComplaintImageView> onModelUnboundListener);

  /**
   * Gets a visibility state code, while onVisibilityChanged below gets visible percentages and
   * pixel sizes.
   */
  ComplaintImageViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComplaintImageViewModel_, ComplaintImageView> onModelVisibilityStateChangedListener);

  ComplaintImageViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ComplaintImageViewModel_, ComplaintImageView> onModelVisibilityChangedListener);

  /**
   * Lets a callback choose the grid span instead of the model's own span size.
   */
  ComplaintImageViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
