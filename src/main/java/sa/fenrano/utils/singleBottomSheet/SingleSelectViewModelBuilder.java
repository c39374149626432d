/*
 * Declares the chainable setters used to configure one single-select row for an Epoxy list: its
 * id, the required sheet item, click and lifecycle listeners, and span sizing. Each setter returns
 * the builder, so calls can be chained, and SingleSelectViewModel_ implements it.
 */
package sa.fenrano.utils.singleBottomSheet;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface SingleSelectViewModelBuilder {

    /**
     * Every id overload sets the model's stable id, which Epoxy uses to match rows across
     * rebuilds, so two rows in one list should not share an id.
     */
    SingleSelectViewModelBuilder id(long id);

    SingleSelectViewModelBuilder id(@Nullable CharSequence key);

    SingleSelectViewModelBuilder id(
            @Nullable CharSequence key, long secondaryKey);

    SingleSelectViewModelBuilder id(
            @Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    SingleSelectViewModelBuilder id(@Nullable Number... otherIds);

    SingleSelectViewModelBuilder id(long id1, long id2);

    /**
     * Required: SingleSelectViewModel_ rejects a null item, and addTo fails if the item was never
     * set.
     */
    SingleSelectViewModelBuilder item(SheetItem item);

    /**
     * This form hands the listener both the model and the bound view; the View.OnClickListener
     * form below replaces it, and the other way round, because both forms write one field.
     */
    SingleSelectViewModelBuilder clickListener(
            @Nullable OnModelClickListener<SingleSelectViewModel_, SingleSelectView> listener);

    SingleSelectViewModelBuilder clickListener(
            @Nullable View.OnClickListener clickListener);

    /**
     * Called after each bind; setting it again replaces the previous listener rather than adding a
     * second one.
     */
    SingleSelectViewModelBuilder onBind(
            OnModelBoundListener<SingleSelectViewModel_, SingleSelectView> listener);

    SingleSelectViewModelBuilder onUnbind(
            OnModelUnboundListener<SingleSelectViewModel_, SingleSelectView> listener);

    SingleSelectViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SingleSelectViewModel_, SingleSelectView> listener);

    SingleSelectViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SingleSelectViewModel_, SingleSelectView> listener);

    SingleSelectViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
