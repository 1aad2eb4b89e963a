/*
 * Binds the include_product_prices_view layout, which contributes seven AppCompatTextView children
 * to a caller-supplied parent. inflate adds those views into the parent and binds the parent
 * itself, so getRoot is the caller's container and the lookups run over everything inside it. bind
 * checks each text view in field order and stops at the first one that is absent, reporting its
 * resource name. It builds the binding only when all seven are found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductPricesViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed to inflate or
   * bind.
   */
  @NonNull
  private final View rootView;

  /**
   * Every price field is non-null once constructed, since bind returns only after all seven
   * lookups have succeeded.
   */
  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvPriceInitial;

  @NonNull
  public final AppCompatTextView tvPriceLegal;

  @NonNull
  public final AppCompatTextView tvRecommendedRetailPrice;

  @NonNull
  public final AppCompatTextView tvRecycleWarranty;

  @NonNull
  public final AppCompatTextView tvSmallestPriceThirtyDays;

  private IncludeProductPricesViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvCurrentPrice, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvPriceInitial, @NonNull AppCompatTextView tvPriceLegal,
      @NonNull AppCompatTextView tvRecommendedRetailPrice,
      @NonNull AppCompatTextView tvRecycleWarranty,
      @NonNull AppCompatTextView tvSmallestPriceThirtyDays) {
    this.rootView = rootView;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDiscount = tvDiscount;
    this.tvPriceInitial = tvPriceInitial;
    this.tvPriceLegal = tvPriceLegal;
    this.tvRecommendedRetailPrice = tvRecommendedRetailPrice;
    this.tvRecycleWarranty = tvRecycleWarranty;
    this.tvSmallestPriceThirtyDays = tvSmallestPriceThirtyDays;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking variant exists, because the inflated views go straight into parent and
   * have no root of their own.
   */
  @NonNull
  public static IncludeProductPricesViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard for the @NonNull contract; a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with the two-argument call attaches by default, so the views land inside
    // parent; the return value is not used.
    inflater.inflate(R.layout.include_product_prices_view, parent);
    // bind receives parent, so the binding's root is the container, not a new view.
    return bind(parent);
  }

  @NonNull
  public static IncludeProductPricesViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path after the block can name it.
    int id;
    missingId: {
      id = R.id.tvCurrentPrice;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPriceInitial;
      AppCompatTextView tvPriceInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInitial == null) {
        break missingId;
      }

      id = R.id.tvPriceLegal;
      AppCompatTextView tvPriceLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLegal == null) {
        break missingId;
      }

      id = R.id.tvRecommendedRetailPrice;
      AppCompatTextView tvRecommendedRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedRetailPrice == null) {
        break missingId;
      }

      id = R.id.tvRecycleWarranty;
      AppCompatTextView tvRecycleWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleWarranty == null) {
        break missingId;
      }

      id = R.id.tvSmallestPriceThirtyDays;
      AppCompatTextView tvSmallestPriceThirtyDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallestPriceThirtyDays == null) {
        break missingId;
      }

      // The arguments follow the constructor's order; swapping two of these same-typed text views
      // would still compile but would bind the wrong fields.
      return new IncludeProductPricesViewBinding(rootView, tvCurrentPrice, tvDiscount, tvPriceInitial,
          tvPriceLegal, tvRecommendedRetailPrice, tvRecycleWarranty, tvSmallestPriceThirtyDays);
    }
    // Example: if tvRecommendedRetailPrice is absent, the first four lookups pass, id holds
    // R.id.tvRecommendedRetailPrice at the break, and the message names that entry;
    // tvRecycleWarranty and tvSmallestPriceThirtyDays are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
