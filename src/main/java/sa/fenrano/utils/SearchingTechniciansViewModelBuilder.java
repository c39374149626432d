/*
 * Fluent builder interface for configuring a model of type SearchingTechniciansViewModel_. It
 * declares six id overloads, bind, unbind and visibility listeners typed to that model and
 * SearchingTechniciansView, and a span-size override. Every method returns the builder, so calls
 * chain.
 */
package sa.fenrano.utils;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * An Epoxy model builder interface.
 */
@EpoxyBuildScope
public interface SearchingTechniciansViewModelBuilder {
    /**
     * The id overloads accept a single long, a pair of longs, keys or a Number varargs list, and
     * every one returns the builder for chaining.
     */
    SearchingTechniciansViewModelBuilder id(long id);

    SearchingTechniciansViewModelBuilder id(long id1, long id2);

    SearchingTechniciansViewModelBuilder id(CharSequence key);

    SearchingTechniciansViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    SearchingTechniciansViewModelBuilder id(CharSequence key, long id);

    SearchingTechniciansViewModelBuilder id(Number... ids);

    /**
     * Each listener is typed to SearchingTechniciansViewModel_ and SearchingTechniciansView, so
     * callbacks receive those exact types.
     */
    SearchingTechniciansViewModelBuilder onBind(
            OnModelBoundListener<SearchingTechniciansViewModel_, SearchingTechniciansView> listener);

    SearchingTechniciansViewModelBuilder onUnbind(
            OnModelUnboundListener<SearchingTechniciansViewModel_, SearchingTechniciansView> listener);

    SearchingTechniciansViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SearchingTechniciansViewModel_, SearchingTechniciansView> listener);

    SearchingTechniciansViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SearchingTechniciansViewModel_, SearchingTechniciansView> listener);

    SearchingTechniciansViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
