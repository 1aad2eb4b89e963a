/*
 * Gives typed access to the checkout summary card defined by item_checkout_summary, a
 * RelativeLayout holding a next button, an arrow image, a grid for the collapsed state and several
 * label and value text pairs for the amounts. The inflate overloads build the view tree and pass
 * its root to bind, which resolves every child by id in a fixed order and constructs the binding
 * only once all are present. A missing id ends the lookup at that point and throws an exception
 * naming it. After that, callers use the public final fields to fill in the texts.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularBoldTextView;
import ro.calmero.android.views.FRegularTextView;
import ro.calmero.android.views.FontButton;

public final class ItemCheckoutSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The button is looked up first, so its absence is reported before any text view is checked.
   */
  @NonNull
  public final FontButton btnCheckoutSummaryNext;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout; the layout must use the same
   * class or assigning the lookup result fails with ClassCastException.
   */
  @NonNull
  public final GridLayout glCheckoutSummaryCollapsedContent;

  /**
   * Its id, iv_arrow, carries no checkout prefix, so a view with that id anywhere under the root
   * satisfies the lookup.
   */
  @NonNull
  public final ImageView ivArrow;

  /**
   * Separate from tvCheckoutSummaryTotal: both are looked up independently, so the layout must
   * contain two distinct views for the two total fields.
   */
  @NonNull
  public final FRegularBoldTextView tvCheckoutSummaryCollapsedTotal;

  @NonNull
  public final FRegularTextView tvCheckoutSummaryDeliveryCost;

  /**
   * Each value text view in the summary has a matching label field; both halves of a pair are
   * required, so removing only the label from the layout still makes bind throw.
   */
  @NonNull
  public final FRegularTextView tvCheckoutSummaryDeliveryCostAdditional;

  @NonNull
  public final FRegularTextView tvCheckoutSummaryDeliveryCostAdditionalLabel;

  @NonNull
  public final FRegularTextView tvCheckoutSummaryDeliveryCostLabel;

  @NonNull
  public final FRegularBoldTextView tvCheckoutSummaryHeader;

  @NonNull
  public final FRegularTextView tvCheckoutSummaryLoyalty;

  @NonNull
  public final FRegularTextView tvCheckoutSummaryLoyaltyLabel;

  /**
   * A bold text view, unlike the regular-weight values for products, delivery, loyalty and
   * voucher.
   */
  @NonNull
  public final FRegularBoldTextView tvCheckoutSummaryTotal;

  @NonNull
  public final FRegularBoldTextView tvCheckoutSummaryTotalLabel;

  @NonNull
  public final FRegularTextView tvCheckoutSummaryTotalProducts;

  @NonNull
  public final FRegularTextView tvCheckoutSummaryTotalProductsLabel;

  @NonNull
  public final FRegularTextView tvCheckoutSummaryVoucher;

  @NonNull
  public final FRegularTextView tvCheckoutSummaryVoucherLabel;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so each field is
   * non-null once the object exists.
   */
  private ItemCheckoutSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull FontButton btnCheckoutSummaryNext,
      @NonNull GridLayout glCheckoutSummaryCollapsedContent, @NonNull ImageView ivArrow,
      @NonNull FRegularBoldTextView tvCheckoutSummaryCollapsedTotal,
      @NonNull FRegularTextView tvCheckoutSummaryDeliveryCost,
      @NonNull FRegularTextView tvCheckoutSummaryDeliveryCostAdditional,
      @NonNull FRegularTextView tvCheckoutSummaryDeliveryCostAdditionalLabel,
      @NonNull FRegularTextView tvCheckoutSummaryDeliveryCostLabel,
      @NonNull FRegularBoldTextView tvCheckoutSummaryHeader,
      @NonNull FRegularTextView tvCheckoutSummaryLoyalty,
      @NonNull FRegularTextView tvCheckoutSummaryLoyaltyLabel,
      @NonNull FRegularBoldTextView tvCheckoutSummaryTotal,
      @NonNull FRegularBoldTextView tvCheckoutSummaryTotalLabel,
      @NonNull FRegularTextView tvCheckoutSummaryTotalProducts,
      @NonNull FRegularTextView tvCheckoutSummaryTotalProductsLabel,
      @NonNull FRegularTextView tvCheckoutSummaryVoucher,
      @NonNull FRegularTextView tvCheckoutSummaryVoucherLabel) {
    this.rootView = rootView;
    this.btnCheckoutSummaryNext = btnCheckoutSummaryNext;
    this.glCheckoutSummaryCollapsedContent = glCheckoutSummaryCollapsedContent;
    this.ivArrow = ivArrow;
    this.tvCheckoutSummaryCollapsedTotal = tvCheckoutSummaryCollapsedTotal;
    this.tvCheckoutSummaryDeliveryCost = tvCheckoutSummaryDeliveryCost;
    this.tvCheckoutSummaryDeliveryCostAdditional = tvCheckoutSummaryDeliveryCostAdditional;
    this.tvCheckoutSummaryDeliveryCostAdditionalLabel = tvCheckoutSummaryDeliveryCostAdditionalLabel;
    this.tvCheckoutSummaryDeliveryCostLabel = tvCheckoutSummaryDeliveryCostLabel;
    this.tvCheckoutSummaryHeader = tvCheckoutSummaryHeader;
    this.tvCheckoutSummaryLoyalty = tvCheckoutSummaryLoyalty;
    this.tvCheckoutSummaryLoyaltyLabel = tvCheckoutSummaryLoyaltyLabel;
    this.tvCheckoutSummaryTotal = tvCheckoutSummaryTotal;
    this.tvCheckoutSummaryTotalLabel = tvCheckoutSummaryTotalLabel;
    this.tvCheckoutSummaryTotalProducts = tvCheckoutSummaryTotalProducts;
    this.tvCheckoutSummaryTotalProductsLabel = tvCheckoutSummaryTotalProductsLabel;
    this.tvCheckoutSummaryVoucher = tvCheckoutSummaryVoucher;
    this.tvCheckoutSummaryVoucherLabel = tvCheckoutSummaryVoucherLabel;
  }

  /**
   * Returns the same RelativeLayout that bind cast and stored; this is the view to add to or
   * remove from a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater; parent still supplies layout
    // params, and attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_checkout_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so its lookups search only this item's own views.
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutSummaryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it identifies the first missing view
    // for the message below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure; for example, if both the button
      // and the voucher label were absent, only btn_checkout_summary_next would be reported.
      id = R.id.btn_checkout_summary_next;
      FontButton btnCheckoutSummaryNext = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckoutSummaryNext == null) {
        break missingId;
      }

      id = R.id.gl_checkout_summary_collapsed_content;
      GridLayout glCheckoutSummaryCollapsedContent = ViewBindings.findChildViewById(rootView, id);
      if (glCheckoutSummaryCollapsedContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_checkout_summary_collapsed_total;
      FRegularBoldTextView tvCheckoutSummaryCollapsedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSummaryCollapsedTotal == null) {
        break missingId;
      }

      id = R.id.tv_checkout_summary_delivery_cost;
      FRegularTextView tvCheckoutSummaryDeliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSummaryDeliveryCost == null) {
        break missingId;
      }

      id = R.id.tv_checkout_summary_delivery_cost_additional;
      FRegularTextView tvCheckoutSummaryDeliveryCostAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSummaryDeliveryCostAdditional == null) {
        break missingId;
      }

      id = R.id.tv_checkout_summary_delivery_cost_additional_label;
      FRegularTextView tvCheckoutSummaryDeliveryCostAdditionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSummaryDeliveryCostAdditionalLabel == null) {
        break missingId;
      }

      id = R.id.tv_checkout_summary_delivery_cost_label;
      FRegularTextView tvCheckoutSummaryDeliveryCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSummaryDeliveryCostLabel == null) {
        break missingId;
      }

      id = R.id.tv_checkout_summary_header;
      FRegularBoldTextView tvCheckoutSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSummaryHeader == null) {
        break missingId;
      }

      id = R.id.tv_checkout_summary_loyalty;
      FRegularTextView tvCheckoutSummaryLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSummaryLoyalty == null) {
        break missingId;
      }

      id = R.id.tv_checkout_summary_loyalty_label;
      FRegularTextView tvCheckoutSummaryLoyaltyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSummaryLoyaltyLabel == null) {
        break missingId;
      }

      id = R.id.tv_checkout_summary_total;
      FRegularBoldTextView tvCheckoutSummaryTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSummaryTotal == null) {
        break missingId;
      }

      id = R.id.tv_checkout_summary_total_label;
      FRegularBoldTextView tvCheckoutSummaryTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSummaryTotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_checkout_summary_total_products;
      FRegularTextView tvCheckoutSummaryTotalProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSummaryTotalProducts == null) {
        break missingId;
      }

      id = R.id.tv_checkout_summary_total_products_label;
      FRegularTextView tvCheckoutSummaryTotalProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSummaryTotalProductsLabel == null) {
        break missingId;
      }

      id = R.id.tv_checkout_summary_voucher;
      FRegularTextView tvCheckoutSummaryVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSummaryVoucher == null) {
        break missingId;
      }

      id = R.id.tv_checkout_summary_voucher_label;
      FRegularTextView tvCheckoutSummaryVoucherLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSummaryVoucherLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException here even when every child was found.
      return new ItemCheckoutSummaryBinding((RelativeLayout) rootView, btnCheckoutSummaryNext,
          glCheckoutSummaryCollapsedContent, ivArrow, tvCheckoutSummaryCollapsedTotal,
          tvCheckoutSummaryDeliveryCost, tvCheckoutSummaryDeliveryCostAdditional,
          tvCheckoutSummaryDeliveryCostAdditionalLabel, tvCheckoutSummaryDeliveryCostLabel,
          tvCheckoutSummaryHeader, tvCheckoutSummaryLoyalty, tvCheckoutSummaryLoyaltyLabel,
          tvCheckoutSummaryTotal, tvCheckoutSummaryTotalLabel, tvCheckoutSummaryTotalProducts,
          tvCheckoutSummaryTotalProductsLabel, tvCheckoutSummaryVoucher,
          tvCheckoutSummaryVoucherLabel);
    }
    // getResourceName converts the int id to its full resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
