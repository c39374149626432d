/*
 * Describes one full-width row of a details list to the Epoxy RecyclerView library: an int icon
 * and title, a required text value and a divider flag. It builds a SingleDetailsItemView in code
 * and pushes those fields into it. Every setter reports the change through onMutation and returns
 * this for chaining, and addTo rejects the model if value was never set. When a view is rebound
 * from an earlier model of the same class, only the fields that differ are pushed again. Four
 * optional listeners are called around binding and visibility changes, and reset restores every
 * field to its default.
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

public class SingleDetailsItemViewModel_ extends EpoxyModel<SingleDetailsItemView>
    implements GeneratedModel<SingleDetailsItemView>, SingleDetailsItemViewModelBuilder {
  private OnModelBoundListener<SingleDetailsItemViewModel_, SingleDetailsItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SingleDetailsItemViewModel_, SingleDetailsItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SingleDetailsItemViewModel_, SingleDetailsItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SingleDetailsItemViewModel_, SingleDetailsItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which required attributes were set. Only bit 2 is used: value() sets it, addTo checks
   * it and reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(4);

  /**
   * The defaults of 0, 0 and false reach the view unchanged when icon, title or hasDivider is
   * never called.
   */
  private int icon_Int = 0;

  private int title_Int = 0;

  private boolean hasDivider_Boolean = false;

  /**
   * Null until value() is called, and null again after reset. Because value() refuses null, a
   * non-null string here means the attribute was set.
   */
  private String value_String;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setValue");
    }
  }

  @Override
  public SingleDetailsItemView buildView(ViewGroup parent) {
    // The view is created from the parent's context with no layout resource, which is why layout()
    // and getDefaultLayout() both throw.
    SingleDetailsItemView view = new SingleDetailsItemView(parent.getContext());
    // Full parent width and content-wrapped height. MarginLayoutParams lets the row carry margins
    // if any are set later.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleDetailsItemView view,
      final int position) {
    // Catches setters called after addTo, and runs before any field reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SingleDetailsItemView view) {
    // Full bind: every field is pushed, so a new or recycled view shows only this model's values,
    // whatever it showed before.
    super.bind(view);
    view.setIcon(icon_Int);
    view.setHasDivider(hasDivider_Boolean);
    view.setValue(value_String);
    view.setTitle(title_Int);
  }

  @Override
  public void bind(SingleDetailsItemView view,
      EpoxyModel previousModel) {
    // A previous model of another class says nothing about what the view currently shows, so a
    // full bind is done instead.
    if (!(previousModel instanceof SingleDetailsItemViewModel_)) {
      bind(view);
      return;
    }
    SingleDetailsItemViewModel_ that = (SingleDetailsItemViewModel_) previousModel;
    super.bind(view);
    // Each setter runs only when its field differs. For example, if the previous model had icon 5
    // and title 7 and this one has icon 5 and title 8, only setTitle(8) is called.
    if (icon_Int != that.icon_Int) {
      view.setIcon(icon_Int);
    }
    if (hasDivider_Boolean != that.hasDivider_Boolean) {
      view.setHasDivider(hasDivider_Boolean);
    }
    // Strings are compared first by nullness, then with equals. A change from null to "x", or from
    // "a" to "b", calls setValue; equal texts do not.
    if ((value_String == null) != (that.value_String == null)) {
      view.setValue(value_String);
    } else if (value_String != null && !value_String.equals(that.value_String)) {
          view.setValue(value_String);
    }
    if (title_Int != that.title_Int) {
      view.setTitle(title_Int);
    }
  }

  @Override
  public void handlePostBind(SingleDetailsItemView object, int position) {
    // The bound listener runs after the view is filled. The state is then checked again, so a
    // change made by bind or by the listener is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SingleDetailsItemViewModel_ onBind(
      OnModelBoundListener<SingleDetailsItemViewModel_, SingleDetailsItemView> listener) {
    // Like every setter in this class, it calls onMutation before storing the value and returns
    // this so calls can be chained.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SingleDetailsItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SingleDetailsItemViewModel_ onUnbind(
      OnModelUnboundListener<SingleDetailsItemViewModel_, SingleDetailsItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SingleDetailsItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The caller's listener sees the new state before the base model's own handling in super.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SingleDetailsItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleDetailsItemViewModel_, SingleDetailsItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SingleDetailsItemView object) {
    // Same order as the state callback: listener first, then the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SingleDetailsItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleDetailsItemViewModel_, SingleDetailsItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SingleDetailsItemViewModel_ icon(int icon) {
    onMutation();
    this.icon_Int = icon;
    return this;
  }

  public int icon() {
    return icon_Int;
  }

  @Override
  public SingleDetailsItemViewModel_ title(int title) {
    onMutation();
    this.title_Int = title;
    return this;
  }

  public int title() {
    return title_Int;
  }

  @Override
  public SingleDetailsItemViewModel_ value(String value) {
    // Null is rejected before the bit is set. A failed call therefore leaves the model unchanged
    // and still missing its value.
    if (value == null) {
      throw new IllegalArgumentException("value cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.value_String = value;
    return this;
  }

  public String value() {
    return value_String;
  }

  @Override
  public SingleDetailsItemViewModel_ hasDivider(boolean hasDivider) {
    onMutation();
    this.hasDivider_Boolean = hasDivider;
    return this;
  }

  public boolean hasDivider() {
    return hasDivider_Boolean;
  }

  @Override
  public SingleDetailsItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleDetailsItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleDetailsItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SingleDetailsItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleDetailsItemViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SingleDetailsItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SingleDetailsItemViewModel_ layout(int layoutRes) {
    // A programmatic view has no layout resource, so any attempt to set one fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SingleDetailsItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SingleDetailsItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SingleDetailsItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SingleDetailsItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SingleDetailsItemViewModel_ reset() {
    // Clears the listeners, the required-attribute bits and the fields back to their initial
    // values. After reset, value must be set again before addTo will accept the model.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    icon_Int = 0;
    title_Int = 0;
    value_String = null;
    hasDivider_Boolean = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SingleDetailsItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    SingleDetailsItemViewModel_ that = (SingleDetailsItemViewModel_) o;
    // Listeners count only by whether they are set. Two models with different non-null listeners
    // still compare equal here.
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
    if (icon_Int != that.icon_Int) {
      return false;
    }
    if (title_Int != that.title_Int) {
      return false;
    }
    // Same null-then-equals test as the diff bind, so a set value and an unset one never match.
    if ((value_String == null) != (that.value_String == null)) {
      return false;
    }
    if (value_String != null ? !value_String.equals(that.value_String) : that.value_String != null) {
      return false;
    }
    if (hasDivider_Boolean != that.hasDivider_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mixes in the same fields equals compares, with listeners as 1 or 0 flags, so equal models
    // hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + icon_Int;
    result = 31 * result + title_Int;
    result = 31 * result + (value_String != null ? value_String.hashCode() : 0);
    result = 31 * result + (hasDivider_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SingleDetailsItemViewModel_{"
        + "icon_Int=" + icon_Int
        + ", title_Int=" + title_Int
        + ", value_String=" + value_String
        + ", hasDivider_Boolean=" + hasDivider_Boolean
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total makes the row span every column of a grid, for example 3 of 3 columns.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
