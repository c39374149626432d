/*
 * Binds a single review's date and text views to typed fields. inflate adds the layout's views to
 * the required parent and binds that parent, so getRoot returns it. bind finds date, then text,
 * and throws, naming the first one missing.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import sa.fenrano.R;

public final class ViewSingleReviewBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView text;

  private ViewSingleReviewBinding(@NonNull View rootView, @NonNull TextView date,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.date = date;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleReviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent" before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's views to parent; the returned view is ignored because bind searches
    // parent.
    inflater.inflate(R.layout.view_single_review, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSingleReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cloudtech.fanniapp.R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = coil.svg.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewSingleReviewBinding(rootView, date, text);
    }
    // For example, if date is present but text is not, id still holds the text id and its name
    // ends in id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
