/*
 * Binds the layout_services_bottom_sheet layout, whose root is a ScrollView, to four child views:
 * a divider, an image, an EpoxyRecyclerView and a title text. inflate builds the layout from
 * resources, attaches it to a parent only on request, and passes the root to bind. bind looks the
 * four ids up in order and creates the instance only when every one is found. Otherwise it throws
 * a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import sa.fenrano.R;

public final class LayoutServicesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgRectIcon;

  /**
   * The field is typed as the Epoxy library's EpoxyRecyclerView, so callers can set models or a
   * controller on it directly. A plain RecyclerView under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final EpoxyRecyclerView servicesRV;

  @NonNull
  public final TextView tvTitle;

  private LayoutServicesBottomSheetBinding(@NonNull ScrollView rootView, @NonNull View divider,
      @NonNull ImageView imgRectIcon, @NonNull EpoxyRecyclerView servicesRV,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgRectIcon = imgRectIcon;
    this.servicesRV = servicesRV;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServicesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServicesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_services_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServicesBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Field names and resource names differ here: the ids img_rect_icon and tv_title map to the
      // fields imgRectIcon and tvTitle.
      id = R.id.img_rect_icon;
      ImageView imgRectIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRectIcon == null) {
        break missingId;
      }

      id = R.id.servicesRV;
      EpoxyRecyclerView servicesRV = ViewBindings.findChildViewById(rootView, id);
      if (servicesRV == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, which is also the type getRoot
      // returns.
      return new LayoutServicesBottomSheetBinding((ScrollView) rootView, divider, imgRectIcon,
          servicesRV, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
