/*
 * Binds the views of the item_product_metro layout, whose root is a ConstraintLayout, to typed
 * final fields. inflate creates the tree and passes its root to bind. bind checks fourteen
 * required children in declaration order. It either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.views.FontTextView;

/**
 * All fields are final and assigned once, so the binding reflects the tree as it was at bind time;
 * views later replaced in the layout are not picked up.
 */
public final class ItemProductMetroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListingAddToCartView avAddToCart;

  /**
   * Two separate Barrier helpers are required; neither draws anything, yet bind fails if either id
   * is missing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierPrice;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivInfoRecycleWarranty;

  @NonNull
  public final RelativeLayout rlPriceRecycleWarranty;

  @NonNull
  public final FontTextView tvDiscount;

  @NonNull
  public final FontTextView tvLegalPrice;

  @NonNull
  public final FontTextView tvMultiplier;

  @NonNull
  public final FontTextView tvOldPrice;

  @NonNull
  public final FontTextView tvPrice;

  @NonNull
  public final FontTextView tvPriceRecyclerWarranty;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final FontTextView tvUnitPrice;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ItemProductMetroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListingAddToCartView avAddToCart, @NonNull Barrier barrier,
      @NonNull Barrier barrierPrice, @NonNull View divider,
      @NonNull AppCompatImageView ivInfoRecycleWarranty, @NonNull RelativeLayout rlPriceRecycleWarranty,
      @NonNull FontTextView tvDiscount, @NonNull FontTextView tvLegalPrice,
      @NonNull FontTextView tvMultiplier, @NonNull FontTextView tvOldPrice,
      @NonNull FontTextView tvPrice, @NonNull FontTextView tvPriceRecyclerWarranty,
      @NonNull FontTextView tvTitle, @NonNull FontTextView tvUnitPrice) {
    this.rootView = rootView;
    this.avAddToCart = avAddToCart;
    this.barrier = barrier;
    this.barrierPrice = barrierPrice;
    this.divider = divider;
    this.ivInfoRecycleWarranty = ivInfoRecycleWarranty;
    this.rlPriceRecycleWarranty = rlPriceRecycleWarranty;
    this.tvDiscount = tvDiscount;
    this.tvLegalPrice = tvLegalPrice;
    this.tvMultiplier = tvMultiplier;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvPriceRecyclerWarranty = tvPriceRecyclerWarranty;
    this.tvTitle = tvTitle;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductMetroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent: nothing is attached, and the root receives no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductMetroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching is left to the branch below, so
    // root is the layout's own ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.item_product_metro, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field here comes from a lookup. The root is cast to ConstraintLayout only at
   * construction, so a root of another type fails with ClassCastException, and only after all
   * fourteen lookups pass.
   */
  @NonNull
  public static ItemProductMetroBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avAddToCart;
      ListingAddToCartView avAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (avAddToCart == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierPrice;
      Barrier barrierPrice = ViewBindings.findChildViewById(rootView, id);
      if (barrierPrice == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivInfoRecycleWarranty;
      AppCompatImageView ivInfoRecycleWarranty = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoRecycleWarranty == null) {
        break missingId;
      }

      id = R.id.rlPriceRecycleWarranty;
      RelativeLayout rlPriceRecycleWarranty = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceRecycleWarranty == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      FontTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvLegalPrice;
      FontTextView tvLegalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalPrice == null) {
        break missingId;
      }

      id = R.id.tvMultiplier;
      FontTextView tvMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplier == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      FontTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      FontTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceRecyclerWarranty;
      FontTextView tvPriceRecyclerWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRecyclerWarranty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      FontTextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ItemProductMetroBinding((ConstraintLayout) rootView, avAddToCart, barrier,
          barrierPrice, divider, ivInfoRecycleWarranty, rlPriceRecycleWarranty, tvDiscount,
          tvLegalPrice, tvMultiplier, tvOldPrice, tvPrice, tvPriceRecyclerWarranty, tvTitle,
          tvUnitPrice);
    }
    // id still holds the id of the failed lookup. For instance, a missing tvOldPrice stops the
    // scan after nine successful lookups, and the message names id/tvOldPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
