/*
 * Builder interface whose chainable setters configure a model for OptionGroupView: ids in several
 * key forms, a listener, the option group, Epoxy lifecycle callbacks and span size. Each setter
 * returns the builder, so calls can be chained in one expression.
 */
package sa.fenrano.utils;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Builder interface for creating a view model for {@link OptionGroupView}.
 */
@EpoxyBuildScope
public interface OptionGroupViewModelBuilder {
  OptionGroupViewModelBuilder id(long id);

  OptionGroupViewModelBuilder id(long id1, long id2);

  OptionGroupViewModelBuilder id(CharSequence key);

  OptionGroupViewModelBuilder id(CharSequence key1, long id2);

  OptionGroupViewModelBuilder id(CharSequence key1, CharSequence... keys);

  OptionGroupViewModelBuilder id(Number... ids);

  OptionGroupViewModelBuilder listener(OptionGroupView.Listener listener);

  OptionGroupViewModelBuilder optionGroup(OptionGroupView.SelectableOptionGroup optionGroup);

  /**
   * The lifecycle callbacks are typed to OptionGroupViewModel_ and OptionGroupView, so a callback
   * receives that concrete model and view.
   */
  OptionGroupViewModelBuilder onBind(
      OnModelBoundListener<OptionGroupViewModel_, OptionGroupView> listener);

  OptionGroupViewModelBuilder onUnbind(
      OnModelUnboundListener<OptionGroupViewModel_, OptionGroupView> listener);

  OptionGroupViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OptionGroupViewModel_, OptionGroupView> listener);

  OptionGroupViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OptionGroupViewModel_, OptionGroupView> listener);

  /**
   * Supplies span sizes through a callback.
   */
  OptionGroupViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
