/*
 * Gives typed access to the partner-points redemption dialog layout. It holds nineteen child views
 * under a `ConstraintLayout` root, including text fields, images, a progress bar and two `Group`
 * helpers. `inflate` turns the layout resource into a view tree and passes its root to `bind`.
 * `bind` resolves every child by id, in the same order as the fields, and builds the immutable
 * binding only when all of them are present. The first missing view stops the search with a
 * `NullPointerException` naming its resource, so a partially bound instance never exists.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;

public final class DialogPartnerPointsRedemptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandDescription;

  @NonNull
  public final TextView buttonCopyToClipboard;

  @NonNull
  public final TextView buttonExchange;

  /**
   * This is a `ConstraintLayout` `Group`: setting its visibility changes every view it references,
   * so a set of views can be shown or hidden with one call.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final TextView discountCode;

  @NonNull
  public final TextView discountCodeTitle;

  @NonNull
  public final TextView exchangeMethod;

  @NonNull
  public final TextView exchangeMethodTitle;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView offerDescription;

  @NonNull
  public final ImageView partnerImage;

  /**
   * Typed as plain `View`, so any view class with this id is accepted.
   */
  @NonNull
  public final View pointNumberBackground;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView pointsCountTitle;

  @NonNull
  public final TextView pointsNumber;

  @NonNull
  public final ProgressBar progress;

  /**
   * This second `Group` works independently of `content`; which views it references is defined by
   * the layout, not here.
   */
  @NonNull
  public final Group resultCodeGroup;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView termsTitle;

  private DialogPartnerPointsRedemptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brandDescription, @NonNull TextView buttonCopyToClipboard,
      @NonNull TextView buttonExchange, @NonNull Group content, @NonNull TextView discountCode,
      @NonNull TextView discountCodeTitle, @NonNull TextView exchangeMethod,
      @NonNull TextView exchangeMethodTitle, @NonNull ImageView giftIcon,
      @NonNull TextView offerDescription, @NonNull ImageView partnerImage,
      @NonNull View pointNumberBackground, @NonNull TextView points,
      @NonNull TextView pointsCountTitle, @NonNull TextView pointsNumber,
      @NonNull ProgressBar progress, @NonNull Group resultCodeGroup, @NonNull TextView terms,
      @NonNull TextView termsTitle) {
    this.rootView = rootView;
    this.brandDescription = brandDescription;
    this.buttonCopyToClipboard = buttonCopyToClipboard;
    this.buttonExchange = buttonExchange;
    this.content = content;
    this.discountCode = discountCode;
    this.discountCodeTitle = discountCodeTitle;
    this.exchangeMethod = exchangeMethod;
    this.exchangeMethodTitle = exchangeMethodTitle;
    this.giftIcon = giftIcon;
    this.offerDescription = offerDescription;
    this.partnerImage = partnerImage;
    this.pointNumberBackground = pointNumberBackground;
    this.points = points;
    this.pointsCountTitle = pointsCountTitle;
    this.pointsNumber = pointsNumber;
    this.progress = progress;
    this.resultCodeGroup = resultCodeGroup;
    this.terms = terms;
    this.termsTitle = termsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartnerPointsRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the dialog layout is inflated detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartnerPointsRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false, so `parent` only supplies layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_partner_points_redemption, parent, false);
    if (attachToParent) {
      // This requires a non-null `parent` whenever `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartnerPointsRedemptionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Worked case: suppose `brandDescription`, `buttonCopyToClipboard`, `buttonExchange` and
    // `content` are found but `discountCode` is not. The break then leaves `id` at
    // `discountCode`'s id, and the remaining fourteen lookups never run.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.brandDescription;
      TextView brandDescription = ViewBindings.findChildViewById(rootView, id);
      if (brandDescription == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.buttonCopyToClipboard;
      TextView buttonCopyToClipboard = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyToClipboard == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.buttonExchange;
      TextView buttonExchange = ViewBindings.findChildViewById(rootView, id);
      if (buttonExchange == null) {
        break missingId;
      }

      // This id constant belongs to another package's R class; only its integer value is used to
      // find the view.
      id = com.facebook.R.id.content;
      // The lookup result is cast to `Group` on assignment. A view of another class carrying this
      // id throws `ClassCastException` rather than the missing-view error.
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.discountCode;
      TextView discountCode = ViewBindings.findChildViewById(rootView, id);
      if (discountCode == null) {
        break missingId;
      }

      // Plain R here is sa.fenrano.R, while the neighbouring ids come from com.cloudtech.fanniapp.R.
      // Either way, the view must carry exactly this integer.
      id = R.id.discountCodeTitle;
      TextView discountCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.exchangeMethod;
      TextView exchangeMethod = ViewBindings.findChildViewById(rootView, id);
      if (exchangeMethod == null) {
        break missingId;
      }

      id = R.id.exchangeMethodTitle;
      TextView exchangeMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (exchangeMethodTitle == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.offerDescription;
      TextView offerDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerDescription == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.partnerImage;
      ImageView partnerImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerImage == null) {
        break missingId;
      }

      id = R.id.pointNumberBackground;
      View pointNumberBackground = ViewBindings.findChildViewById(rootView, id);
      if (pointNumberBackground == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsCountTitle;
      TextView pointsCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsCountTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.pointsNumber;
      TextView pointsNumber = ViewBindings.findChildViewById(rootView, id);
      if (pointsNumber == null) {
        break missingId;
      }

      // `progress` and the `Group` after it are cast to their declared types on assignment, just
      // like the text views.
      id = com.cloudtech.fanniapp.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.resultCodeGroup;
      Group resultCodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultCodeGroup == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.termsTitle;
      TextView termsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them are `TextView`s,
      // so swapping two would still compile but would bind the wrong views. The cast requires a
      // `ConstraintLayout` root.
      return new DialogPartnerPointsRedemptionBinding((ConstraintLayout) rootView, brandDescription,
          buttonCopyToClipboard, buttonExchange, content, discountCode, discountCodeTitle,
          exchangeMethod, exchangeMethodTitle, giftIcon, offerDescription, partnerImage,
          pointNumberBackground, points, pointsCountTitle, pointsNumber, progress, resultCodeGroup,
          terms, termsTitle);
    }
    // `getResourceName` converts the last id tried into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
