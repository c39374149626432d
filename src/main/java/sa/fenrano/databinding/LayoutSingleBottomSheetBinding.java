/*
 * Binds the layout_single_bottom_sheet layout, rooted in a ConstraintLayout, to a divider, a
 * rectIcon view, an EpoxyRecyclerView of items and a title. inflate creates the layout, attaches
 * it to the parent only when asked, and delegates to bind. bind resolves the four ids in a fixed
 * order. It either returns a binding holding all of them or throws a NullPointerException naming
 * the first id that was missing.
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

import sa.fenrano.R;

public final class LayoutSingleBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * rectIcon is held as a plain View, unlike the ImageView used for the icon in the services sheet
   * binding, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View rectIcon;

  @NonNull
  public final EpoxyRecyclerView rvItems;

  @NonNull
  public final TextView title;

  private LayoutSingleBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View rectIcon, @NonNull EpoxyRecyclerView rvItems,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.rectIcon = rectIcon;
    this.rvItems = rvItems;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_single_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rectIcon;
      View rectIcon = ViewBindings.findChildViewById(rootView, id);
      if (rectIcon == null) {
        break missingId;
      }

      id = R.id.rvItems;
      EpoxyRecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // R.id.title is also used by other bindings. findChildViewById searches only beneath this
      // root, so a title view elsewhere in the window is never picked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutSingleBottomSheetBinding((ConstraintLayout) rootView, divider, rectIcon,
          rvItems, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
