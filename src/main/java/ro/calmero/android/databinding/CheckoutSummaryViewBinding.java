/*
 * Holds typed references to every view of the checkout_summary_view layout: a ConstraintLayout
 * root, seven Group widgets and sixteen AppCompatTextView children. Both inflate overloads hand
 * the freshly inflated root to bind, and bind can also be called directly on a view that was
 * inflated elsewhere. bind looks up each child by id in a fixed order, and it calls the private
 * constructor only when all 23 lookups succeed. Otherwise it throws and names the first id it
 * could not find. A binding therefore only exists with every field filled, and none of its fields
 * change afterward.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * Implements ViewBinding so that code written against the interface can still reach the root
 * through getRoot, while the root field itself stays private.
 */
public final class CheckoutSummaryViewBinding implements ViewBinding {
  /**
   * The layout root exactly as bind received it. bind casts it to ConstraintLayout, so a root of
   * any other type fails inside bind with a ClassCastException and never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. Which views each
   * Group covers is set in the layout resource, not in this class.
   */
  @NonNull
  public final Group groupAdditionalCost;

  @NonNull
  public final Group groupDeliveryCost;

  @NonNull
  public final Group groupLoyalty;

  @NonNull
  public final Group groupRecycleWarranty;

  @NonNull
  public final Group groupTotalPrice;

  @NonNull
  public final Group groupTotalProducts;

  @NonNull
  public final Group groupVoucher;

  /**
   * Every text view field is non-null once an instance exists, because bind refuses to construct
   * the binding if any of them is absent.
   */
  @NonNull
  public final AppCompatTextView tvSummaryDeliveryAdditionalCost;

  @NonNull
  public final AppCompatTextView tvSummaryDeliveryAdditionalCostLabel;

  @NonNull
  public final AppCompatTextView tvSummaryDeliveryCost;

  @NonNull
  public final AppCompatTextView tvSummaryDeliveryCostLabel;

  @NonNull
  public final AppCompatTextView tvSummaryHeader;

  @NonNull
  public final AppCompatTextView tvSummaryLoyalty;

  @NonNull
  public final AppCompatTextView tvSummaryLoyaltyLabel;

  @NonNull
  public final AppCompatTextView tvSummaryRecycleWarrantyLabel;

  @NonNull
  public final AppCompatTextView tvSummaryRecycleWarrantyValue;

  @NonNull
  public final AppCompatTextView tvSummaryTotalExchangeRatePrice;

  @NonNull
  public final AppCompatTextView tvSummaryTotalPrice;

  @NonNull
  public final AppCompatTextView tvSummaryTotalPriceLabel;

  @NonNull
  public final AppCompatTextView tvSummaryTotalProducts;

  @NonNull
  public final AppCompatTextView tvSummaryTotalProductsLabel;

  @NonNull
  public final AppCompatTextView tvSummaryVoucher;

  @NonNull
  public final AppCompatTextView tvSummaryVoucherLabel;

