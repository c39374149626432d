/*
 * Declares the chained setters for building a complaint row model that pairs ComplaintViewModel_
 * with ComplaintView. It offers six id overloads, listener hooks typed to that model and view, a
 * Complaint entity and a span-size override, and each setter returns the builder for chaining.
 * @EpoxyBuildScope ties the interface to Epoxy's builder scope.
 */
package sa.fenrano.utils;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import sa.fenrano.data.entities.Complaint;

@EpoxyBuildScope
public interface ComplaintViewModelBuilder {

  ComplaintViewModelBuilder id(long id);

  ComplaintViewModelBuilder id(long id1, long id2);

  ComplaintViewModelBuilder id(CharSequence id);

  ComplaintViewModelBuilder id(CharSequence id1, long id2);

  ComplaintViewModelBuilder id(CharSequence id1, CharSequence... otherIds);

  ComplaintViewModelBuilder id(Number... ids);

  /**
   * Listeners receive the ComplaintViewModel_ and its ComplaintView, not this builder type.
   */
  ComplaintViewModelBuilder onBind(
      OnModelBoundListener<ComplaintViewModel_, ComplaintView> listener);

  ComplaintViewModelBuilder onUnbind(
      OnModelUnboundListener<ComplaintViewModel_, ComplaintView> listener);

  ComplaintViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComplaintViewModel_, ComplaintView> listener);

  ComplaintViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ComplaintViewModel_, ComplaintView> listener);

  /**
   * The only setter for row content, taking a Complaint entity.
   */
  ComplaintViewModelBuilder complaint(Complaint complaint);

  ComplaintViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
