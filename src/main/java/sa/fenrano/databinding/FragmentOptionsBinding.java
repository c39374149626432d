/*
 * Looks up the views of the fragment_options layout once and holds them as typed, non-null fields,
 * so callers need no repeated findViewById calls or casts. Control runs from either inflate
 * overload, which builds the view tree from R.layout.fragment_options, into bind, which resolves
 * each child by id in field order and passes the results to the private constructor. bind also
 * accepts a view tree that was inflated elsewhere. The first missing child stops binding with a
 * NullPointerException that names its id, so the layout and this class must keep the same ids and
 * compatible view types.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoSquareButton;
import sa.fenrano.utils.FullScreenLoading;

public final class FragmentOptionsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, so the root keeps its ConstraintLayout type; bind
   * casts the view it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addImages;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final FenranoSquareButton btnBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText detailsInput;

  @NonNull
  public final TextInputLayout detailsLayout;

  @NonNull
  public final ConstraintLayout devicesContainer;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final TextView fieldTitle;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView imagesOptional;

  @NonNull
  public final FullScreenLoading loading;

  @NonNull
  public final EpoxyRecyclerView rvDevices;

  @NonNull
  public final EpoxyRecyclerView rvImages;

  @NonNull
  public final EpoxyRecyclerView rvOptionGroups;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDetails;

  private FragmentOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addImages,
      @NonNull View bottomBackground, @NonNull FenranoSquareButton btnBack,
      @NonNull TextView btnNext, @NonNull TextView description,
      @NonNull TextInputEditText detailsInput, @NonNull TextInputLayout detailsLayout,
      @NonNull ConstraintLayout devicesContainer, @NonNull TextView fieldName,
      @NonNull TextView fieldTitle, @NonNull View headerDivider, @NonNull TextView imagesOptional,
      @NonNull FullScreenLoading loading, @NonNull EpoxyRecyclerView rvDevices,
      @NonNull EpoxyRecyclerView rvImages, @NonNull EpoxyRecyclerView rvOptionGroups,
      @NonNull TextView title, @NonNull TextView titleDetails) {
    this.rootView = rootView;
    this.addImages = addImages;
    this.bottomBackground = bottomBackground;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.description = description;
    this.detailsInput = detailsInput;
    this.detailsLayout = detailsLayout;
    this.devicesContainer = devicesContainer;
    this.fieldName = fieldName;
    this.fieldTitle = fieldTitle;
    this.headerDivider = headerDivider;
    this.imagesOptional = imagesOptional;
    this.loading = loading;
    this.rvDevices = rvDevices;
    this.rvImages = rvImages;
    this.rvOptionGroups = rvOptionGroups;
    this.title = title;
    this.titleDetails = titleDetails;
  }

  /**
   * Returns the same root view that bind received, the one a caller hands back as the screen's
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater creates no LayoutParams for the root, so layout_* attributes on
   * the root element take effect only once it is added to a container.
   */
  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because a true value would make inflate return parent
    // instead of the layout's root, and bind would then search and cast the wrong view; parent is
    // still passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_options, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and contains every id below; the lookup
   * does not check view types, so a view of the wrong type fails with ClassCastException at its
   * assignment.
   */
  @NonNull
  public static FragmentOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves the block with id still holding the id that failed, and the lookups after
    // it never run. For example, if addImages and bottomBackground are found but btnBack is not,
    // id holds btnBack's id at the break and the message names btnBack, even if later views are
    // missing too.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.addImages;
      TextView addImages = ViewBindings.findChildViewById(rootView, id);
      if (addImages == null) {
        break missingId;
      }

      id = R.id.bottomBackground;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.btnBack;
      FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.detailsInput;
      TextInputEditText detailsInput = ViewBindings.findChildViewById(rootView, id);
      if (detailsInput == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      TextInputLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.devicesContainer;
      ConstraintLayout devicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (devicesContainer == null) {
        break missingId;
      }

      id = R.id.field_name;
      TextView fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_title;
      TextView fieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.imagesOptional;
      TextView imagesOptional = ViewBindings.findChildViewById(rootView, id);
      if (imagesOptional == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.loading;
      FullScreenLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvDevices;
      EpoxyRecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.rvImages;
      EpoxyRecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvOptionGroups;
      EpoxyRecyclerView rvOptionGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionGroups == null) {
        break missingId;
      }

      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDetails;
      TextView titleDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleDetails == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOptionsBinding((ConstraintLayout) rootView, addImages, bottomBackground,
          btnBack, btnNext, description, detailsInput, detailsLayout, devicesContainer, fieldName,
          fieldTitle, headerDivider, imagesOptional, loading, rvDevices, rvImages, rvOptionGroups,
          title, titleDetails);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
