/*
 * Holds typed references to the fragment_create_request layout: a ScrollView root and eighteen
 * children. Among them are four PaymentMethodView options, three RequestFactView rows, the create
 * button with its progress bar, and price notes. inflate builds the tree and passes its root to
 * bind. bind checks each id in the alphabetical order of the fields and either hands every view to
 * the private constructor or throws with the first absent one. Callers never receive a partly
 * bound instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoSquareButton;
import sa.fenrano.utils.PaymentMethodView;
import sa.fenrano.utils.RequestFactView;

/**
 * Immutable once built: every field is final and is set once in the constructor.
 */
public final class FragmentCreateRequestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView browsePriceList;

  @NonNull
  public final FenranoSquareButton btnBack;

  @NonNull
  public final TextView btnCreateRequest;

  /**
   * cashPay, madaPay, stcPay and tamaraPay all share the PaymentMethodView type. Only the field
   * name tells them apart, so code that changes one payment option must use the matching field.
   */
  @NonNull
  public final PaymentMethodView cashPay;

  @NonNull
  public final ProgressBar createRequestProgressbar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView extraTax;

  /**
   * Each factN is bound from the id with the same number, fact1 to fact3.
   */
  @NonNull
  public final RequestFactView fact1;

  @NonNull
  public final RequestFactView fact2;

  @NonNull
  public final RequestFactView fact3;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final PaymentMethodView madaPay;

  @NonNull
  public final TextView partsCostNote;

  @NonNull
  public final TextView requestService;

  @NonNull
  public final PaymentMethodView stcPay;

  @NonNull
  public final PaymentMethodView tamaraPay;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView walletIcon;

  private FragmentCreateRequestBinding(@NonNull ScrollView rootView,
      @NonNull TextView browsePriceList, @NonNull FenranoSquareButton btnBack,
      @NonNull TextView btnCreateRequest, @NonNull PaymentMethodView cashPay,
      @NonNull ProgressBar createRequestProgressbar, @NonNull View divider,
      @NonNull TextView extraTax, @NonNull RequestFactView fact1, @NonNull RequestFactView fact2,
      @NonNull RequestFactView fact3, @NonNull View headerDivider, @NonNull PaymentMethodView madaPay,
      @NonNull TextView partsCostNote, @NonNull TextView requestService,
      @NonNull PaymentMethodView stcPay, @NonNull PaymentMethodView tamaraPay,
      @NonNull TextView title, @NonNull ImageView walletIcon) {
    this.rootView = rootView;
    this.browsePriceList = browsePriceList;
    this.btnBack = btnBack;
    this.btnCreateRequest = btnCreateRequest;
    this.cashPay = cashPay;
    this.createRequestProgressbar = createRequestProgressbar;
    this.divider = divider;
    this.extraTax = extraTax;
    this.fact1 = fact1;
    this.fact2 = fact2;
    this.fact3 = fact3;
    this.headerDivider = headerDivider;
    this.madaPay = madaPay;
    this.partsCostNote = partsCostNote;
    this.requestService = requestService;
    this.stcPay = stcPay;
    this.tamaraPay = tamaraPay;
    this.title = title;
    this.walletIcon = walletIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested; the root is added by hand below so that
    // bind always receives the layout root, never the parent.
    View root = inflater.inflate(R.layout.fragment_create_request, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      // Ids here come from three R classes: this app's R for some views, another package's R for
      // most, and a third for title. Each lookup matches the integer value only.
      id = R.id.browsePriceList;
      TextView browsePriceList = ViewBindings.findChildViewById(rootView, id);
      if (browsePriceList == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.btnBack;
      FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.btnCreateRequest;
      TextView btnCreateRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRequest == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.cashPay;
      PaymentMethodView cashPay = ViewBindings.findChildViewById(rootView, id);
      if (cashPay == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.createRequestProgressbar;
      ProgressBar createRequestProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (createRequestProgressbar == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.extraTax;
      TextView extraTax = ViewBindings.findChildViewById(rootView, id);
      if (extraTax == null) {
        break missingId;
      }

      id = R.id.fact1;
      RequestFactView fact1 = ViewBindings.findChildViewById(rootView, id);
      if (fact1 == null) {
        break missingId;
      }

      id = R.id.fact2;
      RequestFactView fact2 = ViewBindings.findChildViewById(rootView, id);
      if (fact2 == null) {
        break missingId;
      }

      id = R.id.fact3;
      RequestFactView fact3 = ViewBindings.findChildViewById(rootView, id);
      if (fact3 == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.madaPay;
      PaymentMethodView madaPay = ViewBindings.findChildViewById(rootView, id);
      if (madaPay == null) {
        break missingId;
      }

      id = R.id.partsCostNote;
      TextView partsCostNote = ViewBindings.findChildViewById(rootView, id);
      if (partsCostNote == null) {
        break missingId;
      }

      id = R.id.requestService;
      TextView requestService = ViewBindings.findChildViewById(rootView, id);
      if (requestService == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.stcPay;
      PaymentMethodView stcPay = ViewBindings.findChildViewById(rootView, id);
      if (stcPay == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.tamaraPay;
      PaymentMethodView tamaraPay = ViewBindings.findChildViewById(rootView, id);
      if (tamaraPay == null) {
        break missingId;
      }

      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.walletIcon;
      ImageView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      // Six TextViews, four PaymentMethodViews, three RequestFactViews and two plain Views share
      // types, so a swap among these positional arguments compiles but binds the wrong views. The
      // ScrollView cast throws ClassCastException for any other root.
      return new FragmentCreateRequestBinding((ScrollView) rootView, browsePriceList, btnBack,
          btnCreateRequest, cashPay, createRequestProgressbar, divider, extraTax, fact1, fact2,
          fact3, headerDivider, madaPay, partsCostNote, requestService, stcPay, tamaraPay, title,
          walletIcon);
    }
    // Reached only through a break. For example, if fact2 is absent, the message names fact2, and
    // fact3 and every later view are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
