/*
 * Binds the fragment_rating layout, whose root is a ScrollView, to eleven typed fields. Either
 * inflate overload builds the tree and calls bind, and bind looks up each child in field order
 * before calling the private constructor. The first missing id stops binding with a
 * NullPointerException that names it, so the layout must keep every id this class expects.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoButton;
import sa.fenrano.utils.FenranoSquareButton;
import sa.fenrano.utils.RatingEmojisView;
import sa.fenrano.utils.RatingTabsView;

public final class FragmentRatingBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, so the root keeps its ScrollView type; bind casts the
   * view it is given to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FenranoSquareButton btnBack;

  @NonNull
  public final TextInputLayout details;

  @NonNull
  public final TextInputEditText detailsEditText;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView iconTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RatingEmojisView ratingEmojis;

  @NonNull
  public final RatingTabsView ratingTabs;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final FenranoButton submitBtn;

  @NonNull
  public final TextView title;

  private FragmentRatingBinding(@NonNull ScrollView rootView, @NonNull FenranoSquareButton btnBack,
      @NonNull TextInputLayout details, @NonNull TextInputEditText detailsEditText,
      @NonNull View headerDivider, @NonNull ImageView iconTitle, @NonNull ProgressBar progress,
      @NonNull RatingEmojisView ratingEmojis, @NonNull RatingTabsView ratingTabs,
      @NonNull TextView ratingTitle, @NonNull FenranoButton submitBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.details = details;
    this.detailsEditText = detailsEditText;
    this.headerDivider = headerDivider;
    this.iconTitle = iconTitle;
    this.progress = progress;
    this.ratingEmojis = ratingEmojis;
    this.ratingTabs = ratingTabs;
    this.ratingTitle = ratingTitle;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent;
    // passing parent still gives that root matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ScrollView containing all eleven ids; view types are not
   * checked during the lookup, so a mismatch surfaces as ClassCastException at the assignment.
   */
  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break exits with id set to the first id not found, and every later lookup is skipped. If
    // btnBack, details and detailsEditText resolve but headerDivider does not, the message names
    // headerDivider.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.btnBack;
      FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.details;
      TextInputLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.detailsEditText;
      TextInputEditText detailsEditText = ViewBindings.findChildViewById(rootView, id);
      if (detailsEditText == null) {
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

      id = com.cloudtech.fanniapp.R.id.ratingEmojis;
      RatingEmojisView ratingEmojis = ViewBindings.findChildViewById(rootView, id);
      if (ratingEmojis == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.ratingTabs;
      RatingTabsView ratingTabs = ViewBindings.findChildViewById(rootView, id);
      if (ratingTabs == null) {
        break missingId;
      }

      id = R.id.ratingTitle;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.submitBtn;
      FenranoButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast fails with ClassCastException if the root
      // is not a ScrollView.
      return new FragmentRatingBinding((ScrollView) rootView, btnBack, details, detailsEditText,
          headerDivider, iconTitle, progress, ratingEmojis, ratingTabs, ratingTitle, submitBtn,
          title);
    }
    // Converts the failed int id to its package:type/entry name for the message; an id unknown to
    // these resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
