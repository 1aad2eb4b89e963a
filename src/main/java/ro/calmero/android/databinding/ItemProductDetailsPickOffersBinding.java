/*
 * Binds the pick-offers card of the product details item: a CardView root with four LinearLayout
 * rows and eight text views. inflate turns the layout into views and calls bind, which resolves
 * all twelve children by id in the order the fields are declared. bind builds the binding only
 * when each child is present, and the first absent id is reported in the exception. The text views
 * are split between AppCompatTextView and the app's FontTextView, and each id must map to its
 * declared type.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemProductDetailsPickOffersBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the argument to CardView, so the layout root must be one.
   */
  @NonNull
  private final CardView rootView;

  /**
   * One of four row containers; the binding only stores them and attaches no listeners.
   */
  @NonNull
  public final LinearLayout llChooseNewProduct;

  @NonNull
  public final LinearLayout llChooseOtherProducts;

  @NonNull
  public final LinearLayout llChooseResealedProduct;

  @NonNull
  public final LinearLayout llSearchInCategory;

  @NonNull
  public final AppCompatTextView tvBuybackAvailable;

  /**
   * Typed as FontTextView, while the other two price labels are AppCompatTextView; changing this
   * view's class in the layout requires changing this type too.
   */
  @NonNull
  public final FontTextView tvChooseNewProductPrice;

  @NonNull
  public final AppCompatTextView tvChooseOtherProductsPrice;

  @NonNull
  public final AppCompatTextView tvChooseResealedProductPrice;

  @NonNull
  public final AppCompatTextView tvOtherProductsOffers;

  /**
   * Also a FontTextView; the layout element for this id must be that class or a subclass.
   */
  @NonNull
  public final FontTextView tvOtherProductsSoldByVendor;

  @NonNull
  public final AppCompatTextView tvResealedProductLabel;

  @NonNull
  public final FontTextView tvSearchInCategory;

  /**
   * Private, so instances are built only by bind after every lookup has returned non-null; no
   * field is ever null.
   */
  private ItemProductDetailsPickOffersBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llChooseNewProduct, @NonNull LinearLayout llChooseOtherProducts,
      @NonNull LinearLayout llChooseResealedProduct, @NonNull LinearLayout llSearchInCategory,
      @NonNull AppCompatTextView tvBuybackAvailable,
      @NonNull FontTextView tvChooseNewProductPrice,
      @NonNull AppCompatTextView tvChooseOtherProductsPrice,
      @NonNull AppCompatTextView tvChooseResealedProductPrice,
      @NonNull AppCompatTextView tvOtherProductsOffers,
      @NonNull FontTextView tvOtherProductsSoldByVendor,
      @NonNull AppCompatTextView tvResealedProductLabel,
      @NonNull FontTextView tvSearchInCategory) {
    this.rootView = rootView;
    this.llChooseNewProduct = llChooseNewProduct;
    this.llChooseOtherProducts = llChooseOtherProducts;
    this.llChooseResealedProduct = llChooseResealedProduct;
    this.llSearchInCategory = llSearchInCategory;
    this.tvBuybackAvailable = tvBuybackAvailable;
    this.tvChooseNewProductPrice = tvChooseNewProductPrice;
    this.tvChooseOtherProductsPrice = tvChooseOtherProductsPrice;
    this.tvChooseResealedProductPrice = tvChooseResealedProductPrice;
    this.tvOtherProductsOffers = tvOtherProductsOffers;
    this.tvOtherProductsSoldByVendor = tvOtherProductsSoldByVendor;
    this.tvResealedProductLabel = tvResealedProductLabel;
    this.tvSearchInCategory = tvSearchInCategory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsPickOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the card's root layout params are not generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsPickOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the CardView itself; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_product_details_pick_offers, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsPickOffersBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in declaration order, and the block is exited at the first null with
    // id set to that view's id. Example: with all four rows present but tvBuybackAvailable absent,
    // the fifth lookup returns null, id equals R.id.tvBuybackAvailable, and the remaining seven
    // ids are not searched.
    missingId: {
      id = R.id.llChooseNewProduct;
      LinearLayout llChooseNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (llChooseNewProduct == null) {
        break missingId;
      }

      id = R.id.llChooseOtherProducts;
      LinearLayout llChooseOtherProducts = ViewBindings.findChildViewById(rootView, id);
      if (llChooseOtherProducts == null) {
        break missingId;
      }

      id = R.id.llChooseResealedProduct;
      LinearLayout llChooseResealedProduct = ViewBindings.findChildViewById(rootView, id);
      if (llChooseResealedProduct == null) {
        break missingId;
      }

      id = R.id.llSearchInCategory;
      LinearLayout llSearchInCategory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchInCategory == null) {
        break missingId;
      }

      // Text view lookups follow the rows. An element with the right id but an incompatible class
      // fails the assignment with ClassCastException instead of reaching the null check.
      id = R.id.tvBuybackAvailable;
      AppCompatTextView tvBuybackAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvBuybackAvailable == null) {
        break missingId;
      }

      id = R.id.tvChooseNewProductPrice;
      FontTextView tvChooseNewProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNewProductPrice == null) {
        break missingId;
      }

      id = R.id.tvChooseOtherProductsPrice;
      AppCompatTextView tvChooseOtherProductsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseOtherProductsPrice == null) {
        break missingId;
      }

      id = R.id.tvChooseResealedProductPrice;
      AppCompatTextView tvChooseResealedProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseResealedProductPrice == null) {
        break missingId;
      }

      id = R.id.tvOtherProductsOffers;
      AppCompatTextView tvOtherProductsOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherProductsOffers == null) {
        break missingId;
      }

      id = R.id.tvOtherProductsSoldByVendor;
      FontTextView tvOtherProductsSoldByVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherProductsSoldByVendor == null) {
        break missingId;
      }

      id = R.id.tvResealedProductLabel;
      AppCompatTextView tvResealedProductLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvResealedProductLabel == null) {
        break missingId;
      }

      id = R.id.tvSearchInCategory;
      FontTextView tvSearchInCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchInCategory == null) {
        break missingId;
      }

      // Reached only when all twelve views exist. The argument order must match the constructor
      // parameters, which follow field order.
      return new ItemProductDetailsPickOffersBinding((CardView) rootView, llChooseNewProduct,
          llChooseOtherProducts, llChooseResealedProduct, llSearchInCategory, tvBuybackAvailable,
          tvChooseNewProductPrice, tvChooseOtherProductsPrice, tvChooseResealedProductPrice,
          tvOtherProductsOffers, tvOtherProductsSoldByVendor, tvResealedProductLabel,
          tvSearchInCategory);
    }
    // Resolves the int id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
