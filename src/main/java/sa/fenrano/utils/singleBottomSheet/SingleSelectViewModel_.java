/*
 * Describes one full-width row of a single-select bottom sheet for an Epoxy controller: it creates
 * a SingleSelectView in code, holds the SheetItem and click listener to push into that view, and
 * passes bind, unbind and visibility events on to optional listeners. Each setter calls onMutation
 * and returns this for chaining, and addTo requires the item to have been set. A bind runs either
 * fully or as a diff against the previous model, then handlePostBind runs the bound listener,
 * checks that nothing changed and calls setListeners on the view; unbind drops the click listener.
 * equals and hashCode compare the item by value but the listeners only by whether they are set,
 * and the diffed bind relies on the same rule.
 */
package sa.fenrano.utils.singleBottomSheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

public class SingleSelectViewModel_ extends EpoxyModel<SingleSelectView>
        implements GeneratedModel<SingleSelectView>, SingleSelectViewModelBuilder {
    /**
     * The four lifecycle listener fields stay null until their setters are called; reset clears
     * them all again.
     */
    private OnModelBoundListener<SingleSelectViewModel_, SingleSelectView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SingleSelectViewModel_, SingleSelectView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SingleSelectViewModel_, SingleSelectView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SingleSelectViewModel_, SingleSelectView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that item() was called; no other bit is set anywhere in this class.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

    public SingleSelectViewModel_() {
        super();
    }

    @SuppressWarnings("MissingOverride")
    @Override
    public void addTo(EpoxyController controller) {
        // The model is handed to the controller before the item check, so a row with no item makes
        // addTo itself throw an IllegalStateException.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @NonNull
    @Override
    public SingleSelectView buildView(@NonNull ViewGroup parent) {
        // The view is built in code from the parent's context, with no layout resource, and it
        // fills the parent's width while its height wraps the content.
        SingleSelectView kotlinProvidedView = new SingleSelectView(parent.getContext());
        kotlinProvidedView
                .setLayoutParams(
                        new ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                );
        return kotlinProvidedView;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, SingleSelectView view,
                              final int position) {
        // Throws if any setter ran after addTo and before this bind, because onMutation has
        // flagged the change.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void bind(@NonNull SingleSelectView view) {
        super.bind(view);
        // A full bind pushes both properties no matter what the view showed before; a null click
        // listener is passed on as null.
        view.setClickListener(clickListener_OnClickListener);
        view.setItem(item_SheetItem);
    }

    @Override
    public void bind(@NonNull SingleSelectView view, @NonNull EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so the code falls
        // back to the full bind.
        if (!(previousModel instanceof SingleSelectViewModel_)) {
            bind(view);
            return;
        }
        SingleSelectViewModel_ that = (SingleSelectViewModel_) previousModel;
        super.bind(view);
        View.OnClickListener clickListener_OnClickListener = this.clickListener_OnClickListener;
        // Only null-ness is compared: the listener is pushed when one model has a listener and the
        // other does not, and not when both have one. This is the same rule equals uses.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            view.setClickListener(clickListener_OnClickListener);
        }
        SheetItem item_SheetItem = this.item_SheetItem;
        SheetItem thatItem = that.item_SheetItem;
        // Null-safe comparison: both null skips the push, and old item A with new item B pushes B
        // only when A.equals(B) is false.
        if (item_SheetItem != null ? !item_SheetItem.equals(thatItem) : thatItem != null) {
            view.setItem(item_SheetItem);
        }
    }

    @Override
    public void handlePostBind(@NonNull SingleSelectView view, int position) {

        // Runs after bind has fully updated the view, so the listener sees the new item and click
        // listener.
        if (onModelBoundListener_epoxyGeneratedModel != null) {

            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }

        // The check comes after the listener, so a listener that changes this model inside
        // onModelBound makes this line throw.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called on every bind, as the last step once the item and click listener are in place.
        view.setListeners();
    }

    public SingleSelectViewModel_ onBind(
            OnModelBoundListener<SingleSelectViewModel_, SingleSelectView> listener) {
        // onMutation runs before the assignment, so a change made to a model already added to the
        // controller is caught before it takes effect.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(@NonNull SingleSelectView view) {
        super.unbind(view);

        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
        // Cleared so that a recycled view, bound later to another row, cannot fire this row's
        // click handler.
        view.setClickListener(null);
    }

    public SingleSelectViewModel_ onUnbind(
            OnModelUnboundListener<SingleSelectViewModel_, SingleSelectView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, @NonNull SingleSelectView view) {
        // The listener is told about the change before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    public SingleSelectViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SingleSelectViewModel_, SingleSelectView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, @NonNull SingleSelectView view) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    public SingleSelectViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SingleSelectViewModel_, SingleSelectView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Nullable
    private SheetItem item_SheetItem;

    public SingleSelectViewModel_ item(SheetItem item) {
        // A null item is rejected before bit 0 is set, so a failed call leaves the model unchanged
        // and addTo still reports the item as missing.
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        this.assignedAttributes_epoxyGeneratedModel
                .set(0);
        onMutation();
        this.item_SheetItem = item;
        return this;
    }

    /**
     * Returns null until item() is called, and again after reset.
     */
    public SheetItem item() {
        return item_SheetItem;
    }

    @Nullable
    private View.OnClickListener clickListener_OnClickListener = (View.OnClickListener) null;

    /**
     * A null listener clears the field; a non-null one is wrapped into a View.OnClickListener, so
     * this form and the plain form share one field and the last call of either one wins.
     */
    public SingleSelectViewModel_ clickListener(OnModelClickListener<SingleSelectViewModel_, SingleSelectView> listener) {
        onMutation();
        if (listener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public SingleSelectViewModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener_OnClickListener;
    }



    /**
     * Each id overload passes through to EpoxyModel and returns this type, so chained calls keep
     * access to the setters above.
     */
    @Override
    public SingleSelectViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SingleSelectViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SingleSelectViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SingleSelectViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SingleSelectViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SingleSelectViewModel_ id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    /**
     * No layout resource backs this row because buildView creates the view, so any attempt to set
     * one throws.
     */
    @Override
    public SingleSelectViewModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SingleSelectViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * show and hide keep the base behaviour but return this type so they can be chained.
     */
    public SingleSelectViewModel_ show() {
        super.show();
        return this;
    }

    public SingleSelectViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public SingleSelectViewModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Throws for the same reason as layout: buildView is the only way the view is made.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public SingleSelectViewModel_ reset() {
        // Clears every listener, the item and the assigned bit, so the model must get a new item
        // before addTo succeeds again.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.item_SheetItem = null;
        this.clickListener_OnClickListener = (View.OnClickListener) null;

        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof SingleSelectViewModel_)) {
            return false;
        }
        // The base comparison runs first and covers the id and other EpoxyModel state; the fields
        // below are only checked when it passes.
        if (!super.equals(another)) {
            return false;
        }
        SingleSelectViewModel_ that = (SingleSelectViewModel_) another;
        // Listeners are compared by presence only: two models with different non-null onBind
        // listeners still count as equal here.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        SheetItem item_SheetItem = this.item_SheetItem;
        // The item is compared with SheetItem.equals, and two null items count as equal.
        if ((item_SheetItem != null ? !item_SheetItem.equals(that.item_SheetItem) : that.item_SheetItem != null))
            return false;
        return !((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null));
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when set and 0 when not; for example, a model with only onBind set
        // differs from one with no listeners by 1 × 31⁵ in this sum, before int overflow.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        SheetItem item_SheetItem = this.item_SheetItem;
        // The conditional widens to long because of the 0L branch, and the cast brings it back to
        // int with the item's hash unchanged.
        result = 31 * result + (int) (item_SheetItem != null ? item_SheetItem.hashCode() : 0L);
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists the item and click listener, then appends the base class's description.
        return "SingleSelectViewModel_{" +
                "item_SheetItem=" + item_SheetItem +
                ", clickListener_OnClickListener=" + clickListener_OnClickListener +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always spans the full width: in a grid of 3 spans it takes all 3.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // No layout id backs this model, so 0 is returned here rather than a resource value.
        return 0;
    }
}
