/*
 * Binds the six views of the fragment_ticket_details layout into typed final fields. inflate
 * builds the tree without attaching it, adds it to the parent only on request, and then calls
 * bind. bind checks each child in turn and throws naming the first id it cannot find. The root
 * must be a ConstraintLayout for bind's cast to succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoSquareButton;

/**
 * Can only be built by bind, so all six public fields are non-null and fixed for the binding's
 * lifetime.
 */
public final class FragmentTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FenranoSquareButton btnBack;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView iconTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EpoxyRecyclerView rvTicket;

  @NonNull
  public final TextView title;

  private FragmentTicketDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FenranoSquareButton btnBack, @NonNull View headerDivider, @NonNull ImageView iconTitle,
      @NonNull ProgressBar progress, @NonNull EpoxyRecyclerView rvTicket, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.headerDivider = headerDivider;
    this.iconTitle = iconTitle;
    this.progress = progress;
    this.rvTicket = rvTicket;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes go unused until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here, so the returned view is the
    // layout root itself.
    View root = inflater.inflate(R.layout.fragment_ticket_details, parent, false);
    // Requesting attachment with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is updated before each search, so breaking out leaves it set to the missing
    // view's id. For example, a layout lacking progress fails after btnBack, headerDivider and
    // iconTitle were found, and the error names the progress id.
    missingId: {
      id = R.id.btnBack;
      FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.iconTitle;
      ImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvTicket;
      EpoxyRecyclerView rvTicket = ViewBindings.findChildViewById(rootView, id);
      if (rvTicket == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another class throws ClassCastException at
      // this point.
      return new FragmentTicketDetailsBinding((ConstraintLayout) rootView, btnBack, headerDivider,
          iconTitle, progress, rvTicket, title);
    }
    // Converts the failing numeric id to its resource name for the message; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
