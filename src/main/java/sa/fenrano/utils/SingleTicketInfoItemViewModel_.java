/*
 * Describes one full-width row of a ticket-details list for the Epoxy RecyclerView library.
 * Callers set an icon, a title, a required text value and a divider flag through chained setters,
 * and the model writes them onto a SingleTicketInfoItemView that it builds in code. Each setter
 * and listener registration calls onMutation first, so the pre-bind and post-bind checks catch any
 * change made after the model was added to a controller. When the row is rebound against an
 * earlier model of this class, only the fields that differ are written to the view. For listeners,
 * only whether one is set takes part in equals and hashCode.
 */
package sa.fenrano.utils;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class SingleTicketInfoItemViewModel_ extends EpoxyModel<SingleTicketInfoItemView>
    implements GeneratedModel<SingleTicketInfoItemView>, SingleTicketInfoItemViewModelBuilder {
  private OnModelBoundListener<SingleTicketInfoItemViewModel_, SingleTicketInfoItemView> onModelBoundListener;
  private OnModelUnboundListener<SingleTicketInfoItemViewModel_, SingleTicketInfoItemView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<SingleTicketInfoItemViewModel_, SingleTicketInfoItemView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SingleTicketInfoItemViewModel_, SingleTicketInfoItemView> onModelVisibilityChangedListener;

  /**
   * Records which attributes have been set. Only index 2 is read: value(String) sets it, and addTo
   * fails if it is missing.
   */
  private final BitSet assignedAttributes = new BitSet(4);

  /**
   * The icon and title ints are passed straight to the view's setters and stay 0 until icon(int)
   * or title(int) is called.
   */
  private int icon = 0;

  private int title = 0;

  private String value;

  private boolean hasDivider = false;

  /**
   * Adds the model to the controller, then throws if value(String) was never called. A row with no
   * text therefore fails while the controller builds its models, not later when it is bound with a
   * null value.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setValue");
    }
  }

  /**
   * The view is created in code rather than inflated from a layout, which is why layout(int) and
   * getDefaultLayout throw. MATCH_PARENT width with WRAP_CONTENT height makes each row span the
   * list and be as tall as its contents.
   */
  @Override
  @NonNull
  public SingleTicketInfoItemView buildView(@NonNull ViewGroup parent) {
    SingleTicketInfoItemView view = new SingleTicketInfoItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Runs before bind and checks that no setter has changed the model since it was added to the
   * controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleTicketInfoItemView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind, used for a fresh view or when the previous model is of another class. All four
   * fields are written every time.
   */
  @Override
  public void bind(@NonNull SingleTicketInfoItemView object) {
    super.bind(object);
    object.setIcon(icon);
    object.setHasDivider(hasDivider);
    object.setValue(value);
    object.setTitle(title);
  }

  /**
   * Partial rebind for a view that last showed another model of this class. Each field is compared
   * and only the changed ones are written. For example, if only hasDivider went from false to
   * true, the only call made is setHasDivider(true).
   */
  @Override
  public void bind(@NonNull SingleTicketInfoItemView object,
      @NonNull EpoxyModel previousModel) {
    if (!(previousModel instanceof SingleTicketInfoItemViewModel_)) {
      bind(object);
      return;
    }
    SingleTicketInfoItemViewModel_ that = (SingleTicketInfoItemViewModel_) previousModel;
    super.bind(object);
    if (icon != that.icon) {
      object.setIcon(icon);
    }
    if (hasDivider != that.hasDivider) {
      object.setHasDivider(hasDivider);
    }
    // The value comparison is null-aware: a change between null and non-null always rewrites,
    // otherwise equals decides. Two nulls write nothing.
    if ((value == null) != (that.value == null)) {
      object.setValue(value);
    } else if (value != null && !value.equals(that.value)) {
      object.setValue(value);
    }
    if (title != that.title) {
      object.setTitle(title);
    }
  }

  /**
   * Notifies the bound listener once the view is filled, then checks again that neither the bind
   * nor the listener changed the model.
   */
  @Override
  public void handlePostBind(@NonNull final SingleTicketInfoItemView object, final int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Stores the callback after onMutation, so registering a listener on a model that is already
   * added trips the validation.
   */
  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ onBind(
      OnModelBoundListener<SingleTicketInfoItemViewModel_, SingleTicketInfoItemView> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  /**
   * Runs the library's unbind before notifying the optional listener.
   */
  @Override
  public void unbind(@NonNull SingleTicketInfoItemView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ onUnbind(
      OnModelUnboundListener<SingleTicketInfoItemViewModel_, SingleTicketInfoItemView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  /**
   * Passes the visibility state to the optional listener before the base class handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull SingleTicketInfoItemView object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleTicketInfoItemViewModel_, SingleTicketInfoItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  /**
   * Passes the visible fractions and pixel sizes to the optional listener, then to the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull SingleTicketInfoItemView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleTicketInfoItemViewModel_, SingleTicketInfoItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * Icon and title ints are stored as given; this method does no range check.
   */
  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ icon(int icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  public int icon() {
    return icon;
  }

  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ title(int title) {
    onMutation();
    this.title = title;
    return this;
  }

  public int title() {
    return title;
  }

  /**
   * Rejects null explicitly, because the NonNull annotation does not stop a Java caller from
   * passing it. The required-attribute bit is set before onMutation runs.
   */
  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ value(@NonNull String value) {
    if (value == null) {
      throw new IllegalArgumentException("value cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.value = value;
    return this;
  }

  public String value() {
    return value;
  }

  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ hasDivider(boolean hasDivider) {
    onMutation();
    this.hasDivider = hasDivider;
    return this;
  }

  public boolean hasDivider() {
    return hasDivider;
  }

  /**
   * The id overloads delegate to the base class and return this class's type, so chained calls
   * keep access to icon, title, value and hasDivider.
   */
  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because buildView creates the view in code.
   */
  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Restores the initial state. Listeners are cleared, the required-value bit is cleared so that
   * addTo demands value again, the fields go back to their defaults, and then the base state is
   * reset.
   */
  @Override
  @NonNull
  public SingleTicketInfoItemViewModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    icon = 0;
    title = 0;
    value = null;
    hasDivider = false;
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by whether they are set. A model whose listener object is
   * recreated on each build therefore still equals an earlier one when every other field matches.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SingleTicketInfoItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    SingleTicketInfoItemViewModel_ that = (SingleTicketInfoItemViewModel_) o;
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
    if (icon != that.icon) {
      return false;
    }
    if (title != that.title) {
      return false;
    }
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    if (hasDivider != that.hasDivider) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field with the 31 multiplier. For each listener only 1 or 0 for its
   * presence is mixed in, which keeps the hash consistent with equals.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + icon;
    result = 31 * result + title;
    result = 31 * result + (value != null ? value.hashCode() : 0);
    result = 31 * result + (hasDivider ? 1 : 0);
    return result;
  }

  /**
   * Labels each field with its type, then appends the base class's description.
   */
  @Override
  public String toString() {
    return "SingleTicketInfoItemViewModel_{"
        + "icon_Int=" + icon
        + ", title_Int=" + title
        + ", value_String=" + value
        + ", hasDivider_Boolean=" + hasDivider
        + "}"
        + super.toString();
  }

  /**
   * Returns the whole span count, so in a three-column grid the row takes all 3 columns.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
