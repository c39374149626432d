/*
 * Binds the fragment_reconditioning layout, whose root is a ScrollView, to nine typed fields.
 * Inflation goes through either inflate overload into bind, which looks up each child in field
 * order and builds the binding only when all are present. A missing id stops binding with a
 * NullPointerException that names it.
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
import sa.fenrano.utils.FenranoSquareButton;

public final class FragmentReconditioningBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, so the root keeps its ScrollView type as cast in
   * bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final FenranoSquareButton btnBack;

  @NonNull
  public final TextView btnCreateRequest;

  @NonNull
  public final ProgressBar createRequestProgressbar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputLayout details;

  @NonNull
  public final TextInputEditText detailsEditText;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build one, and it calls this only after all nine children
   * were found.
   */
  private FragmentReconditioningBinding(@NonNull ScrollView rootView, @NonNull ImageView banner,
      @NonNull FenranoSquareButton btnBack, @NonNull TextView btnCreateRequest,
      @NonNull ProgressBar createRequestProgressbar, @NonNull TextView description,
      @NonNull TextInputLayout details, @NonNull TextInputEditText detailsEditText,
      @NonNull View headerDivider, @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBack = btnBack;
    this.btnCreateRequest = btnCreateRequest;
    this.createRequestProgressbar = createRequestProgressbar;
    this.description = description;
    this.details = details;
    this.detailsEditText = detailsEditText;
    this.headerDivider = headerDivider;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReconditioningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReconditioningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent; parent is
    // passed only so the root gets LayoutParams.
    View root = inflater.inflate(R.layout.fragment_reconditioning, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with a ScrollView root that holds all nine ids; a view whose type differs
   * from its field throws ClassCastException at the assignment.
   */
  @NonNull
  public static FragmentReconditioningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id always holds the last attempted lookup, so a break reports that one. If banner and
    // btnBack are found but btnCreateRequest is not, the exception names btnCreateRequest and the
    // remaining six lookups never run.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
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

      id = com.cloudtech.fanniapp.R.id.createRequestProgressbar;
      ProgressBar createRequestProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (createRequestProgressbar == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentReconditioningBinding((ScrollView) rootView, banner, btnBack,
          btnCreateRequest, createRequestProgressbar, description, details, detailsEditText,
          headerDivider, title);
    }
    // Turns the missing id into its package:type/entry name; an id these resources do not know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
