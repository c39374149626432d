/*
 * Wraps the fragment_edit_profile layout in one object: a ScrollView root and sixteen child views
 * for a profile form. These include name, email, city, birth date, language and notification
 * fields, two gender check boxes, a notifications switch with its own progress bar, and a save
 * button. The inflate overloads create the tree and call bind. bind resolves each view by id in
 * field order and constructs the object only once every lookup has found its view; otherwise it
 * throws with the name of the first missing id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoButton;
import sa.fenrano.utils.FenranoCheckBox;
import sa.fenrano.utils.FenranoEditText;
import sa.fenrano.utils.FenranoSquareButton;

/**
 * Holds only view references: it reads no values and sets no listeners, so form state lives in the
 * views themselves.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FenranoEditText birthDate;

  @NonNull
  public final FenranoSquareButton btnBack;

  @NonNull
  public final FenranoEditText city;

  @NonNull
  public final FenranoEditText email;

  /**
   * femaleCb and maleCb are separate check boxes bound from separate ids; this class does not make
   * them exclusive.
   */
  @NonNull
  public final FenranoCheckBox femaleCb;

  @NonNull
  public final FenranoEditText fullName;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView iconTitle;

  @NonNull
  public final FenranoEditText language;

  @NonNull
  public final FenranoCheckBox maleCb;

  /**
   * A FenranoEditText bound from its own id, separate from notificationsSwitch and
   * notificationsProgress.
   */
  @NonNull
  public final FenranoEditText notifications;

  @NonNull
  public final ProgressBar notificationsProgress;

  @NonNull
  public final SwitchCompat notificationsSwitch;

  /**
   * progress and notificationsProgress are both ProgressBars bound from different ids, so showing
   * one leaves the other untouched.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FenranoButton saveButton;

  @NonNull
  public final TextView title;

  private FragmentEditProfileBinding(@NonNull ScrollView rootView,
      @NonNull FenranoEditText birthDate, @NonNull FenranoSquareButton btnBack,
      @NonNull FenranoEditText city, @NonNull FenranoEditText email, @NonNull FenranoCheckBox femaleCb,
      @NonNull FenranoEditText fullName, @NonNull View headerDivider, @NonNull ImageView iconTitle,
      @NonNull FenranoEditText language, @NonNull FenranoCheckBox maleCb,
      @NonNull FenranoEditText notifications, @NonNull ProgressBar notificationsProgress,
      @NonNull SwitchCompat notificationsSwitch, @NonNull ProgressBar progress,
      @NonNull FenranoButton saveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.birthDate = birthDate;
    this.btnBack = btnBack;
    this.city = city;
    this.email = email;
    this.femaleCb = femaleCb;
    this.fullName = fullName;
    this.headerDivider = headerDivider;
    this.iconTitle = iconTitle;
    this.language = language;
    this.maleCb = maleCb;
    this.notifications = notifications;
    this.notificationsProgress = notificationsProgress;
    this.notificationsSwitch = notificationsSwitch;
    this.progress = progress;
    this.saveButton = saveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, then adds the root by hand, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = com.cloudtech.fanniapp.R.id.birthDate;
      FenranoEditText birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.btnBack;
      FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.city;
      FenranoEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.email;
      FenranoEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.femaleCb;
      FenranoCheckBox femaleCb = ViewBindings.findChildViewById(rootView, id);
      if (femaleCb == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.fullName;
      FenranoEditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      // The iconTitle id comes from this app's R, while most others come from another package's R
      // and title from a third; lookups compare the integer ids only.
      id = R.id.iconTitle;
      ImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.language;
      FenranoEditText language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.maleCb;
      FenranoCheckBox maleCb = ViewBindings.findChildViewById(rootView, id);
      if (maleCb == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.notifications;
      FenranoEditText notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.notificationsProgress;
      ProgressBar notificationsProgress = ViewBindings.findChildViewById(rootView, id);
      if (notificationsProgress == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.notificationsSwitch;
      SwitchCompat notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.saveButton;
      FenranoButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException for a non-ScrollView root. Six FenranoEditTexts, two check boxes
      // and two ProgressBars share types, so reordering these positional arguments compiles but
      // binds the wrong views.
      return new FragmentEditProfileBinding((ScrollView) rootView, birthDate, btnBack, city, email,
          femaleCb, fullName, headerDivider, iconTitle, language, maleCb, notifications,
          notificationsProgress, notificationsSwitch, progress, saveButton, title);
    }
    // Reached only through a break, with id left at the failed lookup. getResourceName turns it
    // into a name of the form package:id/entry; for example, a layout without saveButton gives a
    // message ending in id/saveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
