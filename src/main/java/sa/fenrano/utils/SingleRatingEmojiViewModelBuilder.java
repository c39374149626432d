/*
 * Declares the chained setters a SingleRatingEmojiView model exposes to a controller: ids, span
 * size, bind, unbind and visibility listeners, a rating level and a click listener. Each returns
 * the builder so calls can be strung together before the model is added.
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

@EpoxyBuildScope
public interface SingleRatingEmojiViewModelBuilder {

    SingleRatingEmojiViewModelBuilder id(long id);

    SingleRatingEmojiViewModelBuilder id(Number... _epoxyIdHashCodes);

    SingleRatingEmojiViewModelBuilder id(long id1, long id2);

    SingleRatingEmojiViewModelBuilder id(CharSequence key);

    SingleRatingEmojiViewModelBuilder id(CharSequence key1, CharSequence... keys);

    SingleRatingEmojiViewModelBuilder id(CharSequence key, long id);

    SingleRatingEmojiViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    SingleRatingEmojiViewModelBuilder onBind(OnModelBoundListener<SingleRatingEmojiViewModel_, SingleRatingEmojiView> listener);

    SingleRatingEmojiViewModelBuilder onUnbind(OnModelUnboundListener<SingleRatingEmojiViewModel_, SingleRatingEmojiView> listener);

    SingleRatingEmojiViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SingleRatingEmojiViewModel_, SingleRatingEmojiView> listener);

    SingleRatingEmojiViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SingleRatingEmojiViewModel_, SingleRatingEmojiView> listener);

    /**
     * Takes a value from SingleRatingEmojiView.RatingLevel.
     */
    SingleRatingEmojiViewModelBuilder level(SingleRatingEmojiView.RatingLevel level);

    /**
     * Accepts a listener typed to this model and its view.
     */
    SingleRatingEmojiViewModelBuilder clickListener(OnModelClickListener<SingleRatingEmojiViewModel_, SingleRatingEmojiView> clickListener);

    /**
     * Accepts a plain Android click listener instead.
     */
    SingleRatingEmojiViewModelBuilder clickListener(View.OnClickListener clickListener);

}
