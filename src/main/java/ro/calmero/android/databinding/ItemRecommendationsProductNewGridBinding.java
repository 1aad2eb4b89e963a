/*
 * Binds the newer product-grid item, whose root is a frame holding a card, to five typed child
 * fields. inflate builds the tree and forwards its root to bind. bind looks each child up under
 * the root in a fixed order and either returns a holder of all of them or throws on the first one
 * that is absent. The fields are final and set once, so a binding stays tied to the tree it was
 * built from.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView;
import ro.calmero.android.cleancode.ui.CheckableImageButton;
import ro.calmero.android.views.ProductIconView;

public final class ItemRecommendationsProductNewGridBinding implements ViewBinding {
  /**
   * Outer frame of the item; here the card is a separate child, unlike the layouts whose card is
   * the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvItemRecommendationProduct;

  @NonNull
  public final CheckableImageButton ibRecommendationsFavorite;

  @NonNull
  public final DiscountGiftBadgesView itemRecommendationDiscountBadge;

  @NonNull
  public final ProductIconView ivRecommendationProductIcon;

  @NonNull
  public final AppCompatTextView tvRecommendationProductName;

  private ItemRecommendationsProductNewGridBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvItemRecommendationProduct,
      @NonNull CheckableImageButton ibRecommendationsFavorite,
      @NonNull DiscountGiftBadgesView itemRecommendationDiscountBadge,
      @NonNull ProductIconView ivRecommendationProductIcon,
      @NonNull AppCompatTextView tvRecommendationProductName) {
    this.rootView = rootView;
    this.cvItemRecommendationProduct = cvItemRecommendationProduct;
    this.ibRecommendationsFavorite = ibRecommendationsFavorite;
    this.itemRecommendationDiscountBadge = itemRecommendationDiscountBadge;
    this.ivRecommendationProductIcon = ivRecommendationProductIcon;
    this.tvRecommendationProductName = tvRecommendationProductName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationsProductNewGridBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params; pass a
    // parent when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationsProductNewGridBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the layout root rather than the
    // parent; the manual addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommendations_product_new_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationsProductNewGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This id comes from ro.calmero.android.R while the rest use hu.emag.android.R; both must name
      // the same views in this layout.
      id = R.id.cvItemRecommendationProduct;
      // findViewById searches the root and every descendant, so the card may sit at any depth
      // below the frame.
      CardView cvItemRecommendationProduct = rootView.findViewById(id);
      if (cvItemRecommendationProduct == null) {
        break missingId;
      }

      // Lookups run in this fixed order, which decides the reported id when several views are
      // missing: with both the badge and the name absent, the message names the badge.
      id = hu.emag.android.R.id.ibRecommendationsFavorite;
      CheckableImageButton ibRecommendationsFavorite = rootView.findViewById(id);
      if (ibRecommendationsFavorite == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.itemRecommendationDiscountBadge;
      DiscountGiftBadgesView itemRecommendationDiscountBadge = rootView.findViewById(id);
      if (itemRecommendationDiscountBadge == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ivRecommendationProductIcon;
      ProductIconView ivRecommendationProductIcon = rootView.findViewById(id);
      if (ivRecommendationProductIcon == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvRecommendationProductName;
      AppCompatTextView tvRecommendationProductName = rootView.findViewById(id);
      if (tvRecommendationProductName == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new ItemRecommendationsProductNewGridBinding((FrameLayout) rootView,
          cvItemRecommendationProduct, ibRecommendationsFavorite, itemRecommendationDiscountBadge,
          ivRecommendationProductIcon, tvRecommendationProductName);
    }
    // getResourceName expands the failing id to a package-qualified name of the form
    // package:id/entry, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