  /**
   * Private, so instances come only from bind, and the constructor only stores references. Many
   * parameters share a type, so swapping two arguments in the call from bind would still compile
   * but would attach the wrong view to a field. Keep that call in exactly this parameter order.
   */
  private CheckoutSummaryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAdditionalCost, @NonNull Group groupDeliveryCost,
      @NonNull Group groupLoyalty, @NonNull Group groupRecycleWarranty,
      @NonNull Group groupTotalPrice, @NonNull Group groupTotalProducts,
      @NonNull Group groupVoucher, @NonNull AppCompatTextView tvSummaryDeliveryAdditionalCost,
      @NonNull AppCompatTextView tvSummaryDeliveryAdditionalCostLabel,
      @NonNull AppCompatTextView tvSummaryDeliveryCost,
      @NonNull AppCompatTextView tvSummaryDeliveryCostLabel,
      @NonNull AppCompatTextView tvSummaryHeader, @NonNull AppCompatTextView tvSummaryLoyalty,
      @NonNull AppCompatTextView tvSummaryLoyaltyLabel,
      @NonNull AppCompatTextView tvSummaryRecycleWarrantyLabel,
      @NonNull AppCompatTextView tvSummaryRecycleWarrantyValue,
      @NonNull AppCompatTextView tvSummaryTotalExchangeRatePrice,
      @NonNull AppCompatTextView tvSummaryTotalPrice,
      @NonNull AppCompatTextView tvSummaryTotalPriceLabel,
      @NonNull AppCompatTextView tvSummaryTotalProducts,
      @NonNull AppCompatTextView tvSummaryTotalProductsLabel,
      @NonNull AppCompatTextView tvSummaryVoucher, @NonNull AppCompatTextView tvSummaryVoucherLabel) {
    this.rootView = rootView;
    this.groupAdditionalCost = groupAdditionalCost;
    this.groupDeliveryCost = groupDeliveryCost;
    this.groupLoyalty = groupLoyalty;
    this.groupRecycleWarranty = groupRecycleWarranty;
    this.groupTotalPrice = groupTotalPrice;
    this.groupTotalProducts = groupTotalProducts;
    this.groupVoucher = groupVoucher;
    this.tvSummaryDeliveryAdditionalCost = tvSummaryDeliveryAdditionalCost;
    this.tvSummaryDeliveryAdditionalCostLabel = tvSummaryDeliveryAdditionalCostLabel;
    this.tvSummaryDeliveryCost = tvSummaryDeliveryCost;
    this.tvSummaryDeliveryCostLabel = tvSummaryDeliveryCostLabel;
    this.tvSummaryHeader = tvSummaryHeader;
    this.tvSummaryLoyalty = tvSummaryLoyalty;
    this.tvSummaryLoyaltyLabel = tvSummaryLoyaltyLabel;
    this.tvSummaryRecycleWarrantyLabel = tvSummaryRecycleWarrantyLabel;
    this.tvSummaryRecycleWarrantyValue = tvSummaryRecycleWarrantyValue;
    this.tvSummaryTotalExchangeRatePrice = tvSummaryTotalExchangeRatePrice;
    this.tvSummaryTotalPrice = tvSummaryTotalPrice;
    this.tvSummaryTotalPriceLabel = tvSummaryTotalPriceLabel;
    this.tvSummaryTotalProducts = tvSummaryTotalProducts;
    this.tvSummaryTotalProductsLabel = tvSummaryTotalProductsLabel;
    this.tvSummaryVoucher = tvSummaryVoucher;
    this.tvSummaryVoucherLabel = tvSummaryVoucherLabel;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout rather than the interface's
   * plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container, and nothing is attached. The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters for the root, but always passes
    // false for attachment. With true, inflate would return parent instead of the layout root, and
    // bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.checkout_summary_view, parent, false);
    // Attaching after inflation keeps the layout parameters generated from parent. A true
    // attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after any attachment, so if a view is missing, bind throws with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static CheckoutSummaryViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error path below. At that point id still holds the id that failed. A fully successful run
    // never leaves the block normally, because it returns from inside it.
    missingId: {
      // Lookups run groups first, then text views, and the first null decides the error. For
      // example, if only tvSummaryHeader is missing, the seven groups and four text views before
      // it resolve, and the break fires with id set to R.id.tvSummaryHeader. Views after it are
      // never looked up, so a second missing view only shows up once this one is present.
      id = R.id.groupAdditionalCost;
      // findChildViewById returns null rather than throwing when no view below rootView has this
      // id. Its generic result is cast to the local's type, so a view with this id but a different
      // class fails here with ClassCastException.
      Group groupAdditionalCost = ViewBindings.findChildViewById(rootView, id);
      if (groupAdditionalCost == null) {
        break missingId;
      }

      id = R.id.groupDeliveryCost;
      Group groupDeliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (groupDeliveryCost == null) {
        break missingId;
      }

      id = R.id.groupLoyalty;
      Group groupLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (groupLoyalty == null) {
        break missingId;
      }

      id = R.id.groupRecycleWarranty;
      Group groupRecycleWarranty = ViewBindings.findChildViewById(rootView, id);
      if (groupRecycleWarranty == null) {
        break missingId;
      }

      id = R.id.groupTotalPrice;
      Group groupTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupTotalPrice == null) {
        break missingId;
      }

      id = R.id.groupTotalProducts;
      Group groupTotalProducts = ViewBindings.findChildViewById(rootView, id);
      if (groupTotalProducts == null) {
        break missingId;
      }

      id = R.id.groupVoucher;
      Group groupVoucher = ViewBindings.findChildViewById(rootView, id);
      if (groupVoucher == null) {
        break missingId;
      }

      id = R.id.tvSummaryDeliveryAdditionalCost;
      AppCompatTextView tvSummaryDeliveryAdditionalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDeliveryAdditionalCost == null) {
        break missingId;
      }

      id = R.id.tvSummaryDeliveryAdditionalCostLabel;
      AppCompatTextView tvSummaryDeliveryAdditionalCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDeliveryAdditionalCostLabel == null) {
        break missingId;
      }

      id = R.id.tvSummaryDeliveryCost;
      AppCompatTextView tvSummaryDeliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDeliveryCost == null) {
        break missingId;
      }

      id = R.id.tvSummaryDeliveryCostLabel;
      AppCompatTextView tvSummaryDeliveryCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDeliveryCostLabel == null) {
        break missingId;
      }

      id = R.id.tvSummaryHeader;
      AppCompatTextView tvSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryHeader == null) {
        break missingId;
      }

      id = R.id.tvSummaryLoyalty;
      AppCompatTextView tvSummaryLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryLoyalty == null) {
        break missingId;
      }

      id = R.id.tvSummaryLoyaltyLabel;
      AppCompatTextView tvSummaryLoyaltyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryLoyaltyLabel == null) {
        break missingId;
      }

      id = R.id.tvSummaryRecycleWarrantyLabel;
      AppCompatTextView tvSummaryRecycleWarrantyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryRecycleWarrantyLabel == null) {
        break missingId;
      }

      id = R.id.tvSummaryRecycleWarrantyValue;
      AppCompatTextView tvSummaryRecycleWarrantyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryRecycleWarrantyValue == null) {
        break missingId;
      }

      id = R.id.tvSummaryTotalExchangeRatePrice;
      AppCompatTextView tvSummaryTotalExchangeRatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotalExchangeRatePrice == null) {
        break missingId;
      }

      id = R.id.tvSummaryTotalPrice;
      AppCompatTextView tvSummaryTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvSummaryTotalPriceLabel;
      AppCompatTextView tvSummaryTotalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvSummaryTotalProducts;
      AppCompatTextView tvSummaryTotalProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotalProducts == null) {
        break missingId;
      }

      id = R.id.tvSummaryTotalProductsLabel;
      AppCompatTextView tvSummaryTotalProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotalProductsLabel == null) {
        break missingId;
      }

      id = R.id.tvSummaryVoucher;
      AppCompatTextView tvSummaryVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryVoucher == null) {
        break missingId;
      }

      id = R.id.tvSummaryVoucherLabel;
      AppCompatTextView tvSummaryVoucherLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryVoucherLabel == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view. The cast assumes the layout root is a
      // ConstraintLayout, and the arguments must follow the constructor's parameter order.
      return new CheckoutSummaryViewBinding((ConstraintLayout) rootView, groupAdditionalCost,
          groupDeliveryCost, groupLoyalty, groupRecycleWarranty, groupTotalPrice,
          groupTotalProducts, groupVoucher, tvSummaryDeliveryAdditionalCost,
          tvSummaryDeliveryAdditionalCostLabel, tvSummaryDeliveryCost, tvSummaryDeliveryCostLabel,
          tvSummaryHeader, tvSummaryLoyalty, tvSummaryLoyaltyLabel, tvSummaryRecycleWarrantyLabel,
          tvSummaryRecycleWarrantyValue, tvSummaryTotalExchangeRatePrice, tvSummaryTotalPrice,
          tvSummaryTotalPriceLabel, tvSummaryTotalProducts, tvSummaryTotalProductsLabel,
          tvSummaryVoucher, tvSummaryVoucherLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message is readable. This local may share the label's name because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes, since the constructor was never called on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
