/*
 * Binds a recommended-product card layout: inflate creates the view tree, optionally attaches it
 * to a parent and passes the root to bind. bind resolves each required child by id in a fixed
 * order and throws on the first one missing. The finished object keeps final references to the
 * card root, the image and badge views, the price containers and their text parts, and a nested
 * binding for an included block of bundle images. Callers then reach these views through the
 * fields without their own findViewById calls; the object holds no other state.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FLightTextView;
import ro.calmero.android.views.FRegularTextView;

public final class RecommendedProductItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout discountBadge;

  @NonNull
  public final ImageView ibOptions;

  @NonNull
  public final ImageView imgDiscount;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgOnlyGift;

  @NonNull
  public final ImageView imgPromotionBadge;

  @NonNull
  public final ImageView imgRecommandedProduct;

  /**
   * Not a view but a nested binding built from the view found under lay_bundle_products_images, so
   * the included block is reached through this object.
   */
  @NonNull
  public final IncludeBundleProductsImagesBinding layBundleProductsImages;

  /**
   * The new and old price each span a container plus three text views, the Prod, Dec and Currency
   * fields, each resolved by its own id in bind.
   */
  @NonNull
  public final LinearLayout layoutCompletNewPrice;

  @NonNull
  public final FrameLayout layoutCompletOldPrice;

  @NonNull
  public final LinearLayout layoutPrices;

  /**
   * Same CardView as rootView; bind assigns it by cast rather than lookup.
   */
  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final FRegularTextView txtDiscount;

  /**
   * Declared as a plain TextView, unlike the other text fields, so the lookup below only requires
   * that type.
   */
  @NonNull
  public final TextView txtNameRecommendedProduct;

  @NonNull
  public final FRegularTextView txtNewPriceCurrency;

  @NonNull
  public final FRegularTextView txtNewPriceDec;

  @NonNull
  public final FRegularTextView txtNewPriceProd;

  @NonNull
  public final FRegularTextView txtOldPriceCurrency;

  @NonNull
  public final FRegularTextView txtOldPriceDec;

  @NonNull
  public final FRegularTextView txtOldPriceProd;

  @NonNull
  public final FRegularTextView txtPrefix;

  /**
   * The only FLightTextView here; a view of another type under txt_promotion_badge would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final FLightTextView txtPromotionBadge;

  @NonNull
  public final FRegularTextView txtSuffix;

  private RecommendedProductItemBinding(@NonNull CardView rootView,
      @NonNull FrameLayout discountBadge, @NonNull ImageView ibOptions,
      @NonNull ImageView imgDiscount, @NonNull ImageView imgGift, @NonNull ImageView imgOnlyGift,
      @NonNull ImageView imgPromotionBadge, @NonNull ImageView imgRecommandedProduct,
      @NonNull IncludeBundleProductsImagesBinding layBundleProductsImages,
      @NonNull LinearLayout layoutCompletNewPrice, @NonNull FrameLayout layoutCompletOldPrice,
      @NonNull LinearLayout layoutPrices, @NonNull CardView mainLayout,
      @NonNull FRegularTextView txtDiscount, @NonNull TextView txtNameRecommendedProduct,
      @NonNull FRegularTextView txtNewPriceCurrency, @NonNull FRegularTextView txtNewPriceDec,
      @NonNull FRegularTextView txtNewPriceProd, @NonNull FRegularTextView txtOldPriceCurrency,
      @NonNull FRegularTextView txtOldPriceDec, @NonNull FRegularTextView txtOldPriceProd,
      @NonNull FRegularTextView txtPrefix, @NonNull FLightTextView txtPromotionBadge,
      @NonNull FRegularTextView txtSuffix) {
    this.rootView = rootView;
    this.discountBadge = discountBadge;
    this.ibOptions = ibOptions;
    this.imgDiscount = imgDiscount;
    this.imgGift = imgGift;
    this.imgOnlyGift = imgOnlyGift;
    this.imgPromotionBadge = imgPromotionBadge;
    this.imgRecommandedProduct = imgRecommandedProduct;
    this.layBundleProductsImages = layBundleProductsImages;
    this.layoutCompletNewPrice = layoutCompletNewPrice;
    this.layoutCompletOldPrice = layoutCompletOldPrice;
    this.layoutPrices = layoutPrices;
    this.mainLayout = mainLayout;
    this.txtDiscount = txtDiscount;
    this.txtNameRecommendedProduct = txtNameRecommendedProduct;
    this.txtNewPriceCurrency = txtNewPriceCurrency;
    this.txtNewPriceDec = txtNewPriceDec;
    this.txtNewPriceProd = txtNewPriceProd;
    this.txtOldPriceCurrency = txtOldPriceCurrency;
    this.txtOldPriceDec = txtOldPriceDec;
    this.txtOldPriceProd = txtOldPriceProd;
    this.txtPrefix = txtPrefix;
    this.txtPromotionBadge = txtPromotionBadge;
    this.txtSuffix = txtSuffix;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so the root's
    // layout attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is added below only on request; parent, if given,
    // still shapes the layout parameters.
    View root = inflater.inflate(R.layout.recommended_product_item, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedProductItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched; it is set before each lookup so the error path below can name
    // the view that was not found.
    int id;
    // Lookups run in the order of the constructor parameters; the first miss breaks out of the
    // block, skipping every later lookup and the constructor call.
    missingId: {
      id = R.id.discount_badge;
      // findChildViewById searches below the root and returns null when the id is absent; the
      // result is cast to the declared type, so a view of the wrong class throws
      // ClassCastException instead of reaching the null check.
      FrameLayout discountBadge = ViewBindings.findChildViewById(rootView, id);
      if (discountBadge == null) {
        break missingId;
      }

      id = R.id.ib_options;
      ImageView ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      id = R.id.img_discount;
      ImageView imgDiscount = ViewBindings.findChildViewById(rootView, id);
      if (imgDiscount == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_only_gift;
      ImageView imgOnlyGift = ViewBindings.findChildViewById(rootView, id);
      if (imgOnlyGift == null) {
        break missingId;
      }

      id = R.id.img_promotion_badge;
      ImageView imgPromotionBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotionBadge == null) {
        break missingId;
      }

      id = R.id.img_recommanded_product;
      ImageView imgRecommandedProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommandedProduct == null) {
        break missingId;
      }

      id = R.id.lay_bundle_products_images;
      // Fetched as a plain View and handed to IncludeBundleProductsImagesBinding.bind next; any
      // exception that call throws passes straight out of this method.
      View layBundleProductsImages = ViewBindings.findChildViewById(rootView, id);
      if (layBundleProductsImages == null) {
        break missingId;
      }
      IncludeBundleProductsImagesBinding binding_layBundleProductsImages = IncludeBundleProductsImagesBinding.bind(layBundleProductsImages);

      id = R.id.layout_complet_new_price;
      LinearLayout layoutCompletNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompletNewPrice == null) {
        break missingId;
      }

      id = R.id.layout_complet_old_price;
      FrameLayout layoutCompletOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompletOldPrice == null) {
        break missingId;
      }

      id = R.id.layout_prices;
      LinearLayout layoutPrices = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrices == null) {
        break missingId;
      }

      // The lookups search only below the root, so the card itself is taken by cast; a root that
      // is not a CardView throws ClassCastException.
      CardView mainLayout = (CardView) rootView;

      id = R.id.txt_discount;
      FRegularTextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_name_recommended_product;
      TextView txtNameRecommendedProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtNameRecommendedProduct == null) {
        break missingId;
      }

      id = R.id.txt_new_price_currency;
      FRegularTextView txtNewPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPriceCurrency == null) {
        break missingId;
      }

      id = R.id.txt_new_price_dec;
      FRegularTextView txtNewPriceDec = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPriceDec == null) {
        break missingId;
      }

      id = R.id.txt_new_price_prod;
      FRegularTextView txtNewPriceProd = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPriceProd == null) {
        break missingId;
      }

      id = R.id.txt_old_price_currency;
      FRegularTextView txtOldPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPriceCurrency == null) {
        break missingId;
      }

      id = R.id.txt_old_price_dec;
      FRegularTextView txtOldPriceDec = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPriceDec == null) {
        break missingId;
      }

      id = R.id.txt_old_price_prod;
      FRegularTextView txtOldPriceProd = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPriceProd == null) {
        break missingId;
      }

      id = R.id.txt_prefix;
      FRegularTextView txtPrefix = ViewBindings.findChildViewById(rootView, id);
      if (txtPrefix == null) {
        break missingId;
      }

      id = R.id.txt_promotion_badge;
      FLightTextView txtPromotionBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotionBadge == null) {
        break missingId;
      }

      id = R.id.txt_suffix;
      FRegularTextView txtSuffix = ViewBindings.findChildViewById(rootView, id);
      if (txtSuffix == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; rootView and mainLayout passed here
      // are the same object.
      return new RecommendedProductItemBinding((CardView) rootView, discountBadge, ibOptions,
          imgDiscount, imgGift, imgOnlyGift, imgPromotionBadge, imgRecommandedProduct,
          binding_layBundleProductsImages, layoutCompletNewPrice, layoutCompletOldPrice, layoutPrices,
          mainLayout, txtDiscount, txtNameRecommendedProduct, txtNewPriceCurrency, txtNewPriceDec,
          txtNewPriceProd, txtOldPriceCurrency, txtOldPriceDec, txtOldPriceProd, txtPrefix,
          txtPromotionBadge, txtSuffix);
    }
    // For example, if img_gift is missing, id still holds R.id.img_gift and the message ends in
    // id/img_gift, in the package:type/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
