/*
 * Declares the chained setters for an OptionGroupCostView model: the six id overloads, the group's
 * OptionGroupCostView.ViewModel, a span-size override, and the bind, unbind and two visibility
 * listeners. Every method returns the builder, so calls can be chained in one expression. The
 * @EpoxyBuildScope annotation marks it as a scope for building models.
 */
package sa.fenrano.utils;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface OptionGroupCostViewModelBuilder {
  OptionGroupCostViewModelBuilder id(long id);

  OptionGroupCostViewModelBuilder id(CharSequence key);

  OptionGroupCostViewModelBuilder id(CharSequence key, long id);

  OptionGroupCostViewModelBuilder id(long key1, long key2);

  OptionGroupCostViewModelBuilder id(Number... ids);

  OptionGroupCostViewModelBuilder id(CharSequence key1, CharSequence... key2);

  /**
   * Takes the view's nested ViewModel type as a whole, not separate values.
   */
  OptionGroupCostViewModelBuilder optionGroup(OptionGroupCostView.ViewModel optionGroup);

  OptionGroupCostViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  OptionGroupCostViewModelBuilder onBind(
      OnModelBoundListener<OptionGroupCostViewModel_, OptionGroupCostView> listener);

  OptionGroupCostViewModelBuilder onUnbind(
      OnModelUnboundListener<OptionGroupCostViewModel_, OptionGroupCostView> listener);

  OptionGroupCostViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OptionGroupCostViewModel_, OptionGroupCostView> listener);

  OptionGroupCostViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OptionGroupCostViewModel_, OptionGroupCostView> listener);
}
