/*
 * Declares the chained-setter interface that a controller uses to configure a technician reviews
 * row. It covers several ways to set the item id, bind, unbind and visibility callbacks typed to
 * TechnicianReviewsViewModel_ and TechnicianReviewsView, the list of Review entries, and a
 * span-size override. Every method returns the builder, so calls can be chained.
 */
package sa.fenrano.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import sa.fenrano.data.entities.Review;

/**
 * Marks the interface for the library's Kotlin builder DSL.
 */
@EpoxyBuildScope
public interface TechnicianReviewsViewModelBuilder {

    /**
     * The id overloads accept a number, two numbers, a string, a string plus a number, or several
     * strings or several numbers.
     */
    TechnicianReviewsViewModelBuilder id(long id);

    TechnicianReviewsViewModelBuilder id(long id1, long id2);

    TechnicianReviewsViewModelBuilder id(@Nullable CharSequence key);

    TechnicianReviewsViewModelBuilder id(@Nullable CharSequence key, long id);

    TechnicianReviewsViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    TechnicianReviewsViewModelBuilder id(@NonNull Number... ids);

    TechnicianReviewsViewModelBuilder onBind(
            OnModelBoundListener<TechnicianReviewsViewModel_, TechnicianReviewsView> listener);

    TechnicianReviewsViewModelBuilder onUnbind(
            OnModelUnboundListener<TechnicianReviewsViewModel_, TechnicianReviewsView> listener);

    TechnicianReviewsViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TechnicianReviewsViewModel_, TechnicianReviewsView> listener);

    TechnicianReviewsViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TechnicianReviewsViewModel_, TechnicianReviewsView> listener);

    /**
     * Takes the reviews to show in the row. Unlike the id keys, this parameter carries no
     * nullability annotation.
     */
    TechnicianReviewsViewModelBuilder reviews(List<Review> reviews);

    /**
     * The callback is marked Nullable, so passing null is allowed.
     */
    TechnicianReviewsViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
