/*
 * Declares the chained setters a controller uses to configure a SimpleMenuItemViewModel_ row. They
 * cover a click listener, the MenuItem to show, an identity, the span size, and bind, unbind and
 * visibility callbacks. Each setter returns the builder so calls can be chained.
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
public interface SimpleMenuItemViewModelBuilder {

    SimpleMenuItemViewModelBuilder clickListener(View.OnClickListener listener);

    /**
     * Unlike the View.OnClickListener form, this listener also receives the model and view that
     * were clicked.
     */
    SimpleMenuItemViewModelBuilder clickListener(OnModelClickListener<SimpleMenuItemViewModel_, SimpleMenuItemView> listener);

    SimpleMenuItemViewModelBuilder menuItem(MenuItem menuItem);

    /**
     * The id overloads give the row an identity that Epoxy uses to match it across model rebuilds.
     */
    SimpleMenuItemViewModelBuilder id(CharSequence key);

    SimpleMenuItemViewModelBuilder id(long id);

    SimpleMenuItemViewModelBuilder id(CharSequence key, long id);

    SimpleMenuItemViewModelBuilder id(CharSequence key1, CharSequence... key2s);

    SimpleMenuItemViewModelBuilder id(long id1, long id2);

    SimpleMenuItemViewModelBuilder id(Number... ids);

    SimpleMenuItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    SimpleMenuItemViewModelBuilder onBind(OnModelBoundListener<SimpleMenuItemViewModel_, SimpleMenuItemView> listener);

    SimpleMenuItemViewModelBuilder onUnbind(OnModelUnboundListener<SimpleMenuItemViewModel_, SimpleMenuItemView> listener);

    SimpleMenuItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SimpleMenuItemViewModel_, SimpleMenuItemView> listener);

    SimpleMenuItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SimpleMenuItemViewModel_, SimpleMenuItemView> listener);

}
