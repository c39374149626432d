/*
 * Chainable builder contract for OptionCostViewModel_: an Option, an int amount, several id forms,
 * callbacks for bind, unbind and visibility, and a span-size override. Each method returns the
 * builder so calls can chain, and the typed listeners receive the concrete model and
 * OptionCostView.
 */
package sa.fenrano.utils;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import sa.fenrano.data.entities.Option;

@EpoxyBuildScope
public interface OptionCostViewModelBuilder {
    OptionCostViewModelBuilder option(Option option);

    OptionCostViewModelBuilder amount(int amount);

    OptionCostViewModelBuilder id(long id);

    OptionCostViewModelBuilder id(long id1, long id2);

    OptionCostViewModelBuilder id(CharSequence key);

    OptionCostViewModelBuilder id(CharSequence key, long id);

    /**
     * The id overloads accept numbers, strings or mixed keys, so callers can build an id from
     * whatever identifies the row.
     */
    OptionCostViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    OptionCostViewModelBuilder id(Number... ids);

    OptionCostViewModelBuilder onBind(
            OnModelBoundListener<OptionCostViewModel_, OptionCostView> listener);

    OptionCostViewModelBuilder onUnbind(
            OnModelUnboundListener<OptionCostViewModel_, OptionCostView> listener);

    OptionCostViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<OptionCostViewModel_, OptionCostView> listener);

    OptionCostViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<OptionCostViewModel_, OptionCostView> listener);

    OptionCostViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
