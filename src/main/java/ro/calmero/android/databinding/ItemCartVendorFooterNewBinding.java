/*
 * Holds the seven text views of the item_cart_vendor_footer_new layout under a ConstraintLayout
 * root. Both inflate methods end in bind, which finds each view by id and builds the instance
 * through the private constructor. As a result, every field is non-null once an instance exists.
 * All fields are final, and there is no other state.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCartVendorFooterNewBinding implements ViewBinding {
  /**
   * Set from the view given to bind; it is cast, not looked up, so it must itself be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDeliveryCostLabel;

  @NonNull
  public final AppCompatTextView tvDeliveryCostValue;

  @NonNull
  public final AppCompatTextView tvRecycleWarrantyLabel;

  @NonNull
  public final AppCompatTextView tvRecycleWarrantyValue;

  @NonNull
  public final AppCompatTextView tvTotalProducts;

  @NonNull
  public final AppCompatTextView tvTotalVendorProductsLabel;

  @NonNull
  public final AppCompatTextView tvTotalVendorProductsPrice;

  private ItemCartVendorFooterNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDeliveryCostLabel,
      @NonNull AppCompatTextView tvDeliveryCostValue,
      @NonNull AppCompatTextView tvRecycleWarrantyLabel,
      @NonNull AppCompatTextView tvRecycleWarrantyValue, @NonNull AppCompatTextView tvTotalProducts,
      @NonNull AppCompatTextView tvTotalVendorProductsLabel,
      @NonNull AppCompatTextView tvTotalVendorProductsPrice) {
    this.rootView = rootView;
    this.tvDeliveryCostLabel = tvDeliveryCostLabel;
    this.tvDeliveryCostValue = tvDeliveryCostValue;
    this.tvRecycleWarrantyLabel = tvRecycleWarrantyLabel;
    this.tvRecycleWarrantyValue = tvRecycleWarrantyValue;
    this.tvTotalProducts = tvTotalProducts;
    this.tvTotalVendorProductsLabel = tvTotalVendorProductsLabel;
    this.tvTotalVendorProductsPrice = tvTotalVendorProductsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartVendorFooterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent serves only to build the root's layout params, because attachToRoot is always false.
   * The view is added by hand when attachToParent is true, which then needs a non-null parent. It
   * is added before bind runs, so it stays in parent even if bind throws.
   */
  @NonNull
  public static ItemCartVendorFooterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_vendor_footer_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from tvDeliveryCostLabel to tvTotalVendorProductsPrice in field order. If, say,
   * tvRecycleWarrantyValue and tvTotalProducts are both absent, the fourth lookup breaks out and
   * only tvRecycleWarrantyValue appears in the error. tvTotalProducts is never searched.
   */
  @NonNull
  public static ItemCartVendorFooterNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tvDeliveryCostLabel;
      AppCompatTextView tvDeliveryCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCostLabel == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCostValue;
      AppCompatTextView tvDeliveryCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCostValue == null) {
        break missingId;
      }

      id = R.id.tvRecycleWarrantyLabel;
      AppCompatTextView tvRecycleWarrantyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleWarrantyLabel == null) {
        break missingId;
      }

      id = R.id.tvRecycleWarrantyValue;
      AppCompatTextView tvRecycleWarrantyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleWarrantyValue == null) {
        break missingId;
      }

      id = R.id.tvTotalProducts;
      AppCompatTextView tvTotalProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProducts == null) {
        break missingId;
      }

      id = R.id.tvTotalVendorProductsLabel;
      AppCompatTextView tvTotalVendorProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVendorProductsLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalVendorProductsPrice;
      AppCompatTextView tvTotalVendorProductsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVendorProductsPrice == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast of rootView can still
      // throw ClassCastException here.
      return new ItemCartVendorFooterNewBinding((ConstraintLayout) rootView, tvDeliveryCostLabel,
          tvDeliveryCostValue, tvRecycleWarrantyLabel, tvRecycleWarrantyValue, tvTotalProducts,
          tvTotalVendorProductsLabel, tvTotalVendorProductsPrice);
    }
    // Runs only via a break; it turns the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
