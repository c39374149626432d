/*
 * Declares the chained setters a controller uses to configure a ProcedureViewModel_ for a
 * TicketProcedure row, each returning the builder so calls can be strung together.
 * @EpoxyBuildScope marks the interface as an Epoxy build scope for those calls.
 */
package sa.fenrano.utils;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import sa.fenrano.data.entities.TicketProcedure;

@EpoxyBuildScope
public interface ProcedureViewModelBuilder {

  ProcedureViewModelBuilder id(long id);

  ProcedureViewModelBuilder id(long id1, long id2);

  ProcedureViewModelBuilder id(CharSequence key);

  ProcedureViewModelBuilder id(CharSequence key1, CharSequence... key2s);

  ProcedureViewModelBuilder id(CharSequence key, long id);

  ProcedureViewModelBuilder id(Number... ids);

  ProcedureViewModelBuilder procedure(TicketProcedure procedure);

  ProcedureViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The listener setters are typed to ProcedureViewModel_ and ProcedureView, so their callbacks
   * receive the concrete model and view.
   */
  ProcedureViewModelBuilder onBind(
      OnModelBoundListener<ProcedureViewModel_, ProcedureView> listener);

  ProcedureViewModelBuilder onUnbind(
      OnModelUnboundListener<ProcedureViewModel_, ProcedureView> listener);

  ProcedureViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProcedureViewModel_, ProcedureView> listener);

  ProcedureViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProcedureViewModel_, ProcedureView> listener);
}
