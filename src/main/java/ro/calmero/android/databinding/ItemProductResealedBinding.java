/*
 * Holds typed references to the views of the item_product_resealed layout, so callers reach them
 * without repeated id lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up every required child by id in a fixed order and builds an instance only when
 * all of them are found; otherwise it throws, naming the first id that was not found. All fields
 * are final and set once in the private constructor, so an instance stays tied to one inflated
 * tree, whose CardView root is exposed both by getRoot and as cardResealedContainer.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.ProductIconView;

/**
 * View binding for item_product_resealed.xml.
 */
public final class ItemProductResealedBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and returned by getRoot, whose CardView return type
   * narrows the ViewBinding signature so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ListingAddToCartView avResealedProductAddToCart;

  /**
   * This is the same object as rootView: bind assigns it by casting the root, not through a child
   * lookup.
   */
  @NonNull
  public final CardView cardResealedContainer;

  @NonNull
  public final AppCompatCheckBox cbBuyBackEnroll;

  @NonNull
  public final ProductIconView customResealedProductIcon;

  @NonNull
  public final CardView cvBuySeparately;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final ConstraintLayout llBuyback;

  @NonNull
  public final FontTextView tvResealedDiscount;

  @NonNull
  public final FontTextView tvResealedProductDescription;

  @NonNull
  public final FontTextView tvResealedProductPriceCurrent;

  @NonNull
  public final FontTextView tvResealedProductPriceInitial;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null before calling it.
   */
  private ItemProductResealedBinding(@NonNull CardView rootView,
      @NonNull ListingAddToCartView avResealedProductAddToCart,
      @NonNull CardView cardResealedContainer, @NonNull AppCompatCheckBox cbBuyBackEnroll,
      @NonNull ProductIconView customResealedProductIcon, @NonNull CardView cvBuySeparately,
      @NonNull AppCompatImageView ivInfo, @NonNull ConstraintLayout llBuyback,
      @NonNull FontTextView tvResealedDiscount,
      @NonNull FontTextView tvResealedProductDescription,
      @NonNull FontTextView tvResealedProductPriceCurrent,
      @NonNull FontTextView tvResealedProductPriceInitial) {
    this.rootView = rootView;
    this.avResealedProductAddToCart = avResealedProductAddToCart;
    this.cardResealedContainer = cardResealedContainer;
    this.cbBuyBackEnroll = cbBuyBackEnroll;
    this.customResealedProductIcon = customResealedProductIcon;
    this.cvBuySeparately = cvBuySeparately;
    this.ivInfo = ivInfo;
    this.llBuyback = llBuyback;
    this.tvResealedDiscount = tvResealedDiscount;
    this.tvResealedProductDescription = tvResealedProductDescription;
    this.tvResealedProductPriceCurrent = tvResealedProductPriceCurrent;
    this.tvResealedProductPriceInitial = tvResealedProductPriceInitial;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductResealedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductResealedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root, since
    // LayoutInflater returns the parent when attaching. A non-null parent still supplies the
    // root's layout params. When attachToParent is true, parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_product_resealed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductResealedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below, with id still
    // set to the view that was not found, so only a full set of views reaches the constructor.
    // Example: if ivInfo is absent, the four earlier lookups succeed, id becomes R.id.ivInfo, and
    // the exception names that id.
    missingId: {
      id = R.id.avResealedProductAddToCart;
      // findChildViewById searches the views under rootView, and its result is cast to the local's
      // type. A view of a different class under this id therefore throws ClassCastException rather
      // than giving null.
      ListingAddToCartView avResealedProductAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (avResealedProductAddToCart == null) {
        break missingId;
      }

      // This cast comes after the first lookup. A root that is not a CardView therefore fails with
      // ClassCastException only once the add-to-cart view has been found.
      CardView cardResealedContainer = (CardView) rootView;

      id = R.id.cbBuyBackEnroll;
      AppCompatCheckBox cbBuyBackEnroll = ViewBindings.findChildViewById(rootView, id);
      if (cbBuyBackEnroll == null) {
        break missingId;
      }

      id = R.id.custom_resealed_product_icon;
      ProductIconView customResealedProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (customResealedProductIcon == null) {
        break missingId;
      }

      id = R.id.cvBuySeparately;
      CardView cvBuySeparately = ViewBindings.findChildViewById(rootView, id);
      if (cvBuySeparately == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.llBuyback;
      ConstraintLayout llBuyback = ViewBindings.findChildViewById(rootView, id);
      if (llBuyback == null) {
        break missingId;
      }

      id = R.id.tvResealedDiscount;
      FontTextView tvResealedDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvResealedDiscount == null) {
        break missingId;
      }

      id = R.id.tvResealedProductDescription;
      FontTextView tvResealedProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvResealedProductDescription == null) {
        break missingId;
      }

      id = R.id.tvResealedProductPriceCurrent;
      FontTextView tvResealedProductPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvResealedProductPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tvResealedProductPriceInitial;
      FontTextView tvResealedProductPriceInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvResealedProductPriceInitial == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root is cast again here; it is the
      // same object as cardResealedContainer.
      return new ItemProductResealedBinding((CardView) rootView, avResealedProductAddToCart,
          cardResealedContainer, cbBuyBackEnroll, customResealedProductIcon, cvBuySeparately,
          ivInfo, llBuyback, tvResealedDiscount, tvResealedProductDescription,
          tvResealedProductPriceCurrent, tvResealedProductPriceInitial);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/ivInfo, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
