/*
 * Inflates or wraps the fragment_choose_fenrano layout and returns one object that holds its root
 * SwipeRefreshLayout and six child views. Both inflate overloads end in bind. bind looks the
 * children up by id in a fixed order and either builds the object or throws with the first absent
 * id. The constructor is private, so bind is the only way to get an instance. The root is stored
 * twice: once as the private root and once as the public swipeToRefresh field.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoSquareButton;

/**
 * Typed references to the views of fragment_choose_fenrano. Every field is non-null after
 * construction, because bind throws before it reaches the constructor if any view is absent.
 */
public final class FragmentChooseFenranoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind passes the same cast root for this and for
   * swipeToRefresh, so both refer to one object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FenranoSquareButton btnBack;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final EpoxyRecyclerView fenranoRv;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView title;

  private FragmentChooseFenranoBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FenranoSquareButton btnBack, @NonNull TextView cancelBtn,
      @NonNull EpoxyRecyclerView fenranoRv, @NonNull View headerDivider, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cancelBtn = cancelBtn;
    this.fenranoRv = fenranoRv;
    this.headerDivider = headerDivider;
    this.progress = progress;
    this.swipeToRefresh = swipeToRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseFenranoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseFenranoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asks to attach, then adds the root by hand below. A
    // non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_choose_fenrano, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseFenranoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = com.cloudtech.fanniapp.R.id.btnBack;
      FenranoSquareButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.fenranoRv;
      EpoxyRecyclerView fenranoRv = ViewBindings.findChildViewById(rootView, id);
      if (fenranoRv == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      // The title id is read from another package's R class; findChildViewById matches on the
      // integer value alone.
      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentChooseFenranoBinding((SwipeRefreshLayout) rootView, btnBack, cancelBtn,
          fenranoRv, headerDivider, progress, swipeToRefresh, title);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, a layout
    // without cancelBtn reports cancelBtn's resource name, even if fenranoRv or later views are
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
