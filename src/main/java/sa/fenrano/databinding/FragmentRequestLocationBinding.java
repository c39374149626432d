/*
 * Holds typed references to the views of the request location layout, such as the search field,
 * the two square buttons, the pin images and the address card with its text views. Inflating
 * builds the layout and passes it to bind, which looks up each of the twelve child views by id in
 * a fixed order, stops at the first one missing and throws with its resource name. Only when all
 * twelve are found does it cast the root to ConstraintLayout and call the private constructor, so
 * every field of a returned binding is non-null.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoLocationSearch;
import sa.fenrano.utils.FenranoSquareButton;

/**
 * Built only through bind, and its final fields stay tied to one view tree.
 */
public final class FragmentRequestLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressDetails;

  /**
   * A Barrier is a ConstraintLayout helper that is still a view with an id, so it is looked up and
   * null-checked like the visible views.
   */
  @NonNull
  public final Barrier addressDetailsBarrier;

  @NonNull
  public final ConstraintLayout addressDetailsCard;

  @NonNull
  public final FenranoSquareButton back;

  @NonNull
  public final TextView btnChooseSavedAddress;

  @NonNull
  public final TextView btnConfirmLocation;

  @NonNull
  public final TextView btnSaveLocation;

  @NonNull
  public final FenranoSquareButton getLocation;

  @NonNull
  public final ImageView locationPin;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final FenranoLocationSearch searchLocation;

  @NonNull
  public final View topBackground;

  /**
   * Stores the views found by bind in the same order as its parameters and performs no checks
   * itself.
   */
  private FragmentRequestLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressDetails, @NonNull Barrier addressDetailsBarrier,
      @NonNull ConstraintLayout addressDetailsCard, @NonNull FenranoSquareButton back,
      @NonNull TextView btnChooseSavedAddress, @NonNull TextView btnConfirmLocation,
      @NonNull TextView btnSaveLocation, @NonNull FenranoSquareButton getLocation,
      @NonNull ImageView locationPin, @NonNull ImageView pinIcon,
      @NonNull FenranoLocationSearch searchLocation, @NonNull View topBackground) {
    this.rootView = rootView;
    this.addressDetails = addressDetails;
    this.addressDetailsBarrier = addressDetailsBarrier;
    this.addressDetailsCard = addressDetailsCard;
    this.back = back;
    this.btnChooseSavedAddress = btnChooseSavedAddress;
    this.btnConfirmLocation = btnConfirmLocation;
    this.btnSaveLocation = btnSaveLocation;
    this.getLocation = getLocation;
    this.locationPin = locationPin;
    this.pinIcon = pinIcon;
    this.searchLocation = searchLocation;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not applied; prefer
    // the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; a true attachToParent is handled by the addView
    // call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_request_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree that was inflated elsewhere, as long as it came from this layout; the lookups
   * start at rootView's children.
   */
  @NonNull
  public static FragmentRequestLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.addressDetails;
      TextView addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      // If addressDetails is found but this barrier is not, the break leaves id at
      // R.id.addressDetailsBarrier, and that name is reported.
      id = R.id.addressDetailsBarrier;
      Barrier addressDetailsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsBarrier == null) {
        break missingId;
      }

      id = R.id.addressDetailsCard;
      ConstraintLayout addressDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsCard == null) {
        break missingId;
      }

      id = R.id.back;
      FenranoSquareButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnChooseSavedAddress;
      TextView btnChooseSavedAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseSavedAddress == null) {
        break missingId;
      }

      id = R.id.btnConfirmLocation;
      TextView btnConfirmLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmLocation == null) {
        break missingId;
      }

      id = R.id.btnSaveLocation;
      TextView btnSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLocation == null) {
        break missingId;
      }

      id = R.id.getLocation;
      FenranoSquareButton getLocation = ViewBindings.findChildViewById(rootView, id);
      if (getLocation == null) {
        break missingId;
      }

      id = R.id.locationPin;
      ImageView locationPin = ViewBindings.findChildViewById(rootView, id);
      if (locationPin == null) {
        break missingId;
      }

      id = R.id.pinIcon;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.searchLocation;
      FenranoLocationSearch searchLocation = ViewBindings.findChildViewById(rootView, id);
      if (searchLocation == null) {
        break missingId;
      }

      id = R.id.topBackground;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have succeeded; the cast requires the layout's top
      // view to be a ConstraintLayout.
      return new FragmentRequestLocationBinding((ConstraintLayout) rootView, addressDetails,
          addressDetailsBarrier, addressDetailsCard, back, btnChooseSavedAddress,
          btnConfirmLocation, btnSaveLocation, getLocation, locationPin, pinIcon, searchLocation,
          topBackground);
    }
    // getResourceName turns the stored id into a string such as sa.fenrano:id/back for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
