/*
 * Holds typed references to the views of the item_cart_line_single_new layout, whose root is a
 * MaterialCardView. Both inflate overloads inflate the layout without attaching it, add it to the
 * given parent only on request, then pass the root to bind. bind looks up seven child views by id
 * in a fixed order and stops at the first one that is absent. The footer is not kept as a plain
 * View but wrapped in its own ItemCartLineFooterNewBinding. Every field is assigned once in the
 * private constructor and never reassigned.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._buyback.presentation.ViewProductBuyBackFlip;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuybackNew;

public final class ItemCartLineSingleNewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ViewProductBuybackNew clBuyBackView;

  /**
   * Nested binding for the footer sub-layout, built in bind from the view found under
   * R.id.lineFooterView rather than stored as that raw view.
   */
  @NonNull
  public final ItemCartLineFooterNewBinding lineFooterView;

  @NonNull
  public final LinearLayoutCompat llApplicableVouchers;

  @NonNull
  public final LinearLayoutCompat llVendorLineNotifications;

  @NonNull
  public final LinearLayoutCompat llVendorLineProducts;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ViewProductBuyBackFlip viewBuyBackFlip;

  private ItemCartLineSingleNewBinding(@NonNull MaterialCardView rootView,
      @NonNull ViewProductBuybackNew clBuyBackView,
      @NonNull ItemCartLineFooterNewBinding lineFooterView,
      @NonNull LinearLayoutCompat llApplicableVouchers,
      @NonNull LinearLayoutCompat llVendorLineNotifications,
      @NonNull LinearLayoutCompat llVendorLineProducts, @NonNull View topDivider,
      @NonNull ViewProductBuyBackFlip viewBuyBackFlip) {
    this.rootView = rootView;
    this.clBuyBackView = clBuyBackView;
    this.lineFooterView = lineFooterView;
    this.llApplicableVouchers = llApplicableVouchers;
    this.llVendorLineNotifications = llVendorLineNotifications;
    this.llVendorLineProducts = llVendorLineProducts;
    this.topDivider = topDivider;
    this.viewBuyBackFlip = viewBuyBackFlip;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartLineSingleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build the root's layout params from,
    // and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartLineSingleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params;
    // attaching happens through the explicit addView below, and bind then runs on the same root
    // whether or not it was added.
    View root = inflater.inflate(R.layout.item_cart_line_single_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartLineSingleNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Labeled block: each lookup stores its id before searching, and a null result breaks out to
    // the code after the block, which reports that id; reaching the return means all seven views
    // were found.
    missingId: {
      id = R.id.clBuyBackView;
      ViewProductBuybackNew clBuyBackView = ViewBindings.findChildViewById(rootView, id);
      if (clBuyBackView == null) {
        break missingId;
      }

      id = R.id.lineFooterView;
      View lineFooterView = ViewBindings.findChildViewById(rootView, id);
      if (lineFooterView == null) {
        break missingId;
      }
      // The footer view is wrapped in its nested binding before the remaining ids are checked, so
      // any failure raised by that nested bind comes before the checks for llApplicableVouchers
      // and the later views.
      ItemCartLineFooterNewBinding binding_lineFooterView = ItemCartLineFooterNewBinding.bind(lineFooterView);

      id = R.id.llApplicableVouchers;
      LinearLayoutCompat llApplicableVouchers = ViewBindings.findChildViewById(rootView, id);
      if (llApplicableVouchers == null) {
        break missingId;
      }

      id = R.id.llVendorLineNotifications;
      LinearLayoutCompat llVendorLineNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llVendorLineNotifications == null) {
        break missingId;
      }

      id = R.id.llVendorLineProducts;
      LinearLayoutCompat llVendorLineProducts = ViewBindings.findChildViewById(rootView, id);
      if (llVendorLineProducts == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.viewBuyBackFlip;
      ViewProductBuyBackFlip viewBuyBackFlip = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyBackFlip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; a root of another type raises
      // ClassCastException here instead of the missing-view error.
      return new ItemCartLineSingleNewBinding((MaterialCardView) rootView, clBuyBackView,
          binding_lineFooterView, llApplicableVouchers, llVendorLineNotifications,
          llVendorLineProducts, topDivider, viewBuyBackFlip);
    }
    // Converts the last assigned id into its full resource name (package, type and entry). For
    // example, if only llVendorLineProducts returned null, id still holds
    // R.id.llVendorLineProducts and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
