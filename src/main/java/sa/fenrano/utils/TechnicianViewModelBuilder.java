/*
 * Declares the chained setters for a technician list item model: each call returns the builder, so
 * calls can be strung together, for example id(...).technician(t).fenranoClickListener(...). The
 * id overloads set the item's identity from numbers, strings or a mix of both. technician supplies
 * the data, and two pairs of click setters serve separate click targets. The last four methods
 * register bind, unbind and visibility callbacks.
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

import sa.fenrano.data.entities.Technician;

/**
 * A Builder interface for creating models of type {@link sa.fenrano.utils.TechnicianViewModel_}.
 */
@EpoxyBuildScope
public interface TechnicianViewModelBuilder {

  TechnicianViewModelBuilder id(long id);

  TechnicianViewModelBuilder id(long id1, long id2);

  TechnicianViewModelBuilder id(CharSequence key);

  TechnicianViewModelBuilder id(CharSequence key1, CharSequence... keys);

  TechnicianViewModelBuilder id(CharSequence key, long id);

  TechnicianViewModelBuilder id(Number... keys);

  TechnicianViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  TechnicianViewModelBuilder technician(Technician technician);

  /**
   * This form gets the model, the parent view, the clicked view and the item's position.
   */
  TechnicianViewModelBuilder fenranoClickListener(
      OnModelClickListener<TechnicianViewModel_, TechnicianView> listener);

  /**
   * This form gets only the clicked View.
   */
  TechnicianViewModelBuilder fenranoClickListener(View.OnClickListener listener);

  /**
   * Same two forms as fenranoClickListener, for a separate click target.
   */
  TechnicianViewModelBuilder requestFenranoClickListener(
      OnModelClickListener<TechnicianViewModel_, TechnicianView> listener);

  TechnicianViewModelBuilder requestFenranoClickListener(View.OnClickListener listener);

  /**
   * Called after the model's data has been put on the view.
   */
  TechnicianViewModelBuilder onBind(
      OnModelBoundListener<TechnicianViewModel_, TechnicianView> listener);

  TechnicianViewModelBuilder onUnbind(
          OnModelUnboundListener<TechnicianViewModel_, TechnicianView> listener);

  TechnicianViewModelBuilder onVisibilityStateChanged(
          OnModelVisibilityStateChangedListener<TechnicianViewModel_, TechnicianView> listener);

  TechnicianViewModelBuilder onVisibilityChanged(
          OnModelVisibilityChangedListener<TechnicianViewModel_, TechnicianView> listener);
}
