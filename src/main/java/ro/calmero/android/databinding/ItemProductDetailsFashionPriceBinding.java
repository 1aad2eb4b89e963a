/*
 * Wraps the price row layout. Inflating or binding resolves the root LinearLayoutCompat and eight
 * required children once and exposes them as final fields, so callers avoid repeated view lookups.
 * Both inflate overloads end in bind, which is the only place instances are built. bind checks the
 * children in a fixed order and stops at the first one that is absent, so a returned binding never
 * holds a null view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemProductDetailsFashionPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final RelativeLayout rlPriceContainer;

  @NonNull
  public final FontTextView tvCurrentPrice;

  @NonNull
  public final FontTextView tvDiscount;

  @NonNull
  public final FontTextView tvInitialPrice;

  @NonNull
  public final FontTextView tvPriceLegal;

  @NonNull
  public final FontTextView tvPricePerUnit;

  @NonNull
  public final FontTextView tvRecommendedRetailPrice;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is already
   * non-null.
   */
  private ItemProductDetailsFashionPriceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivInfo, @NonNull RelativeLayout rlPriceContainer,
      @NonNull FontTextView tvCurrentPrice, @NonNull FontTextView tvDiscount,
      @NonNull FontTextView tvInitialPrice, @NonNull FontTextView tvPriceLegal,
      @NonNull FontTextView tvPricePerUnit, @NonNull FontTextView tvRecommendedRetailPrice) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.rlPriceContainer = rlPriceContainer;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDiscount = tvDiscount;
    this.tvInitialPrice = tvInitialPrice;
    this.tvPriceLegal = tvPriceLegal;
    this.tvPricePerUnit = tvPricePerUnit;
    this.tvRecommendedRetailPrice = tvRecommendedRetailPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsFashionPriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsFashionPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // forced off here and done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_fashion_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true, the root is already in the parent if bind throws.
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsFashionPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it still names the view that was not
    // found. For example, if ivInfo, rlPriceContainer and tvCurrentPrice are found but tvDiscount
    // is not, id holds R.id.tvDiscount and the message names that entry.
    missingId: {
      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rlPriceContainer;
      RelativeLayout rlPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceContainer == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      FontTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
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

      id = R.id.tvRecommendedRetailPrice;
      FontTextView tvRecommendedRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedRetailPrice == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayoutCompat; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemProductDetailsFashionPriceBinding((LinearLayoutCompat) rootView, ivInfo,
          rlPriceContainer, tvCurrentPrice, tvDiscount, tvInitialPrice, tvPriceLegal,
          tvPricePerUnit, tvRecommendedRetailPrice);
    }
    // Reached only through a break; resolves the stored id to its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
