/*
 * Declares the chainable calls that configure a list row showing a ReceiptItem in a
 * ReceiptItemView: the id overloads, optional bind, unbind and visibility listeners, the item, and
 * a span override. Each call returns the builder, so a caller can chain the setup in one
 * expression.
 */
package sa.fenrano.utils;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ReceiptItemViewModelBuilder {
    ReceiptItemViewModelBuilder id(long id);

    ReceiptItemViewModelBuilder id(CharSequence key);

    ReceiptItemViewModelBuilder id(long id1, long id2);

    ReceiptItemViewModelBuilder id(CharSequence key, long id);

    ReceiptItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ReceiptItemViewModelBuilder id(Number... ids);

    ReceiptItemViewModelBuilder onBind(OnModelBoundListener<ReceiptItemViewModel_, ReceiptItemView> listener);

    ReceiptItemViewModelBuilder onUnbind(OnModelUnboundListener<ReceiptItemViewModel_, ReceiptItemView> listener);

    ReceiptItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ReceiptItemViewModel_, ReceiptItemView> listener);

    ReceiptItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ReceiptItemViewModel_, ReceiptItemView> listener);

    /**
     * Sets the ReceiptItem the row displays.
     */
    ReceiptItemViewModelBuilder item(ReceiptItem item);

    ReceiptItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
