/*
 * Binds the fragment_verification layout, whose root is a ScrollView, into typed final fields.
 * inflate builds the tree without attaching it, optionally adds it to the parent, then calls bind.
 * bind checks eight children by id in a fixed order and creates the binding only if all are
 * present; otherwise it throws a NullPointerException naming the first missing id. Fields are
 * assigned once in the private constructor and never change.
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
import sa.fenrano.utils.FenranoButton;
import sa.fenrano.utils.FenranoPinView;

/**
 * Constructed only by bind, so every public field refers to a view already confirmed present in
 * the tree.
 */
public final class FragmentVerificationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView enterCode;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView noCodeReceived;

  @NonNull
  public final FenranoPinView pinCode;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FenranoButton resendButton;

  @NonNull
  public final TextView resendTime;

  @NonNull
  public final FenranoButton verifyButton;

  private FragmentVerificationBinding(@NonNull ScrollView rootView, @NonNull TextView enterCode,
      @NonNull ImageView logo, @NonNull TextView noCodeReceived, @NonNull FenranoPinView pinCode,
      @NonNull ProgressBar progress, @NonNull FenranoButton resendButton,
      @NonNull TextView resendTime, @NonNull FenranoButton verifyButton) {
    this.rootView = rootView;
    this.enterCode = enterCode;
    this.logo = logo;
    this.noCodeReceived = noCodeReceived;
    this.pinCode = pinCode;
    this.progress = progress;
    this.resendButton = resendButton;
    this.resendTime = resendTime;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is this layout's ScrollView root, with layout params
    // taken from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_verification, parent, false);
    // If attachment is requested without a parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id first, so a break leaves the id of the view that was not
    // found. For example, if resendButton is absent, the five earlier lookups succeed, id holds
    // R.id.resendButton, and the message names that resource. Later views such as resendTime are
    // never searched.
    missingId: {
      id = R.id.enterCode;
      // The result is cast to the declared type, so a view with this id but an incompatible class
      // throws ClassCastException rather than the missing-view error.
      TextView enterCode = ViewBindings.findChildViewById(rootView, id);
      if (enterCode == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.noCodeReceived;
      TextView noCodeReceived = ViewBindings.findChildViewById(rootView, id);
      if (noCodeReceived == null) {
        break missingId;
      }

      id = R.id.pinCode;
      FenranoPinView pinCode = ViewBindings.findChildViewById(rootView, id);
      if (pinCode == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.resendButton;
      FenranoButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.resendTime;
      TextView resendTime = ViewBindings.findChildViewById(rootView, id);
      if (resendTime == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      FenranoButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other class fails this cast after all children were
      // found.
      return new FragmentVerificationBinding((ScrollView) rootView, enterCode, logo,
          noCodeReceived, pinCode, progress, resendButton, resendTime, verifyButton);
    }
    // getResourceName converts the stored id to its package:type/name form, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
