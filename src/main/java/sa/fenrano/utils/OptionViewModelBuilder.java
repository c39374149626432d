/*
 * A fluent builder interface for OptionView models in which every method returns the builder, so
 * calls can be chained inside an Epoxy build scope. It sets the option, the id overloads, three
 * click listeners, the span override and the bind, unbind and visibility callbacks.
 */
package sa.fenrano.utils;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface OptionViewModelBuilder {
  OptionViewModelBuilder option(OptionView.SelectableOption option);

  OptionViewModelBuilder id(CharSequence key);

  OptionViewModelBuilder id(CharSequence key, long id);

  OptionViewModelBuilder id(CharSequence key, CharSequence... hashes);

  OptionViewModelBuilder id(long id);

  OptionViewModelBuilder id(long id1, long id2);

  OptionViewModelBuilder id(Number... ids);

  /**
   * Each click listener has two overloads: one that receives the model and its view, and one that
   * takes a plain View.OnClickListener.
   */
  OptionViewModelBuilder decreaseQuantityClickListener(
      OnModelClickListener<OptionViewModel_, OptionView> decreaseQuantityClickListener);

  OptionViewModelBuilder decreaseQuantityClickListener(
      View.OnClickListener decreaseQuantityClickListener);

  OptionViewModelBuilder clickListener(
      OnModelClickListener<OptionViewModel_, OptionView> clickListener);

  OptionViewModelBuilder clickListener(View.OnClickListener clickListener);

  OptionViewModelBuilder increaseQuantityClickListener(
      OnModelClickListener<OptionViewModel_, OptionView> increaseQuantityClickListener);

  OptionViewModelBuilder increaseQuantityClickListener(
      View.OnClickListener increaseQuantityClickListener);

  OptionViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  OptionViewModelBuilder onBind(
      OnModelBoundListener<OptionViewModel_, OptionView> onModelBoundListener);

  OptionViewModelBuilder onUnbind(
      OnModelUnboundListener<OptionViewModel_, OptionView> onModelUnboundListener);

  OptionViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OptionViewModel_, OptionView> onModelVisibilityStateChangedListener);

  OptionViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OptionViewModel_, OptionView> onModelVisibilityChangedListener);
}
