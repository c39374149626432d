/*
 * Fluent builder interface for ComplexMenuItemViewModel_, in which every method returns the
 * builder so calls can be chained. It gives a model its id from numbers or strings, attaches bind,
 * unbind and visibility listeners typed to the model and view, and sets a span override, the menu
 * item and a click listener.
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

import sa.fenrano.screens.menu.MenuItem;

@EpoxyBuildScope
public interface ComplexMenuItemViewModelBuilder {
  ComplexMenuItemViewModelBuilder id(long id);

  ComplexMenuItemViewModelBuilder id(Number... ids);

  ComplexMenuItemViewModelBuilder id(long id1, long id2);

  ComplexMenuItemViewModelBuilder id(CharSequence key);

  ComplexMenuItemViewModelBuilder id(CharSequence key1, CharSequence... keys);

  ComplexMenuItemViewModelBuilder id(CharSequence key1, long key2);

  ComplexMenuItemViewModelBuilder onBind(
      OnModelBoundListener<ComplexMenuItemViewModel_, ComplexMenuItemView> listener);

  ComplexMenuItemViewModelBuilder onUnbind(
      OnModelUnboundListener<ComplexMenuItemViewModel_, ComplexMenuItemView> listener);

  ComplexMenuItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ComplexMenuItemViewModel_, ComplexMenuItemView> listener);

  ComplexMenuItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComplexMenuItemViewModel_, ComplexMenuItemView> listener);

  ComplexMenuItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  ComplexMenuItemViewModelBuilder menuItem(MenuItem menuItem);

  /**
   * Takes a listener that is handed the model and its view, in addition to the click.
   */
  ComplexMenuItemViewModelBuilder clickListener(
      OnModelClickListener<ComplexMenuItemViewModel_, ComplexMenuItemView> menu);

  /**
   * Takes a plain Android click listener instead of the model-aware one above.
   */
  ComplexMenuItemViewModelBuilder clickListener(View.OnClickListener menu);
}
