/*
 * Describes one full-width row in an Epoxy list that shows a TicketProcedure in a ProcedureView
 * built in code rather than from a layout resource. A caller chains procedure, the id overloads
 * and the listener setters, then adds the model to an EpoxyController, where addTo rejects it
 * unless procedure was set. Binding pushes the stored procedure into the view. When rebinding over
 * a previous model of the same class, the procedure is pushed only if it changed. equals and
 * hashCode cover the procedure and whether each listener is set, so Epoxy's diffing treats changes
 * to those as model changes.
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

import sa.fenrano.data.entities.TicketProcedure;

public class ProcedureViewModel_ extends EpoxyModel<ProcedureView> implements GeneratedModel<ProcedureView>, ProcedureViewModelBuilder {
    /**
     * Optional callbacks; each stays null until its setter runs, and reset nulls all four.
     */
    private OnModelBoundListener<ProcedureViewModel_, ProcedureView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ProcedureViewModel_, ProcedureView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ProcedureViewModel_, ProcedureView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ProcedureViewModel_, ProcedureView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records whether procedure(...) has been called; addTo checks it and reset clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    private sa.fenrano.data.entities.TicketProcedure procedure_TicketProcedure;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // The required-attribute check makes a model without a procedure fail when it is added
        // rather than later, when it would be bound with a null procedure.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setProcedure");
        }
    }

    @Override
    public ProcedureView buildView(ViewGroup parent) {
        ProcedureView v = new ProcedureView(parent.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height make each row span the list and grow to fit
        // its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, ProcedureView view, final int position) {
        // Compares the model with its state when it was added; calling a setter after addTo
        // changes hashCode, and this message is reported for the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(ProcedureView view) {
        super.bind(view);
        view.setProcedure(procedure_TicketProcedure);
    }

    @Override
    public void bind(ProcedureView view, EpoxyModel previousModel) {
        // With no previous model of this class there is nothing to diff against, so a full bind
        // sets the procedure unconditionally.
        if (!(previousModel instanceof ProcedureViewModel_)) {
            bind(view);
            return;
        }
        ProcedureViewModel_ that = (ProcedureViewModel_) previousModel;
        super.bind(view);
        // Null-safe comparison that treats two nulls as equal; setProcedure runs only when the
        // procedures differ by equals, so an unchanged row is not updated.
        if ((procedure_TicketProcedure != null ? !procedure_TicketProcedure.equals(that.procedure_TicketProcedure) : that.procedure_TicketProcedure != null)) {
            view.setProcedure(procedure_TicketProcedure);
        }
    }

    @Override
    public void handlePostBind(ProcedureView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // The bound listener runs before this second check, so a listener that changes this model
        // during binding is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ProcedureViewModel_ onBind(
            OnModelBoundListener<ProcedureViewModel_, ProcedureView> listener) {
        // onMutation runs before the field changes, and each listener setter and procedure follow
        // this order, so a model is checked before it is altered.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ProcedureView view) {
        super.unbind(view);
        // The unbind listener fires only after the base unbind has finished.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    @Override
    public ProcedureViewModel_ onUnbind(
            OnModelUnboundListener<ProcedureViewModel_, ProcedureView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ProcedureView view) {
        // The listener sees the new visibility state before the base class handles it;
        // onVisibilityChanged below keeps the same order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public ProcedureViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ProcedureViewModel_, ProcedureView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, ProcedureView view) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public ProcedureViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ProcedureViewModel_, ProcedureView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ProcedureViewModel_ procedure(TicketProcedure procedure) {
        // Rejecting null here means that once bit 0 is set, the stored procedure is non-null until
        // reset.
        if (procedure == null) {
            throw new IllegalArgumentException("procedure cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.procedure_TicketProcedure = procedure;
        return this;
    }

    /**
     * Returns null before procedure is set or after reset.
     */
    public TicketProcedure procedure() {
        return procedure_TicketProcedure;
    }

    /**
     * Each id overload delegates to EpoxyModel and returns this, so chained calls keep the
     * ProcedureViewModel_ type.
     */
    @Override
    public ProcedureViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ProcedureViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ProcedureViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ProcedureViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ProcedureViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ProcedureViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ProcedureViewModel_ layout(int layoutRes) {
        // Layout resources cannot be used because buildView creates the view in code;
        // getDefaultLayout throws for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ProcedureViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public ProcedureViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ProcedureViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ProcedureViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always takes the full span count, so in a 3-span grid it takes all 3 spans at
        // any position.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public ProcedureViewModel_ reset() {
        // Returns the model to its unset state: all listeners and the procedure are dropped and
        // bit 0 cleared, so procedure must be set again before addTo accepts it.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        procedure_TicketProcedure = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProcedureViewModel_)) return false;
        if (!super.equals(o)) return false;
        ProcedureViewModel_ that = (ProcedureViewModel_) o;
        // Listeners count only by whether they are set, so two models with different non-null
        // listeners are equal if everything else matches.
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
        if ((procedure_TicketProcedure != null ? !procedure_TicketProcedure.equals(that.procedure_TicketProcedure) : that.procedure_TicketProcedure != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each term is folded in with factor 31, and each listener adds 1 when set, matching
        // equals; with base hash h, only a bound listener and procedure hash p, the result is
        // 31^5·h + 31^4 + p, wrapping on int overflow.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (procedure_TicketProcedure != null ? procedure_TicketProcedure.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The procedure's own toString comes first, followed by the base model's string.
        return "ProcedureViewModel_{" +
                "procedure_TicketProcedure=" + procedure_TicketProcedure +
                "}" + super.toString();
    }
}
