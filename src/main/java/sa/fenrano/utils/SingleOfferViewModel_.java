/*
 * Describes one SingleOfferView row for an Epoxy list: a controller sets an offer and optional
 * click, share and lifecycle listeners through chained setters, adds the model, and Epoxy later
 * builds, binds, unbinds and diffs the view from that state. addTo refuses a model whose offer was
 * never set. Each offer and listener setter calls onMutation, which lets Epoxy check for changes
 * made after the model was added. equals and hashCode compare the offer by value but listeners
 * only by presence, and the same rule decides what the partial bind pushes to a reused view.
 */
package sa.fenrano.utils;

import android.view.View;
import android.view.ViewGroup;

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

import sa.fenrano.data.entities.Offer;

/**
 * Epoxy model that builds the view in code rather than from a layout resource, so both layout
 * hooks throw.
 */
public class SingleOfferViewModel_ extends EpoxyModel<SingleOfferView> implements GeneratedModel<SingleOfferView>, SingleOfferViewModelBuilder {

    /**
     * Bit 0 records that offer(Offer) was called; reset() clears it and addTo reads it.
     */
    private final BitSet assignedAttributes = new BitSet(3);
    private OnModelBoundListener<SingleOfferViewModel_, SingleOfferView> onModelBoundListener;
    private OnModelUnboundListener<SingleOfferViewModel_, SingleOfferView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<SingleOfferViewModel_, SingleOfferView> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SingleOfferViewModel_, SingleOfferView> onModelVisibilityChangedListener;
    private Offer offer;
    private View.OnClickListener clickListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs before the offer check, so the model is already handed to the controller when the
        // exception below is thrown.
        addWithDebugValidation(epoxyController);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setOffer");
        }
    }

    @Override
    public SingleOfferView buildView(ViewGroup parent) {
        SingleOfferView mySingleOfferView = new SingleOfferView(parent.getContext());
        // Fills the parent's width and sizes its height to the content.
        mySingleOfferView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return mySingleOfferView;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SingleOfferView viewToBind, int position) {
        // Throws if a setter changed the model between addTo and this bind, comparing against the
        // state captured when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(SingleOfferView view) {
        super.bind(view);
        // Pushes all three values on every full bind, so a reused view never keeps another model's
        // offer or listeners.
        view.setShareClickListener(shareClickListener);
        view.setClickListener(clickListener);
        view.setOffer(offer);
    }

    @Override
    public void bind(SingleOfferView view, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare, so the whole state is bound.
        if (!(previousModel instanceof SingleOfferViewModel_)) {
            bind(view);
            return;
        }
        SingleOfferViewModel_ that = (SingleOfferViewModel_) previousModel;
        super.bind(view);
        // Rebinds only when one model has a listener and the other has none; two different
        // non-null listeners count as unchanged here.
        if ((shareClickListener == null) != (that.shareClickListener == null)) {
            view.setShareClickListener(shareClickListener);
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        // Offer is compared with equals: if the old model held offer A and this one holds an equal
        // copy of A, setOffer is skipped; a non-equal offer B is pushed.
        if (offer != null ? !offer.equals(that.offer) : that.offer != null) {
            view.setOffer(offer);
        }
    }

    @Override
    public void handlePostBind(SingleOfferView view, int position) {
        if (onModelBoundListener != null) {
            // Called after bind has applied the offer and listeners, so the listener sees a fully
            // bound view.
            onModelBoundListener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs last, after the offer and both click listeners are already on the view.
        view.setListeners();
    }

    @Override
    public SingleOfferViewModel_ onBind(OnModelBoundListener<SingleOfferViewModel_, SingleOfferView> listener) {
        // Marks the model as changed before the field is replaced, like every other setter here.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public void unbind(SingleOfferView view) {
        super.unbind(view);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, view);
        }
        // Clears both click listeners so a recycled view holds none from this model; the offer
        // stays on the view until the next bind replaces it.
        view.setClickListener((View.OnClickListener) null);
        view.setShareClickListener((View.OnClickListener) null);
    }

    @Override
    public SingleOfferViewModel_ onUnbind(OnModelUnboundListener<SingleOfferViewModel_, SingleOfferView> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SingleOfferView view) {
        if (onModelVisibilityStateChangedListener != null) {
            // The registered listener is told first, then the base class handles the state change.
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public SingleOfferViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SingleOfferViewModel_, SingleOfferView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SingleOfferView view) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public SingleOfferViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SingleOfferViewModel_, SingleOfferView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public SingleOfferViewModel_ offer(Offer offer) {
        // A null offer is rejected before bit 0 is set, so the required flag only ever marks a
        // real value.
        if (offer == null) {
            throw new IllegalArgumentException("offer cannot be null");
        }
        assignedAttributes.set(0);
        onMutation();
        this.offer = offer;
        return this;
    }

    public Offer offer() {
        return offer;
    }

    @Override
    public SingleOfferViewModel_ clickListener(OnModelClickListener<SingleOfferViewModel_, SingleOfferView> listener) {
        onMutation();
        if (listener == null) {
            this.clickListener = null;
        } else {
            // Wrapping turns the model-aware listener into a plain View.OnClickListener the view
            // can take.
            this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public SingleOfferViewModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener;
    }

    /**
     * Field initializers run in declaration order and clickListener is still null at that point,
     * so this field starts out null.
     */
    private View.OnClickListener shareClickListener = clickListener;

    @Override
    public SingleOfferViewModel_ shareClickListener(OnModelClickListener<SingleOfferViewModel_, SingleOfferView> listener) {
        onMutation();
        if (listener == null) {
            this.shareClickListener = null;
        } else {
            this.shareClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public SingleOfferViewModel_ shareClickListener(View.OnClickListener shareClickListener) {
        onMutation();
        this.shareClickListener = shareClickListener;
        return this;
    }

    public View.OnClickListener shareClickListener() {
        return shareClickListener;
    }

    @Override
    public SingleOfferViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SingleOfferViewModel_ id(Number... _epoxyIdHashCodes) {
        super.id(_epoxyIdHashCodes);
        return this;
    }

    @Override
    public SingleOfferViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SingleOfferViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SingleOfferViewModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public SingleOfferViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SingleOfferViewModel_ layout(int layoutRes) {
        // Building from a layout resource is rejected because buildView creates the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SingleOfferViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SingleOfferViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SingleOfferViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SingleOfferViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the full row, for example 3 of 3 spans in a three-column grid.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        // buildView creates the view, so no default layout exists.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public SingleOfferViewModel_ reset() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        // Clearing the bits means addTo will reject the model again until a new offer is set.
        assignedAttributes.clear();
        offer = null;
        clickListener = null;
        shareClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SingleOfferViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SingleOfferViewModel_ that = (SingleOfferViewModel_) o;
        // Listeners count only by presence, so two models differing only in which listener
        // instance they hold are equal and need no rebind.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (offer != null ? !offer.equals(that.offer) : that.offer != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if ((shareClickListener == null) != (that.shareClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each present listener adds 1 after multiplying by 31; with no listeners and a null offer
        // every step adds 0, leaving 31 to the seventh power times the base hash, wrapping on int
        // overflow.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (offer != null ? offer.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (shareClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners print through their own toString, which holds no model state.
        return "SingleOfferViewModel_{" +
                "offer_Offer=" + offer +
                ", clickListener_OnClickListener=" + clickListener +
                ", shareClickListener_OnClickListener=" + shareClickListener +
                "}" + super.toString();
    }
}
