/*
 * Describes one SingleRatingTabView row in an Epoxy list, carrying a SingleRatingTabView.ViewModel
 * and an optional click listener. A controller chains setters and adds the model; Epoxy builds the
 * view in code, binds both values, and later unbinds, clearing the view's click listener. addTo
 * throws unless viewModel() was called, and each setter calls onMutation so that changes after
 * adding can be caught, as the pre-bind and post-bind checks also do. equals and hashCode compare
 * the view model by value and listeners by presence alone, which drives both Epoxy's diff and the
 * partial bind against a previous model.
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

/**
 * Epoxy model for a SingleRatingTabView built in code; viewModel is required.
 */
public class SingleRatingTabViewModel_ extends EpoxyModel<SingleRatingTabView> implements GeneratedModel<SingleRatingTabView>, SingleRatingTabViewModelBuilder {

  /**
   * Four optional callbacks that stay null until set. Only their presence affects equals and
   * hashCode.
   */
  private OnModelBoundListener<SingleRatingTabViewModel_, SingleRatingTabView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SingleRatingTabViewModel_, SingleRatingTabView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SingleRatingTabViewModel_, SingleRatingTabView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SingleRatingTabViewModel_, SingleRatingTabView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 means viewModel() has been set. addTo checks it, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private SingleRatingTabView.ViewModel viewModel_ViewModel;
  /**
   * Stays null unless a click listener is given. Null means no click handling on the view.
   */
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added to the controller and its state recorded before the required-value check
    // below.
    super.addTo(controller);
    addWithDebugValidation(controller);

    // For example, a model given an id and a click listener but no view model throws here.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewModel");
    }
  }

  @Override
  public SingleRatingTabView buildView(ViewGroup parent) {
    // Built in code from the parent's context, as wide as the parent and as tall as its content.
    SingleRatingTabView v = new SingleRatingTabView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleRatingTabView object, final int position) {
  // Guards against edits made after addTo recorded the model's state and before binding.
  validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
      }

  @Override
  public void bind(SingleRatingTabView object) {
    super.bind(object);
    // The full bind sets the click listener and then the view model, without comparing either.
    object.setClickListener(clickListener_OnClickListener);
    object.setViewModel(viewModel_ViewModel);
  }

  @Override
  public void bind(SingleRatingTabView object, EpoxyModel previousModel) {
    // A previous model of a different class cannot be compared, so the full bind runs instead.
    if (!(previousModel instanceof SingleRatingTabViewModel_)) {
      bind(object);
      return;
    }
    SingleRatingTabViewModel_ that = (SingleRatingTabViewModel_) previousModel;
    super.bind(object);
    // The listener is replaced only when its presence changes. Swapping one non-null listener for
    // another leaves the view's old listener in place, consistent with equals.
    if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // The view model is set again only when it differs by equals, so an equal value held in a new
    // instance causes no view update.
    if (this.viewModel_ViewModel != null ? !this.viewModel_ViewModel.equals(that.viewModel_ViewModel) : that.viewModel_ViewModel != null) {
      object.setViewModel(viewModel_ViewModel);
    }
  }

  @Override
  public void handlePostBind(final SingleRatingTabView object, int position) {
    // The bound listener runs after bind, the check then catches any change it made, and the
    // view's setListeners is called on every bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  object.setListeners();}

  @Override
  public SingleRatingTabViewModel_ onBind(OnModelBoundListener<SingleRatingTabViewModel_, SingleRatingTabView> listener) {
    // onMutation precedes each listener assignment so that edits to an added model can be
    // reported.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SingleRatingTabView object) {
    // After the unbound listener runs, the click listener is removed from the view so that a
    // reused view does not fire this row's handler.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public SingleRatingTabViewModel_ onUnbind(OnModelUnboundListener<SingleRatingTabViewModel_, SingleRatingTabView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SingleRatingTabView object) {
    // The listener is told of the new state before the base class processes it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SingleRatingTabViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SingleRatingTabViewModel_, SingleRatingTabView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SingleRatingTabView object) {
    // The listener receives the visible fractions and sizes before the base class does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SingleRatingTabViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SingleRatingTabViewModel_, SingleRatingTabView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SingleRatingTabViewModel_ viewModel(SingleRatingTabView.ViewModel viewModel) {
    // A null view model is refused before anything changes, so the model stays as it was.
    if (viewModel == null) {
      throw new IllegalArgumentException("viewModel cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewModel_ViewModel = viewModel;
    return this;
  }

  /**
   * Returns the stored view model, which is null before viewModel() is called and after reset.
   */
  public SingleRatingTabView.ViewModel viewModel() {
    return viewModel_ViewModel;
  }

  @Override
  public SingleRatingTabViewModel_ clickListener(OnModelClickListener<SingleRatingTabViewModel_, SingleRatingTabView> clickListener) {
    // The model-aware listener is wrapped so that a click delivers this model, the view and the
    // position; passing null removes any listener.
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public SingleRatingTabViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // A plain listener is kept exactly as passed.
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public SingleRatingTabViewModel_ id(long id) {
    // The id overloads defer to the base class and return this type so that chains can continue.
    super.id(id);
    return this;
  }

  @Override
  public SingleRatingTabViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleRatingTabViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SingleRatingTabViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleRatingTabViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SingleRatingTabViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Views here come only from buildView, so no layout resource exists to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SingleRatingTabViewModel_ layout(int layoutRes) {
    // Assigning a layout throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SingleRatingTabViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // spanSizeOverride, show and hide only narrow the return type.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SingleRatingTabViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SingleRatingTabViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SingleRatingTabViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SingleRatingTabViewModel_ reset() {
    // Everything returns to its starting state, the required bit included, so viewModel() must be
    // set again before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewModel_ViewModel = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The tab always spans the whole row: with totalSpanCount 4, it returns 4 at every position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returning 0 avoids the base class's layout-derived view type, which would reach
    // getDefaultLayout and throw.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SingleRatingTabViewModel_)) return false;
    // The base class compares its own state first, such as the id.
    if (!super.equals(o)) return false;
    SingleRatingTabViewModel_ that = (SingleRatingTabViewModel_) o;
    // Listeners matter only by presence: two different non-null bound listeners compare equal
    // here.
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
    // The view model is the only field compared by content.
    if (viewModel_ViewModel != null ? !viewModel_ViewModel.equals(that.viewModel_ViewModel) : that.viewModel_ViewModel != null) {
      return false;
    }
    // The click listener follows the same presence-only rule as the other listeners.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals: each listener adds 1 or 0, and the view model adds its own hash. With only a
    // bound listener and a view-model hash v, the result after base hash h is h*31^6 + 31^5 +
    // v*31, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewModel_ViewModel != null ? viewModel_ViewModel.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the view model and the click listener but not the four model listeners.
    return "SingleRatingTabViewModel_{" +
        "viewModel_ViewModel=" + viewModel_ViewModel +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }
}
