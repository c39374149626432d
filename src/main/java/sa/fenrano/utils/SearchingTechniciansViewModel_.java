/*
 * Describes one full-width row in an Epoxy list whose SearchingTechniciansView is built in code
 * rather than inflated from a layout. A controller adds the model through addTo, and handlePreBind
 * and handlePostBind then check that its state has not changed since then. Four optional listener
 * fields are set through fluent setters that each call onMutation first. The listeners are invoked
 * around bind, unbind and visibility callbacks, and they count toward equals and hashCode only by
 * whether they are null.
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

public class SearchingTechniciansViewModel_ extends EpoxyModel<SearchingTechniciansView> implements GeneratedModel<SearchingTechniciansView>, SearchingTechniciansViewModelBuilder {
    /**
     * Invoked after each bind with this model, the view and the adapter position; null means no
     * callback.
     */
    private OnModelBoundListener<SearchingTechniciansViewModel_, SearchingTechniciansView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SearchingTechniciansViewModel_, SearchingTechniciansView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SearchingTechniciansViewModel_, SearchingTechniciansView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SearchingTechniciansViewModel_, SearchingTechniciansView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo registers the model with the controller first, so addWithDebugValidation has
        // an added model whose state later validation calls can compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public SearchingTechniciansView buildView(ViewGroup parent) {
        // The view spans the parent's width and sizes its height to its content;
        // MarginLayoutParams leaves room for margins set by the list.
        SearchingTechniciansView v = new SearchingTechniciansView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SearchingTechniciansView object, final int position) {
        // Runs before binding, so a change made between addTo and bind is reported here with the
        // adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(SearchingTechniciansView object) {
        super.bind(object);
    }

    @Override
    public void bind(SearchingTechniciansView object, EpoxyModel previousModel) {
        // A previous model of another type, or null, gets a full bind; with a matching type there
        // are no bound properties to diff, so both paths end in super.bind.
        if (!(previousModel instanceof SearchingTechniciansViewModel_)) {
            bind(object);
            return;
        }
        SearchingTechniciansViewModel_ that = (SearchingTechniciansViewModel_) previousModel;
        super.bind(object);
    }

    @Override
    public void handlePostBind(final SearchingTechniciansView object, int position) {
        // The bound listener runs before the check, so a listener that changes the model during
        // bind is caught by the validation that follows.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SearchingTechniciansViewModel_ onBind(OnModelBoundListener<SearchingTechniciansViewModel_, SearchingTechniciansView> listener) {
        // onMutation runs before the field changes so the library can flag a change to a model
        // that is already added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SearchingTechniciansView object) {
        // The base unbind runs before the unbound listener, the reverse of the order used for the
        // visibility callbacks.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public SearchingTechniciansViewModel_ onUnbind(OnModelUnboundListener<SearchingTechniciansViewModel_, SearchingTechniciansView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SearchingTechniciansView object) {
        // The listener sees the new state before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SearchingTechniciansViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchingTechniciansViewModel_, SearchingTechniciansView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SearchingTechniciansView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public SearchingTechniciansViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SearchingTechniciansViewModel_, SearchingTechniciansView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SearchingTechniciansViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchingTechniciansViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SearchingTechniciansViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SearchingTechniciansViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SearchingTechniciansViewModel_ id(CharSequence key1, CharSequence... key2s) {
        super.id(key1, key2s);
        return this;
    }

    @Override
    public SearchingTechniciansViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SearchingTechniciansViewModel_ layout(int layoutRes) {
        // The view comes from buildView, so any layout resource is refused.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SearchingTechniciansViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SearchingTechniciansViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SearchingTechniciansViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SearchingTechniciansViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public SearchingTechniciansViewModel_ reset() {
        // All four listeners are cleared before the base class resets its own state, so a reset
        // model also compares equal to one with no listeners.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    // Spans the full row.
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // With a 3-column grid, spanCount is 3 and the row takes all 3 columns, whatever its
        // position or itemCount.
        return spanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchingTechniciansViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchingTechniciansViewModel_ that = (SearchingTechniciansViewModel_) o;
        // Only whether each listener is present counts, so replacing one non-null listener with
        // another leaves the model equal and does not trigger a rebind.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each presence flag is folded in with factor 31, matching equals; with base hash h and
        // only the bound listener set, the result is h*923521 + 29791.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // No fields of its own are printed, so the braces stay empty before the base description.
        return "SearchingTechniciansViewModel_{"
                + "}"
                + super.toString();
    }

    @Override
    protected int getViewType() {
        // Every instance reports view type 0 instead of a layout id, which getDefaultLayout cannot
        // supply.
        return 0;
    }
}
