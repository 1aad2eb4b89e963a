/*
 * Maps the item_cart_line_footer_new layout to final public fields: a ConstraintLayout with
 * quantity, total, best installment and warranty price texts and a warranty info icon. inflate
 * produces the view tree and calls bind, which finds the five children by id one after another and
 * only then constructs the binding. The first absent id is turned into its resource name and
 * thrown in a NullPointerException. Fields are assigned once in the private constructor, so a
 * binding always reflects the views found at bind time.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCartLineFooterNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cartLineFooterQuantity;

  @NonNull
  public final AppCompatTextView cartLineFooterTotal;

  /**
   * Field names must match the layout ids exactly, including ivInfoRecycleWarranty beside
   * tvPriceRecyclerWarranty, since bind looks them up through R.id constants of the same names.
   */
  @NonNull
  public final AppCompatImageView ivInfoRecycleWarranty;

  @NonNull
  public final AppCompatTextView tvBestInstallment;

  @NonNull
  public final AppCompatTextView tvPriceRecyclerWarranty;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ItemCartLineFooterNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cartLineFooterQuantity,
      @NonNull AppCompatTextView cartLineFooterTotal,
      @NonNull AppCompatImageView ivInfoRecycleWarranty,
      @NonNull AppCompatTextView tvBestInstallment,
      @NonNull AppCompatTextView tvPriceRecyclerWarranty) {
    this.rootView = rootView;
    this.cartLineFooterQuantity = cartLineFooterQuantity;
    this.cartLineFooterTotal = cartLineFooterTotal;
    this.ivInfoRecycleWarranty = ivInfoRecycleWarranty;
    this.tvBestInstallment = tvBestInstallment;
    this.tvPriceRecyclerWarranty = tvPriceRecyclerWarranty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartLineFooterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartLineFooterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it gets layout params matching
    // parent's type. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_cart_line_footer_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartLineFooterNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cartLineFooterQuantity;
      AppCompatTextView cartLineFooterQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cartLineFooterQuantity == null) {
        break missingId;
      }

      id = R.id.cartLineFooterTotal;
      AppCompatTextView cartLineFooterTotal = ViewBindings.findChildViewById(rootView, id);
      if (cartLineFooterTotal == null) {
        break missingId;
      }

      // If ivInfoRecycleWarranty is missing, the two text lookups after it are skipped and the
      // message names ivInfoRecycleWarranty.
      id = R.id.ivInfoRecycleWarranty;
      AppCompatImageView ivInfoRecycleWarranty = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoRecycleWarranty == null) {
        break missingId;
      }

      id = R.id.tvBestInstallment;
      AppCompatTextView tvBestInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvBestInstallment == null) {
        break missingId;
      }

      id = R.id.tvPriceRecyclerWarranty;
      AppCompatTextView tvPriceRecyclerWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRecyclerWarranty == null) {
        break missingId;
      }

      return new ItemCartLineFooterNewBinding((ConstraintLayout) rootView, cartLineFooterQuantity,
          cartLineFooterTotal, ivInfoRecycleWarranty, tvBestInstallment, tvPriceRecyclerWarranty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
