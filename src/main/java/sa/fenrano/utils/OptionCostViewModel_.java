/*
 * Epoxy model that builds an OptionCostView in code, holds an Option and an int amount, and pushes
 * both into the view when a RecyclerView binds it. Each setter calls onMutation before changing
 * state, and option(...) also sets bit 0 of a BitSet that addTo checks, so a model with no option
 * is rejected when added to a controller. Binding runs in order: handlePreBind validates, then
 * bind copies the values (only the changed ones when a previous model is given), then
 * handlePostBind calls the bound listener and finally setData on the view. equals and hashCode
 * cover both values and whether each listener is set, which is what Epoxy's diffing uses to decide
 * whether a row must be rebound.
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

import sa.fenrano.data.entities.Option;

public class OptionCostViewModel_ extends EpoxyModel<OptionCostView> implements GeneratedModel<OptionCostView>, OptionCostViewModelBuilder {
  private OnModelBoundListener<OptionCostViewModel_, OptionCostView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<OptionCostViewModel_, OptionCostView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<OptionCostViewModel_, OptionCostView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<OptionCostViewModel_, OptionCostView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that option(...) succeeded; reset clears it, so the option must be set again
   * before the next addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private Option option;

  /**
   * Stays 0 if amount(...) is never called, and reset puts it back to 0; unlike option, it is not
   * required.
   */
  private int amount_Int = 0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Only option is checked here, so a model built with just id and option passes, with amount
    // left at 0.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setOption");
    }
  }

  @Override
  public OptionCostView buildView(ViewGroup parent) {
    OptionCostView optionCostView_ = new OptionCostView(parent.getContext());
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the parent's width and takes
    // the height of its content.
    optionCostView_.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return optionCostView_;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, OptionCostView dataBindingHolder_epoxyGeneratedModel, int position) {
    // Throws if the model was changed after addTo, since its state would no longer match what the
    // controller recorded when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(OptionCostView optionCostView_) {
    super.bind(optionCostView_);
    // Option is set before amount; setData is not called here but later in handlePostBind, once
    // both values are in place.
    optionCostView_.setOption(this.option);
    optionCostView_.setAmount(this.amount_Int);
  }

  @Override
  public void bind(OptionCostView optionCostView_, EpoxyModel previousModel_epoxyGeneratedModel) {
    // With no previous model of this type there is nothing to compare against, so every value is
    // pushed through the full bind.
    if (!(previousModel_epoxyGeneratedModel instanceof OptionCostViewModel_)) {
      bind(optionCostView_);
      return;
    }
    OptionCostViewModel_ that = (OptionCostViewModel_) previousModel_epoxyGeneratedModel;
    super.bind(optionCostView_);
    // setOption runs when exactly one of the two options is null, or both are non-null and not
    // equal; for example, a previous null option and a new one leads to a call, while equal
    // options skip it.
    if ((this.option == null) != (that.option == null)) {
      optionCostView_.setOption(this.option);
    } else if (this.option != null) {
      if (this.option.equals(that.option)) {
      } else {
        optionCostView_.setOption(this.option);
      }

    }
    // Compared by value, so 5 after 5 skips setAmount, while 5 after 3 calls it.
    if (this.amount_Int != that.amount_Int) {
      optionCostView_.setAmount(this.amount_Int);
    }
  }

  @Override
  public void handlePostBind(final OptionCostView optionCostView_, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs after the option and amount are set on the view but before setData.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, optionCostView_, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last in the bind sequence, after validation and the bound listener, so the view already
    // holds the current option and amount.
    optionCostView_.setData();
  }

  @Override
  public OptionCostViewModel_ onBind(
      OnModelBoundListener<OptionCostViewModel_, OptionCostView> listener) {
    // onMutation comes before the field change, the same order used by every setter in this class.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(OptionCostView optionCostView_) {
    super.unbind(optionCostView_);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, optionCostView_);
    }
  }

  @Override
  public OptionCostViewModel_ onUnbind(
      OnModelUnboundListener<OptionCostViewModel_, OptionCostView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OptionCostView optionCostView_) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, optionCostView_, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, optionCostView_);
  }

  @Override
  public OptionCostViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OptionCostViewModel_, OptionCostView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OptionCostView optionCostView_) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, optionCostView_, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, optionCostView_);
  }

  @Override
  public OptionCostViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OptionCostViewModel_, OptionCostView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OptionCostViewModel_ option(Option option) {
    if (option == null) {
      // Null is refused before bit 0 is set, so a set bit always goes with a non-null option.
      throw new IllegalArgumentException("option cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.option = option;
    return this;
  }

  public Option option() {
    return option;
  }

  @Override
  public OptionCostViewModel_ amount(int amount) {
    onMutation();
    this.amount_Int = amount;
    return this;
  }

  public int amount() {
    return amount_Int;
  }

  @Override
  public OptionCostViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OptionCostViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OptionCostViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public OptionCostViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OptionCostViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public OptionCostViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OptionCostViewModel_ layout(int layoutRes) {
    // Views come only from buildView, so any layout-resource path throws instead of inflating.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OptionCostViewModel_ spanSizeOverride(SpanSizeOverrideCallback override) {
    super.spanSizeOverride(override);
    return this;
  }


  @Override
  public OptionCostViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OptionCostViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OptionCostViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Ignores position and item count and returns the full span count, for example 3 in a
    // three-column grid, so each row spans the whole width.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public OptionCostViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    option = null;
    amount_Int = 0;
    // Fields are cleared before super.reset, leaving no listener, no required bit, a null option
    // and an amount of 0.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OptionCostViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OptionCostViewModel_ that = (OptionCostViewModel_) o;
    // Listeners are compared only for presence, so replacing one non-null listener with another
    // does not make the models differ.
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
    if (this.option != null ? !this.option.equals(that.option) : that.option != null) {
      return false;
    }
    if (this.amount_Int != that.amount_Int) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: each listener adds only 1 or 0, so which listener is set never changes the
    // hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (option != null ? option.hashCode() : 0);
    result = 31 * result + amount_Int;
    return result;
  }

  @Override
  public String toString() {
    // Only the option and amount are printed; listeners are left out.
    return "OptionCostViewModel_{"
        + "option_Option=" + option
        + ", amount_Int=" + amount_Int
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
