/*
 * Holds typed references to the views of the option_group_view layout, which inflates straight
 * into the caller's parent rather than into a root of its own. inflate adds the layout's views to
 * the parent and then hands that parent to bind. bind looks up each required child by id and
 * either builds the binding or throws, so a binding never holds a null view.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import sa.fenrano.R;

/**
 * Binds views that live directly inside a caller-supplied parent. getRoot returns that parent.
 */
public final class OptionGroupViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EpoxyRecyclerView rvOptions;

  @NonNull
  public final TextView title;

  private OptionGroupViewBinding(@NonNull View rootView,
      @NonNull View divider,
      @NonNull ImageView expand,
      @NonNull ImageView icon,
      @NonNull EpoxyRecyclerView rvOptions,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.expand = expand;
    this.icon = icon;
    this.rvOptions = rvOptions;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop Java callers from passing null, and without a parent the
    // layout's views would have nowhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the views to the parent at once, so bind
    // below finds them there.
    inflater.inflate(R.layout.option_group_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OptionGroupViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view that is
    // missing; the checks run in the order divider, expand, icon, rvOptions, title.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      EpoxyRecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OptionGroupViewBinding(rootView, divider, expand, icon, rvOptions, title);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
