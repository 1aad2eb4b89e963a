/*
 * Binds the product info snippet layout, a LinearLayout root holding a vendor rating view, three
 * image views, two nested layouts and ten FontTextViews, to typed final fields. Each inflate
 * creates the view tree and passes it to bind. bind looks up fifteen ids in a fixed order, stops
 * at the first that is absent and throws naming it. Only when every lookup succeeds does it call
 * the private constructor, so a returned binding never holds a null field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorRating;
import ro.calmero.android.views.FontTextView;

public final class ItemProductDetailsInfoSnippetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ViewVendorRating, so callers reach that view's own methods without a cast.
   */
  @NonNull
  public final ViewVendorRating customTvOfferRating;

  @NonNull
  public final AppCompatImageView ivBrandLogo;

  /**
   * Declared as a plain ImageView while ivBrandLogo and ivInfo are AppCompatImageView; each field
   * type must match what the layout declares, because the lookup's generic result is cast to it on
   * assignment.
   */
  @NonNull
  public final ImageView ivGeniusLogo;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final LinearLayout llVendorInfo;

  @NonNull
  public final RelativeLayout rlPriceContainer;

  @NonNull
  public final FontTextView tvCMMPPrice;

  @NonNull
  public final FontTextView tvCurrentPrice;

  @NonNull
  public final FontTextView tvDeliveryVendor;

  @NonNull
  public final FontTextView tvDiscount;

  @NonNull
  public final FontTextView tvInitialPrice;

  @NonNull
  public final FontTextView tvPriceLegal;

  @NonNull
  public final FontTextView tvPricePerUnit;

  @NonNull
  public final FontTextView tvProductName;

  @NonNull
  public final FontTextView tvResealedDescription;

  /**
   * Private, so bind is the only way in, and it calls this only after all fifteen lookups return
   * non-null.
   */
  private ItemProductDetailsInfoSnippetBinding(@NonNull LinearLayout rootView,
      @NonNull ViewVendorRating customTvOfferRating, @NonNull AppCompatImageView ivBrandLogo,
      @NonNull ImageView ivGeniusLogo, @NonNull AppCompatImageView ivInfo,
      @NonNull LinearLayout llVendorInfo, @NonNull RelativeLayout rlPriceContainer,
      @NonNull FontTextView tvCMMPPrice, @NonNull FontTextView tvCurrentPrice,
      @NonNull FontTextView tvDeliveryVendor, @NonNull FontTextView tvDiscount,
      @NonNull FontTextView tvInitialPrice, @NonNull FontTextView tvPriceLegal,
      @NonNull FontTextView tvPricePerUnit, @NonNull FontTextView tvProductName,
      @NonNull FontTextView tvResealedDescription) {
    this.rootView = rootView;
    this.customTvOfferRating = customTvOfferRating;
    this.ivBrandLogo = ivBrandLogo;
    this.ivGeniusLogo = ivGeniusLogo;
    this.ivInfo = ivInfo;
    this.llVendorInfo = llVendorInfo;
    this.rlPriceContainer = rlPriceContainer;
    this.tvCMMPPrice = tvCMMPPrice;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDeliveryVendor = tvDeliveryVendor;
    this.tvDiscount = tvDiscount;
    this.tvInitialPrice = tvInitialPrice;
    this.tvPriceLegal = tvPriceLegal;
    this.tvPricePerUnit = tvPricePerUnit;
    this.tvProductName = tvProductName;
    this.tvResealedDescription = tvResealedDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsInfoSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsInfoSnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies the parent's layout params without attaching;
    // attaching happens below only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_info_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs right after inflation, so a layout that lacks any of the fifteen ids fails here
    // rather than later on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsInfoSnippetBinding bind(@NonNull View rootView) {
    int id;
    // The checks go customTvOfferRating, ivBrandLogo, ivGeniusLogo, ivInfo, llVendorInfo,
    // rlPriceContainer, then the nine price, vendor and name text views, ending with
    // tvResealedDescription. Before each lookup, id is set to the view being checked, so a break
    // leaves it on the first one missing; if ivInfo and tvDiscount are both absent, the error
    // names ivInfo.
    missingId: {
      id = R.id.customTvOfferRating;
      // findChildViewById returns a generic type that is inferred from this variable, so a view
      // with this id but another class fails with ClassCastException at the assignment, not with
      // the missing-view message.
      ViewVendorRating customTvOfferRating = ViewBindings.findChildViewById(rootView, id);
      if (customTvOfferRating == null) {
        break missingId;
      }

      id = R.id.ivBrandLogo;
      AppCompatImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.ivGeniusLogo;
      ImageView ivGeniusLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGeniusLogo == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.llVendorInfo;
      LinearLayout llVendorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVendorInfo == null) {
        break missingId;
      }

      id = R.id.rlPriceContainer;
      RelativeLayout rlPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceContainer == null) {
        break missingId;
      }

      id = R.id.tvCMMPPrice;
      FontTextView tvCMMPPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCMMPPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      FontTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvDeliveryVendor;
      FontTextView tvDeliveryVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryVendor == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      FontTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvInitialPrice;
      FontTextView tvInitialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceLegal;
      FontTextView tvPriceLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLegal == null) {
        break missingId;
      }

      id = R.id.tvPricePerUnit;
      FontTextView tvPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerUnit == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      FontTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvResealedDescription;
      FontTextView tvResealedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvResealedDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout; the
      // arguments follow the constructor's parameter order exactly.
      return new ItemProductDetailsInfoSnippetBinding((LinearLayout) rootView, customTvOfferRating,
          ivBrandLogo, ivGeniusLogo, ivInfo, llVendorInfo, rlPriceContainer, tvCMMPPrice,
          tvCurrentPrice, tvDeliveryVendor, tvDiscount, tvInitialPrice, tvPriceLegal, tvPricePerUnit,
          tvProductName, tvResealedDescription);
    }
    // The full resource name from getResourceName makes the message point to the exact missing
    // view, and it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
