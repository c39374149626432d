/*
 * Holds typed references to the views of the request details screen, so callers reach each view
 * without repeated lookups. Either inflate overload builds the layout and hands the resulting tree
 * to bind, which finds each required child by id in a fixed order and passes them all to the
 * private constructor. bind can also be called directly on a view tree that was inflated
 * elsewhere. If any required child is absent, bind stops at the first one and throws with that
 * view's resource name, so a binding object exists only when every view was found. The fields are
 * final, so one binding describes one view tree for its whole lifetime.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoSquareButton;
import sa.fenrano.utils.RequestDetailsHeaderView;
import sa.fenrano.utils.RequestReceiptDetailsView;

/**
 * Instances come only from bind, since the constructor is private, and each public field points at
 * a view inside the tree returned by getRoot.
 */
public final class FragmentRequestDetailsBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a ConstraintLayout, or bind fails with
   * a ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FenranoSquareButton btnBack;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final ConstraintLayout callTechnician;

  @NonNull
  public final TextView callTechnicianTitle;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ConstraintLayout cancelRequest;

  @NonNull
  public final TextView cancelTitle;

  @NonNull
  public final MaterialButton customerSupport;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView imgStep1;

  @NonNull
  public final ImageView imgStep2;

  @NonNull
  public final ImageView imgStep3;

  @NonNull
  public final ImageView imgStep4;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView rateIcon;

  @NonNull
  public final ConstraintLayout rateTechnician;

  @NonNull
  public final TextView rateTechnicianTitle;

  @NonNull
  public final RequestReceiptDetailsView receiptDetails;

  @NonNull
  public final RequestDetailsHeaderView requestInfoCard;

  @NonNull
  public final ConstraintLayout requestStatusCard;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView step4;

  /**
   * Found as a child of the root here, unlike the list screen's binding, where the refresh layout
   * is the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final MaterialButton ticketDetails;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDetails;

  /**
   * Receives views that bind has already checked for null and only stores them; it does no lookups
   * or checks of its own.
   */
  private FragmentRequestDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FenranoSquareButton btnBack, @NonNull ImageView callIcon,
      @NonNull ConstraintLayout callTechnician, @NonNull TextView callTechnicianTitle,
      @NonNull ImageView cancelIcon, @NonNull ConstraintLayout cancelRequest,
      @NonNull TextView cancelTitle, @NonNull MaterialButton customerSupport,
      @NonNull View headerDivider, @NonNull ImageView icon1, @NonNull ImageView imgStep1,
      @NonNull ImageView imgStep2, @NonNull ImageView imgStep3, @NonNull ImageView imgStep4,
      @NonNull ProgressBar progress, @NonNull ImageView rateIcon,
      @NonNull ConstraintLayout rateTechnician, @NonNull TextView rateTechnicianTitle,
      @NonNull RequestReceiptDetailsView receiptDetails,
      @NonNull RequestDetailsHeaderView requestInfoCard,
      @NonNull ConstraintLayout requestStatusCard, @NonNull ScrollView scrollView,
      @NonNull TextView step1, @NonNull TextView step2, @NonNull TextView step3,
      @NonNull TextView step4, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull MaterialButton ticketDetails, @NonNull TextView title,
      @NonNull TextView titleDetails) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.callIcon = callIcon;
    this.callTechnician = callTechnician;
    this.callTechnicianTitle = callTechnicianTitle;
    this.cancelIcon = cancelIcon;
    this.cancelRequest = cancelRequest;
    this.cancelTitle = cancelTitle;
    this.customerSupport = customerSupport;
    this.headerDivider = headerDivider;
    this.icon1 = icon1;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.imgStep3 = imgStep3;
    this.imgStep4 = imgStep4;
    this.progress = progress;
    this.rateIcon = rateIcon;
    this.rateTechnician = rateTechnician;
    this.rateTechnicianTitle = rateTechnicianTitle;
    this.receiptDetails = receiptDetails;
    this.requestInfoCard = requestInfoCard;
    this.requestStatusCard = requestStatusCard;
    this.scrollView = scrollView;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.swipeToRefresh = swipeToRefresh;
    this.ticketDetails = ticketDetails;
    this.title = title;
    this.titleDetails = titleDetails;
  }

  /**
   * Returns the stored root on every call, never a new view, and it contains every view held in
   * the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout parameters from the layout file are not applied; use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static FragmentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it directly.
   */
  @NonNull
  public static FragmentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only supplies layout params during inflation; attaching,
    // when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on root rather than on parent, so the lookups stay inside this layout's tree even
    // after it has been added to a larger one.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout. Ids are tried in the listed order, so when
   * several views are missing, only the first in this order is reported.
   */
  @NonNull
  public static FragmentRequestDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names exactly the view that was
      // not found; for example, if btnBack is present but callIcon is absent, the break at the
      // callIcon check leaves id equal to R.id.callIcon.
      id = R.id.btnBack;
      // findChildViewById searches the views below rootView, so a view carrying this id on the
      // root itself would not be found.
      FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.callIcon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.callTechnician;
      ConstraintLayout callTechnician = ViewBindings.findChildViewById(rootView, id);
      if (callTechnician == null) {
        break missingId;
      }

      id = R.id.callTechnicianTitle;
      TextView callTechnicianTitle = ViewBindings.findChildViewById(rootView, id);
      if (callTechnicianTitle == null) {
        break missingId;
      }

      id = R.id.cancelIcon;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.cancelRequest;
      ConstraintLayout cancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (cancelRequest == null) {
        break missingId;
      }

      id = R.id.cancelTitle;
      TextView cancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelTitle == null) {
        break missingId;
      }

      id = R.id.customerSupport;
      MaterialButton customerSupport = ViewBindings.findChildViewById(rootView, id);
      if (customerSupport == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.imgStep1;
      ImageView imgStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep1 == null) {
        break missingId;
      }

      id = R.id.imgStep2;
      ImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = R.id.imgStep3;
      ImageView imgStep3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep3 == null) {
        break missingId;
      }

      id = R.id.imgStep4;
      ImageView imgStep4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep4 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rateIcon;
      ImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.rateTechnician;
      ConstraintLayout rateTechnician = ViewBindings.findChildViewById(rootView, id);
      if (rateTechnician == null) {
        break missingId;
      }

      id = R.id.rateTechnicianTitle;
      TextView rateTechnicianTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTechnicianTitle == null) {
        break missingId;
      }

      id = R.id.receiptDetails;
      RequestReceiptDetailsView receiptDetails = ViewBindings.findChildViewById(rootView, id);
      if (receiptDetails == null) {
        break missingId;
      }

      id = R.id.requestInfoCard;
      RequestDetailsHeaderView requestInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (requestInfoCard == null) {
        break missingId;
      }

      id = R.id.requestStatusCard;
      ConstraintLayout requestStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusCard == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.step1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      TextView step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.ticketDetails;
      MaterialButton ticketDetails = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetails == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDetails;
      TextView titleDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleDetails == null) {
        break missingId;
      }

      // Reached only when all thirty lookups have succeeded. The argument order must match the
      // constructor's parameters, and the many shared types such as ImageView and TextView would
      // not catch two swapped arguments.
      return new FragmentRequestDetailsBinding((ConstraintLayout) rootView, btnBack, callIcon,
          callTechnician, callTechnicianTitle, cancelIcon, cancelRequest, cancelTitle,
          customerSupport, headerDivider, icon1, imgStep1, imgStep2, imgStep3, imgStep4, progress,
          rateIcon, rateTechnician, rateTechnicianTitle, receiptDetails, requestInfoCard,
          requestStatusCard, scrollView, step1, step2, step3, step4, swipeToRefresh, ticketDetails,
          title, titleDetails);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, for instance sa.fenrano:id/callIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
