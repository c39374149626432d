/*
 * Binds the views of the receipt-details layout to typed public fields so callers can reach them
 * without repeated lookups. inflate adds the layout's views directly to the given parent and then
 * calls bind on that parent, so the parent itself becomes the root this binding reports. bind
 * looks up eighteen children in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws, naming the first id that was absent. All fields are final and are set once
 * by the private constructor.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.Objects;

import sa.fenrano.R;

public final class ViewRequestReceiptDetailsBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, which after inflate is the caller's parent rather than
   * a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout btnExport;

  @NonNull
  public final ImageView btnExportIcon;

  @NonNull
  public final TextView btnExportText;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final ConstraintLayout btnPartsCostInvoice;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView currency;

  /**
   * A ConstraintLayout Group is a helper whose visibility is applied to the views it references in
   * the layout, so toggling it shows or hides those views together without touching each field.
   */
  @NonNull
  public final Group groupAddToFavorites;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ProgressBar progressAddToFavorites;

  @NonNull
  public final EpoxyRecyclerView rvReceiptItems;

  @NonNull
  public final SwitchCompat switchAddToFavorites;

  @NonNull
  public final TextView taxNumber;

  @NonNull
  public final TextView taxNumberTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAddToFavorites;

  @NonNull
  public final TextView total;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null in practice.
   */
  private ViewRequestReceiptDetailsBinding(@NonNull View rootView,
      @NonNull ConstraintLayout btnExport, @NonNull ImageView btnExportIcon,
      @NonNull TextView btnExportText, @NonNull ImageView btnIcon,
      @NonNull ConstraintLayout btnPartsCostInvoice, @NonNull TextView btnText,
      @NonNull TextView currency, @NonNull Group groupAddToFavorites, @NonNull View headerDivider,
      @NonNull ConstraintLayout infoContainer, @NonNull ProgressBar progressAddToFavorites,
      @NonNull EpoxyRecyclerView rvReceiptItems, @NonNull SwitchCompat switchAddToFavorites,
      @NonNull TextView taxNumber, @NonNull TextView taxNumberTitle, @NonNull TextView title,
      @NonNull TextView titleAddToFavorites, @NonNull TextView total) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.btnExportIcon = btnExportIcon;
    this.btnExportText = btnExportText;
    this.btnIcon = btnIcon;
    this.btnPartsCostInvoice = btnPartsCostInvoice;
    this.btnText = btnText;
    this.currency = currency;
    this.groupAddToFavorites = groupAddToFavorites;
    this.headerDivider = headerDivider;
    this.infoContainer = infoContainer;
    this.progressAddToFavorites = progressAddToFavorites;
    this.rvReceiptItems = rvReceiptItems;
    this.switchAddToFavorites = switchAddToFavorites;
    this.taxNumber = taxNumber;
    this.taxNumberTitle = taxNumberTitle;
    this.title = title;
    this.titleAddToFavorites = titleAddToFavorites;
    this.total = total;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same view on every call; after inflate it is the parent, so it may also contain
    // views that do not belong to this layout.
    return rootView;
  }

  /**
   * The parent is required because the layout is added to it directly, leaving no separate root to
   * return.
   */
  @NonNull
  public static ViewRequestReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent" before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the inflated views to parent; the
    // returned view is ignored.
    inflater.inflate(R.layout.view_request_receipt_details, parent);
    // Binding against parent works because the newly added children are now its descendants; if
    // parent already held views with the same ids, the lookups may find those instead.
    return bind(parent);
  }

  @NonNull
  public static ViewRequestReceiptDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a break leaves the block, it still holds the id
    // that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw below; reaching the return means all eighteen views exist.
    missingId: {
      id = com.cloudtech.fanniapp.R.id.btnExport;
      // Searches the descendants of rootView, and the result is cast to the variable's type, so an
      // id that belongs to a view of another class fails here with ClassCastException rather than
      // with the missing-id error.
      ConstraintLayout btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnExportIcon;
      ImageView btnExportIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnExportIcon == null) {
        break missingId;
      }

      id = R.id.btnExportText;
      TextView btnExportText = ViewBindings.findChildViewById(rootView, id);
      if (btnExportText == null) {
        break missingId;
      }

      id = R.id.btnIcon;
      ImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.btnPartsCostInvoice;
      ConstraintLayout btnPartsCostInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPartsCostInvoice == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.groupAddToFavorites;
      Group groupAddToFavorites = ViewBindings.findChildViewById(rootView, id);
      if (groupAddToFavorites == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.progressAddToFavorites;
      ProgressBar progressAddToFavorites = ViewBindings.findChildViewById(rootView, id);
      if (progressAddToFavorites == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.rvReceiptItems;
      EpoxyRecyclerView rvReceiptItems = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiptItems == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.switchAddToFavorites;
      SwitchCompat switchAddToFavorites = ViewBindings.findChildViewById(rootView, id);
      if (switchAddToFavorites == null) {
        break missingId;
      }

      id = R.id.taxNumber;
      TextView taxNumber = ViewBindings.findChildViewById(rootView, id);
      if (taxNumber == null) {
        break missingId;
      }

      id = R.id.taxNumberTitle;
      TextView taxNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxNumberTitle == null) {
        break missingId;
      }

      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleAddToFavorites;
      TextView titleAddToFavorites = ViewBindings.findChildViewById(rootView, id);
      if (titleAddToFavorites == null) {
        break missingId;
      }

      id = com.cloudtech.fanniapp.R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new ViewRequestReceiptDetailsBinding(rootView, btnExport, btnExportIcon, btnExportText,
          btnIcon, btnPartsCostInvoice, btnText, currency, groupAddToFavorites, headerDivider,
          infoContainer, progressAddToFavorites, rvReceiptItems, switchAddToFavorites, taxNumber,
          taxNumberTitle, title, titleAddToFavorites, total);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/btnExport when the first lookup failed, so the message says which view is
    // missing; an id unknown to these resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled with a NullPointerException, the same type that inflate throws for
    // a null parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
