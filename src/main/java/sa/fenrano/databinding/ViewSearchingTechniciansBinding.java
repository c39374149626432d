/*
 * Binds the searching-technicians layout, whose root is a ConstraintLayout, to its progress bar
 * and text. Both inflate methods create a fresh root from the layout and attach it to a parent
 * only on request. bind then checks the two children and casts the root, throwing if a child is
 * missing.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;

public final class ViewSearchingTechniciansBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given view; a root of another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView searching;

  private ViewSearchingTechniciansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull TextView searching) {
    this.rootView = rootView;
    this.progress = progress;
    this.searching = searching;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchingTechniciansBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root, and with no parent the root's layout_ attributes are not turned
    // into layout parameters; the caller adds the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchingTechniciansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching, so
    // inflate returns the layout's own root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.view_searching_technicians, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchingTechniciansBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cloudtech.fanniapp.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.searching;
      TextView searching = ViewBindings.findChildViewById(rootView, id);
      if (searching == null) {
        break missingId;
      }

      // The cast comes only after both children are found, so a missing child is reported before a
      // wrong root type.
      return new ViewSearchingTechniciansBinding((ConstraintLayout) rootView, progress, searching);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
