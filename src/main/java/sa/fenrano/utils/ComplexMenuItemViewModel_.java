/*
 * Epoxy model that builds a ComplexMenuItemView in code and pushes a required MenuItem and an
 * optional click listener into it. Each setter records its value and calls onMutation; addTo
 * rejects the model when no menu item was set. When rebinding over a previous model of the same
 * class, only changed values reach the view. Optional bound, unbound and visibility listeners are
 * called around Epoxy's lifecycle. equals and hashCode compare the menu item by value but every
 * listener only by presence.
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

import sa.fenrano.screens.menu.MenuItem;

/**
 * {@link EpoxyModel} implementation for {@link ComplexMenuItemView}, whose view is created programmatically.
 */
public class ComplexMenuItemViewModel_ extends EpoxyModel<ComplexMenuItemView>
    implements GeneratedModel<ComplexMenuItemView>, ComplexMenuItemViewModelBuilder {
  private OnModelBoundListener<ComplexMenuItemViewModel_, ComplexMenuItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ComplexMenuItemViewModel_, ComplexMenuItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ComplexMenuItemViewModel_, ComplexMenuItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ComplexMenuItemViewModel_, ComplexMenuItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by menuItem(...), read by addTo and cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private MenuItem menuItem_MenuItem;
  /**
   * Holds either the plain listener given directly or a wrapper around a model click listener;
   * null means the view gets no listener.
   */
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo has already handed the model to the controller, so the missing-menu-item check
    // below throws only after that step.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setMenuItem");
    }
  }

  @Override
  public ComplexMenuItemView buildView(ViewGroup parent) {
    ComplexMenuItemView manuallyBuiltView = new ComplexMenuItemView(parent.getContext());
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the item fills the parent's width and takes
    // the height its content needs.
    manuallyBuiltView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return manuallyBuiltView;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ComplexMenuItemView object,
      final int position) {
    // Fails when a setter changed the model's state between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }


  @Override
  public void bind(final ComplexMenuItemView object) {
    super.bind(object);

    // The click listener is applied before the menu item on a full bind.
    object.setClickListener(clickListener_OnClickListener);
    object.setMenuItem(menuItem_MenuItem);
  }

  @Override
  public void bind(final ComplexMenuItemView object,
      EpoxyModel previousModel) {
    if (!(previousModel instanceof ComplexMenuItemViewModel_)) {
      bind(object);
      return;
    }
    ComplexMenuItemViewModel_ that = (ComplexMenuItemViewModel_) previousModel;
    super.bind(object);

    // Listeners count only by presence, matching equals and hashCode. For example, an old null and
    // a new non-null listener calls setClickListener, while two non-null listeners skip it.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Null-safe comparison: the item is pushed when the two items differ by equals, or when
    // exactly one of them is null.
    if (menuItem_MenuItem != null ? !menuItem_MenuItem.equals(that.menuItem_MenuItem) : that.menuItem_MenuItem != null) {
      object.setMenuItem(menuItem_MenuItem);
    }
  }

  @Override
  public void handlePostBind(final ComplexMenuItemView object, int position) {
    // The user's bound listener runs before the post-bind state check, and setListeners on the
    // view runs last.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

     object.setListeners();}

  @Override
  public ComplexMenuItemViewModel_ onBind(
      OnModelBoundListener<ComplexMenuItemViewModel_, ComplexMenuItemView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ComplexMenuItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The view's click listener is cleared on unbind so a recycled view keeps no listener from
    // this model.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public ComplexMenuItemViewModel_ onUnbind(
      OnModelUnboundListener<ComplexMenuItemViewModel_, ComplexMenuItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ComplexMenuItemView object) {
    // The user's listener is notified before the superclass handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ComplexMenuItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComplexMenuItemViewModel_, ComplexMenuItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, final ComplexMenuItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public ComplexMenuItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ComplexMenuItemViewModel_, ComplexMenuItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ComplexMenuItemViewModel_ menuItem(MenuItem menuItem) {
    // Null is rejected before the flag is set, so bit 0 only ever marks a real item.
    if (menuItem == null) {
      throw new IllegalArgumentException("menuItem cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.menuItem_MenuItem = menuItem;
    return this;
  }

  public MenuItem menuItem() {
    return menuItem_MenuItem;
  }

  @Override
  public ComplexMenuItemViewModel_ clickListener(OnModelClickListener<ComplexMenuItemViewModel_, ComplexMenuItemView> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // Wrapping lets the callback receive this model and the view instead of only the clicked
      // View.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ComplexMenuItemViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public ComplexMenuItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ComplexMenuItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ComplexMenuItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ComplexMenuItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ComplexMenuItemViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ComplexMenuItemViewModel_ id(CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The view is created in buildView, so there is no default layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ComplexMenuItemViewModel_ layout(int layoutRes) {
    // Setting a layout is refused for the same reason, even when the value passed is valid.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ComplexMenuItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ComplexMenuItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ComplexMenuItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ComplexMenuItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ComplexMenuItemViewModel_ reset() {
    // Returns the model to its unset state. Bit 0 is cleared too, so a later addTo throws until
    // menuItem(...) is called again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    menuItem_MenuItem = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (o == null || !(o instanceof ComplexMenuItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    ComplexMenuItemViewModel_ that = (ComplexMenuItemViewModel_) o;
    // Listener fields count only for whether they are set, so two models with different non-null
    // listeners of the same kind still compare equal.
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
    if (menuItem_MenuItem != null ? !menuItem_MenuItem.equals(that.menuItem_MenuItem) : that.menuItem_MenuItem != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not. For example, with only a click
    // listener set among the listeners, the last step adds 1 and every listener step before it
    // adds 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (menuItem_MenuItem != null ? menuItem_MenuItem.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ComplexMenuItemViewModel_{" +
        "menuItem_MenuItem=" + menuItem_MenuItem +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Every instance returns the same view type, 0.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes the whole row. In a grid of 3 spans it gets 3, whatever its position.
    return totalSpanCount;
  }
}
