/*
 * Binds the services screen layout, whose root is a ScrollView. The layout holds an ads card with
 * its pager, two ConstraintLayout sections that each have an icon, a title and a divider, and a
 * services list. inflate builds the layout and hands the root to bind. bind finds all eleven
 * children by id before constructing the object, and otherwise throws with the first missing id.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.card.MaterialCardView;

import sa.fenrano.R;

public final class FragmentServicesBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the root is a ScrollView, so getRoot returns that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView adsContainer;

  @NonNull
  public final RtlViewPager adsPager;

  /**
   * The section container is held alongside its own icon, title and divider, which bind looks up
   * from the scroll root rather than from inside this container.
   */
  @NonNull
  public final ConstraintLayout blackBox;

  @NonNull
  public final View blackBoxDivider;

  @NonNull
  public final ImageView blackBoxIcon;

  @NonNull
  public final TextView blackBoxTitle;

  @NonNull
  public final ConstraintLayout reconditioning;

  @NonNull
  public final View reconditioningDivider;

  @NonNull
  public final ImageView reconditioningIcon;

  @NonNull
  public final TextView reconditioningTitle;

  @NonNull
  public final EpoxyRecyclerView servicesRV;

  /**
   * The argument order must match the call at the end of bind. Several parameters share View,
   * ImageView or TextView types, so a mismatch would compile silently.
   */
  private FragmentServicesBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView adsContainer, @NonNull RtlViewPager adsPager,
      @NonNull ConstraintLayout blackBox, @NonNull View blackBoxDivider,
      @NonNull ImageView blackBoxIcon, @NonNull TextView blackBoxTitle,
      @NonNull ConstraintLayout reconditioning, @NonNull View reconditioningDivider,
      @NonNull ImageView reconditioningIcon, @NonNull TextView reconditioningTitle,
      @NonNull EpoxyRecyclerView servicesRV) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.adsPager = adsPager;
    this.blackBox = blackBox;
    this.blackBoxDivider = blackBoxDivider;
    this.blackBoxIcon = blackBoxIcon;
    this.blackBoxTitle = blackBoxTitle;
    this.reconditioning = reconditioning;
    this.reconditioningDivider = reconditioningDivider;
    this.reconditioningIcon = reconditioningIcon;
    this.reconditioningTitle = reconditioningTitle;
    this.servicesRV = servicesRV;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A requested attach is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so adsContainer is reported first when several views are
    // missing. Each section's children are found anywhere under the root, not only inside their
    // section container.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.adsContainer;
      MaterialCardView adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.adsPager;
      RtlViewPager adsPager = ViewBindings.findChildViewById(rootView, id);
      if (adsPager == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.blackBox;
      ConstraintLayout blackBox = ViewBindings.findChildViewById(rootView, id);
      if (blackBox == null) {
        break missingId;
      }

      id = R.id.blackBoxDivider;
      View blackBoxDivider = ViewBindings.findChildViewById(rootView, id);
      if (blackBoxDivider == null) {
        break missingId;
      }

      id = R.id.blackBoxIcon;
      ImageView blackBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (blackBoxIcon == null) {
        break missingId;
      }

      id = R.id.blackBoxTitle;
      TextView blackBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackBoxTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.reconditioning;
      ConstraintLayout reconditioning = ViewBindings.findChildViewById(rootView, id);
      if (reconditioning == null) {
        break missingId;
      }

      id = R.id.reconditioningDivider;
      View reconditioningDivider = ViewBindings.findChildViewById(rootView, id);
      if (reconditioningDivider == null) {
        break missingId;
      }

      id = R.id.reconditioningIcon;
      ImageView reconditioningIcon = ViewBindings.findChildViewById(rootView, id);
      if (reconditioningIcon == null) {
        break missingId;
      }

      id = R.id.reconditioningTitle;
      TextView reconditioningTitle = ViewBindings.findChildViewById(rootView, id);
      if (reconditioningTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.servicesRV;
      EpoxyRecyclerView servicesRV = ViewBindings.findChildViewById(rootView, id);
      if (servicesRV == null) {
        break missingId;
      }

      // The root must be a ScrollView, otherwise this cast throws ClassCastException even though
      // all eleven children were found.
      return new FragmentServicesBinding((ScrollView) rootView, adsContainer, adsPager, blackBox,
          blackBoxDivider, blackBoxIcon, blackBoxTitle, reconditioning, reconditioningDivider,
          reconditioningIcon, reconditioningTitle, servicesRV);
    }
    // For example, if adsContainer and adsPager are found but blackBox is not, id keeps the
    // blackBox id. The message then carries its resource name, of the form package:id/blackBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
