/*
 * Epoxy model that builds a ReviewPropertiesView in code and pushes four values onto it: an icon,
 * a title, a nullable positiveProperty flag and a list of TechnicianReviewProperty. The fluent
 * setters store values and return this, and each one calls onMutation() before assigning. The full
 * bind copies every value to the view, and the diff bind copies only the values that differ from
 * the previous model's. addTo refuses a model whose properties were never set, and equals/hashCode
 * cover the values plus whether each listener is present.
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
import java.util.List;

import sa.fenrano.data.entities.TechnicianReviewProperty;

public class ReviewPropertiesViewModel_
        extends EpoxyModel<ReviewPropertiesView>
        implements GeneratedModel<ReviewPropertiesView>, ReviewPropertiesViewModelBuilder {

    /**
     * Records which attributes were assigned; only index 3 is used, set by properties(...) and
     * checked in addTo, and reset() clears it.
     */
    private final BitSet assignedAttributes_ = new BitSet(4);

    /**
     * The four optional listeners; equals and hashCode look only at whether each one is null,
     * never at which instance is attached.
     */
    private OnModelBoundListener<ReviewPropertiesViewModel_, ReviewPropertiesView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ReviewPropertiesViewModel_, ReviewPropertiesView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ReviewPropertiesViewModel_, ReviewPropertiesView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ReviewPropertiesViewModel_, ReviewPropertiesView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Nullable, and passed to the view as is (null included); comparisons against another model
     * are null-safe.
     */
    private Boolean positiveProperty;
    /**
     * Resource-style ints that default to 0 and return to 0 on reset(); bind passes them to the
     * view even when unset.
     */
    private int title;
    private int icon;
    private List<TechnicianReviewProperty> properties;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The required-attribute check runs after the model has been handed to the controller, so
        // a model without properties fails here with an IllegalStateException.
        addWithDebugValidation(controller);

        if (!assignedAttributes_.get(3)) {
            throw new IllegalStateException("A value is required for setProperties");
        }
    }

    @Override
    public ReviewPropertiesView buildView(ViewGroup parent) {
        ReviewPropertiesView view = new ReviewPropertiesView(parent.getContext());
        // The item spans the parent's full width, and its height follows its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }


    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ReviewPropertiesView view, final int position) {
        // Fails with this message if the model's state no longer matches what it was when added,
        // which catches setter calls made after adding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(ReviewPropertiesView view) {
        // Applies every value, including an unset title or icon of 0 and a null positiveProperty.
        super.bind(view);
        view.setIcon(icon);
        view.setPositiveProperty(positiveProperty);
        view.setProperties(properties);
        view.setTitle(title);
    }

    @Override
    public void bind(ReviewPropertiesView view, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to diff against, so the full bind
        // runs.
        if (!(previousModel instanceof ReviewPropertiesViewModel_)) {
            bind(view);
            return;
        }
        ReviewPropertiesViewModel_ that = (ReviewPropertiesViewModel_) previousModel;
        super.bind(view);
        if (icon != that.icon) {
            view.setIcon(icon);
        }
        // A change in the flag re-applies properties and title too, so both are pushed again even
        // when only the flag differs. The separate checks below may then set them a second time.
        if (positiveProperty != null ? !positiveProperty.equals(that.positiveProperty) : that.positiveProperty != null) {
            view.setPositiveProperty(positiveProperty);
            view.setProperties(properties);
            view.setTitle(title);
        }
        // List.equals compares element by element, so a new list instance with equal contents does
        // not trigger setProperties.
        if (properties != null ? !properties.equals(that.properties) : that.properties != null) {
            view.setProperties(properties);
        }
        if (title != that.title) {
            view.setTitle(title);
        }
    }


    @Override
    public void handlePostBind(final ReviewPropertiesView view, final int position) {
        // The bound listener runs before the second state check, so a listener that changes the
        // model is reported as "changed during the bind call".
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ReviewPropertiesViewModel_ onBind(
            OnModelBoundListener<ReviewPropertiesViewModel_, ReviewPropertiesView> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ReviewPropertiesView view) {
        // The base unbind runs first, and the unbound listener is then notified with the same
        // view.
        super.unbind(view);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    @Override
    public ReviewPropertiesViewModel_ onUnbind(
            OnModelUnboundListener<ReviewPropertiesViewModel_, ReviewPropertiesView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ReviewPropertiesView view) {
        // The listener is notified before the base implementation handles the new state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public ReviewPropertiesViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ReviewPropertiesViewModel_, ReviewPropertiesView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ReviewPropertiesView view) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public ReviewPropertiesViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ReviewPropertiesViewModel_, ReviewPropertiesView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ReviewPropertiesViewModel_ positiveProperty(Boolean positiveProperty) {
        onMutation();
        this.positiveProperty = positiveProperty;
        return this;
    }

    public Boolean positiveProperty() {
        return positiveProperty;
    }

    @Override
    public ReviewPropertiesViewModel_ title(int title) {
        onMutation();
        this.title = title;
        return this;
    }

    public int title() {
        return title;
    }

    @Override
    public ReviewPropertiesViewModel_ icon(int icon) {
        onMutation();
        this.icon = icon;
        return this;
    }

    public int icon() {
        return icon;
    }

    @Override
    public ReviewPropertiesViewModel_ properties(List<TechnicianReviewProperty> properties) {
        // Null is rejected before the bit is set, so a failed call leaves the attribute unassigned
        // and addTo will still throw.
        if (properties == null) {
            throw new IllegalArgumentException("properties cannot be null");
        }
        assignedAttributes_.set(3);
        onMutation();
        this.properties = properties;
        return this;
    }

    public List<TechnicianReviewProperty> properties() {
        return properties;
    }

    @Override
    public ReviewPropertiesViewModel_ id(long id) {
        // The id overloads delegate to EpoxyModel and only narrow the return type so calls can
        // keep chaining on this class.
        super.id(id);
        return this;
    }

    @Override
    public ReviewPropertiesViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ReviewPropertiesViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ReviewPropertiesViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ReviewPropertiesViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ReviewPropertiesViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * The view is constructed in buildView, so layout resources are refused here and in
     * getDefaultLayout.
     */
    @Override
    public ReviewPropertiesViewModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ReviewPropertiesViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ReviewPropertiesViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ReviewPropertiesViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ReviewPropertiesViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the whole row; with a grid of 3 spans, this item occupies all 3.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public ReviewPropertiesViewModel_ reset() {
        // Clears listeners, values and the assigned-attribute bits, then lets the base class reset
        // its own state; afterwards addTo fails until properties is set again.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_.clear();
        positiveProperty = null;
        title = 0;
        icon = 0;
        properties = null;
        super.reset();
        return this;
    }


    /**
     * Two models that differ only in which listener instance they hold compare equal, as long as
     * the same listeners are null on both.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewPropertiesViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewPropertiesViewModel_ that = (ReviewPropertiesViewModel_) o;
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
        if (positiveProperty != null ? !positiveProperty.equals(that.positiveProperty) : that.positiveProperty != null) {
            return false;
        }
        if (title != that.title) {
            return false;
        }
        if (icon != that.icon) {
            return false;
        }
        if (properties != null ? !properties.equals(that.properties) : that.properties != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result = 31 * result + part, and each listener contributes only 1
        // or 0. This keeps the hash consistent with equals.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (positiveProperty != null ? positiveProperty.hashCode() : 0);
        result = 31 * result + title;
        result = 31 * result + icon;
        result = 31 * result + (properties != null ? properties.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the four values and then the base model's string; the listeners are left out.
        return "ReviewPropertiesViewModel_{" +
                "positiveProperty_Boolean=" + positiveProperty +
                ", title_Int=" + title +
                ", icon_Int=" + icon +
                ", properties_List=" + properties +
                "}" + super.toString();
    }
}
