/*
 * Binds the send-gift screen layout, covering twenty child views plus a ConstraintLayout root. It
 * includes two ConstraintLayout Groups, a progress bar, an amounts list, message input and
 * receiver text fields, and the choose-receiver and send buttons. inflate builds the layout and
 * passes its root to bind. bind looks up each view by id in the same order as the fields and stops
 * at the first one that is absent. Only a complete set reaches the private constructor, so holders
 * of an instance can use every field without null checks.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoSquareButton;

public final class FragmentSendGiftBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView amountDetails;

  @NonNull
  public final FenranoSquareButton btnBack;

  @NonNull
  public final MaterialButton btnChooseReceiver;

  @NonNull
  public final MaterialButton btnSendGift;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView iconTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EpoxyRecyclerView rvAmounts;

  @NonNull
  public final ImageView sendGiftImage;

  @NonNull
  public final TextView sendGiftSubTitle;

  @NonNull
  public final TextView sendGiftTitle;

  @NonNull
  public final Group sendGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverNumber;

  @NonNull
  public final TextView tvSelectAmount;

  /**
   * The parameters are positional and all of the same few view types, so the argument order in
   * bind must match this list exactly. Swapping two TextViews would still compile but would bind
   * them to the wrong fields.
   */
  private FragmentSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView amountDetails, @NonNull FenranoSquareButton btnBack,
      @NonNull MaterialButton btnChooseReceiver, @NonNull MaterialButton btnSendGift,
      @NonNull Group emptyGroup, @NonNull TextInputEditText etMessage,
      @NonNull View headerDivider, @NonNull ImageView iconTitle, @NonNull ProgressBar progress,
      @NonNull EpoxyRecyclerView rvAmounts, @NonNull ImageView sendGiftImage,
      @NonNull TextView sendGiftSubTitle, @NonNull TextView sendGiftTitle,
      @NonNull Group sendGroup, @NonNull TextView title, @NonNull TextView tvMessage,
      @NonNull TextView tvReceiver, @NonNull TextView tvReceiverName,
      @NonNull TextView tvReceiverNumber, @NonNull TextView tvSelectAmount) {
    this.rootView = rootView;
    this.amountDetails = amountDetails;
    this.btnBack = btnBack;
    this.btnChooseReceiver = btnChooseReceiver;
    this.btnSendGift = btnSendGift;
    this.emptyGroup = emptyGroup;
    this.etMessage = etMessage;
    this.headerDivider = headerDivider;
    this.iconTitle = iconTitle;
    this.progress = progress;
    this.rvAmounts = rvAmounts;
    this.sendGiftImage = sendGiftImage;
    this.sendGiftSubTitle = sendGiftSubTitle;
    this.sendGiftTitle = sendGiftTitle;
    this.sendGroup = sendGroup;
    this.title = title;
    this.tvMessage = tvMessage;
    this.tvReceiver = tvReceiver;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverNumber = tvReceiverNumber;
    this.tvSelectAmount = tvSelectAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater. When attachToParent is true, addView
    // below attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendGiftBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it names the view that was not found.
    int id;
    // The twenty lookups share this label. The first null result jumps past the constructor call
    // to the exception below.
    missingId: {
      id = R.id.amountDetails;
      NestedScrollView amountDetails = ViewBindings.findChildViewById(rootView, id);
      if (amountDetails == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.btnBack;
      FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChooseReceiver;
      MaterialButton btnChooseReceiver = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseReceiver == null) {
        break missingId;
      }

      id = R.id.btnSendGift;
      MaterialButton btnSendGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.iconTitle;
      ImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvAmounts;
      EpoxyRecyclerView rvAmounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAmounts == null) {
        break missingId;
      }

      // The field name and the resource id differ here: sendGiftImage is found by the id
      // send_gift_image, so renaming the id in the layout means changing this constant, not the
      // field name.
      id = R.id.send_gift_image;
      ImageView sendGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftImage == null) {
        break missingId;
      }

      id = R.id.sendGiftSubTitle;
      TextView sendGiftSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftSubTitle == null) {
        break missingId;
      }

      id = R.id.sendGiftTitle;
      TextView sendGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftTitle == null) {
        break missingId;
      }

      id = R.id.sendGroup;
      Group sendGroup = ViewBindings.findChildViewById(rootView, id);
      if (sendGroup == null) {
        break missingId;
      }

      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tvReceiverNumber;
      TextView tvReceiverNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverNumber == null) {
        break missingId;
      }

      id = R.id.tvSelectAmount;
      TextView tvSelectAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAmount == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded. The root is cast to ConstraintLayout, and
      // the arguments follow the constructor's order.
      return new FragmentSendGiftBinding((ConstraintLayout) rootView, amountDetails, btnBack,
          btnChooseReceiver, btnSendGift, emptyGroup, etMessage, headerDivider, iconTitle,
          progress, rvAmounts, sendGiftImage, sendGiftSubTitle, sendGiftTitle, sendGroup, title,
          tvMessage, tvReceiver, tvReceiverName, tvReceiverNumber, tvSelectAmount);
    }
    // For example, if every view up to rvAmounts is found but the send_gift_image id is absent, id
    // still holds that value. The message then ends with its resource name, of the form
    // package:id/send_gift_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
