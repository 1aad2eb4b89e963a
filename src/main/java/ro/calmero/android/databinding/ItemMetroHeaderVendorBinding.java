/*
 * Binds the item_metro_header_vendor layout: a ConstraintLayout root holding six TextView
 * children. inflate creates the tree and delegates to bind. bind looks up each child by id in a
 * fixed order and constructs the binding only when all six are found. When a child is missing, it
 * throws a NullPointerException carrying that child's resource name, so a binding it returns never
 * has a null field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

@SuppressWarnings({"TypeParameterUnusedInFormals", "unused"})
public final class ItemMetroHeaderVendorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeliverVendor;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvSold;

  @NonNull
  public final TextView tvSoldDelivered;

  @NonNull
  public final TextView tvSoldDeliveredVendor;

  @NonNull
  public final TextView tvSoldVendor;

  private ItemMetroHeaderVendorBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView tvDeliverVendor, @NonNull final TextView tvDelivered,
      @NonNull final TextView tvSold, @NonNull final TextView tvSoldDelivered,
      @NonNull final TextView tvSoldDeliveredVendor, @NonNull final TextView tvSoldVendor) {
    this.rootView = rootView;
    this.tvDeliverVendor = tvDeliverVendor;
    this.tvDelivered = tvDelivered;
    this.tvSold = tvSold;
    this.tvSoldDelivered = tvSoldDelivered;
    this.tvSoldDeliveredVendor = tvSoldDeliveredVendor;
    this.tvSoldVendor = tvSoldVendor;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMetroHeaderVendorBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMetroHeaderVendorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is handed over only for layout parameters; the inflater does not attach. addView
    // below attaches the view and requires a non-null parent when attachToParent is true.
    final View view = inflater.inflate(R.layout.item_metro_header_vendor, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemMetroHeaderVendorBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every failed lookup breaks out of this block to the shared error code. Since id is set just
    // before each lookup, it still holds the id that failed when the block is left.
    missingId: {
      id = R.id.tvDeliverVendor;
      final TextView tvDeliverVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverVendor == null) {
        break missingId;
      }

      id = R.id.tvDelivered;
      final TextView tvDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivered == null) {
        break missingId;
      }

      // The order is tvDeliverVendor, tvDelivered, tvSold, tvSoldDelivered, tvSoldDeliveredVendor,
      // tvSoldVendor. If tvSold and tvSoldVendor were both absent, only tvSold would be named,
      // because the search stops at the first gap.
      id = R.id.tvSold;
      final TextView tvSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSold == null) {
        break missingId;
      }

      id = R.id.tvSoldDelivered;
      final TextView tvSoldDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldDelivered == null) {
        break missingId;
      }

      id = R.id.tvSoldDeliveredVendor;
      final TextView tvSoldDeliveredVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldDeliveredVendor == null) {
        break missingId;
      }

      id = R.id.tvSoldVendor;
      final TextView tvSoldVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldVendor == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemMetroHeaderVendorBinding((ConstraintLayout) rootView, tvDeliverVendor,
          tvDelivered, tvSold, tvSoldDelivered, tvSoldDeliveredVendor, tvSoldVendor);
    }
    // The numeric id is resolved to its package:type/entry resource name so the exception says
    // which view is missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
