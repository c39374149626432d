/*
 * Describes one ReceiptItemView row in an Epoxy list, carrying a single ReceiptItem and no click
 * handling. A controller sets the item and any listeners, then adds the model; Epoxy builds the
 * view in code, binds the item, and calls the listeners around bind, unbind and visibility
 * changes. addTo throws unless item() was called, and each setter calls onMutation so that edits
 * after adding can be flagged. The item is compared by value, while listeners are compared only by
 * presence, which determines when Epoxy's diff rebinds a row.
 */
package sa.fenrano.utils;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

/**
 * Epoxy model for a ReceiptItemView built in code; item is required.
 */
public class ReceiptItemViewModel_ extends EpoxyModel<ReceiptItemView> implements GeneratedModel<ReceiptItemView>, ReceiptItemViewModelBuilder {
    /**
     * These optional callbacks are null until set. equals and hashCode consider only whether each
     * one is present.
     */
    private OnModelBoundListener<ReceiptItemViewModel_, ReceiptItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ReceiptItemViewModel_, ReceiptItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ReceiptItemViewModel_, ReceiptItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ReceiptItemViewModel_, ReceiptItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * A single bit records that item() has been called; reset clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    /**
     * Never null once item() succeeds, because item() rejects null.
     */
    private ReceiptItem item_ReceiptItem;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The model is added and its state recorded before the required-item check, so the check
        // sees the model as already added.
        addWithDebugValidation(epoxyController);
        // A model given only an id, with no item, fails here.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public ReceiptItemView buildView(ViewGroup parent) {
        // Built from the parent's context, full width and wrap-content height, without inflating a
        // layout.
        ReceiptItemView v = new ReceiptItemView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, ReceiptItemView view, final int position) {
        // Fails if the model was edited after addTo recorded its state and before it was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(ReceiptItemView view) {
        super.bind(view);
        // A full bind always pushes the item.
        view.setItem(item_ReceiptItem);
    }

    @Override
    public void bind(ReceiptItemView view, EpoxyModel previousModel) {
        // Any previous model of another class gets a full bind, since its fields cannot be
        // compared.
        if (!(previousModel instanceof ReceiptItemViewModel_)) {
            bind(view);
            return;
        }
        ReceiptItemViewModel_ that = (ReceiptItemViewModel_) previousModel;
        super.bind(view);
        // The item is pushed again only if it differs by equals, so rebinding an equal item leaves
        // the view as it is.
        if ((item_ReceiptItem != null ? !item_ReceiptItem.equals(that.item_ReceiptItem) : that.item_ReceiptItem != null)) {
            view.setItem(item_ReceiptItem);
        }
    }

    @Override
    public void handlePostBind(ReceiptItemView object, int position) {
        // The bound listener runs after bind, and the following check catches any change it made
        // to this model.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ReceiptItemViewModel_ onBind(
            OnModelBoundListener<ReceiptItemViewModel_, ReceiptItemView> listener) {
        // onMutation runs before each listener is stored, so an edit to a model already in a
        // controller can be caught.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ReceiptItemView view) {
        // Unlike the models with click listeners, nothing is cleared on the view here; only the
        // unbound listener is told.
        super.unbind(view);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    @Override
    public ReceiptItemViewModel_ onUnbind(
            OnModelUnboundListener<ReceiptItemViewModel_, ReceiptItemView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ReceiptItemView view) {
        // The listener runs before the base class handles the new state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public ReceiptItemViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ReceiptItemViewModel_, ReceiptItemView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, ReceiptItemView view) {
        // The listener receives the visible percentages and pixel sizes before the base class
        // does.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public ReceiptItemViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ReceiptItemViewModel_, ReceiptItemView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ReceiptItemViewModel_ item(ReceiptItem item) {
        // A null item is rejected before the bit or the field changes, so a failed call leaves the
        // model unchanged.
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.item_ReceiptItem = item;
        return this;
    }

    /**
     * Returns the stored item, which is null until item() is called and again after reset.
     */
    public ReceiptItem item() {
        return item_ReceiptItem;
    }

    @Override
    public ReceiptItemViewModel_ id(long id) {
        // The id overloads defer to the base class and keep this type for chaining.
        super.id(id);
        return this;
    }

    @Override
    public ReceiptItemViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ReceiptItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ReceiptItemViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ReceiptItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ReceiptItemViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ReceiptItemViewModel_ layout(int layoutRes) {
        // This model has no layout resource, so setting one throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ReceiptItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        // spanSizeOverride, show and hide only keep the concrete return type.
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public ReceiptItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ReceiptItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ReceiptItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws because the view is always built in buildView rather than from a layout.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item always fills the row, for example 2 spans out of a totalSpanCount of 2.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Returning 0 stops the base class from deriving a view type from the layout, which this
        // model cannot supply.
        return 0;
    }

    @Override
    public ReceiptItemViewModel_ reset() {
        // Clears the listeners, the item and its bit, so a reused model must get a new item before
        // addTo passes.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        item_ReceiptItem = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReceiptItemViewModel_)) return false;
        // The base comparison covers state held by EpoxyModel itself, such as the id.
        if (!super.equals(o)) return false;
        ReceiptItemViewModel_ that = (ReceiptItemViewModel_) o;
        // Two models whose bound listeners are different non-null objects still compare equal on
        // this point.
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
        // The item is the only field compared by its own equals.
        if ((item_ReceiptItem != null ? !item_ReceiptItem.equals(that.item_ReceiptItem) : that.item_ReceiptItem != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Listener presence adds 1 or 0 and the item adds its hash. For example, with no listeners
        // and an item hash i, the result is h*31^5 + i for base hash h, with int overflow
        // wrapping.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (item_ReceiptItem != null ? item_ReceiptItem.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the item is printed, followed by the base class's own text.
        return "ReceiptItemViewModel_{" +
                "item_ReceiptItem=" + item_ReceiptItem +
                "}" + super.toString();
    }
}
