package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.line;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ro.calmero.android.cleancode.cart.presentation.model.DisplayableProduct;
import ro.calmero.android.holders.VendorLine;

/**
 * Item holder for one product row of a vendor line (a plain product, a bundle primary or a bundle
 * helper). The favourite action is off for lines with a contextual error.
 */
public class CartProductItemHolder extends CartVendorLineItemHolder<DisplayableProduct> {

  private final boolean mFavoriteActionEnabled;

  public CartProductItemHolder(@NonNull DisplayableProduct product, boolean favoriteActionEnabled,
      @PositionInCartLine int positionInCartLine) {
    super(product, RecyclerView.NO_ID, positionInCartLine);
    this.mFavoriteActionEnabled = favoriteActionEnabled;
  }

  public CartProductItemHolder(@NonNull DisplayableProduct product) {
    super(product, RecyclerView.NO_ID);
    this.mFavoriteActionEnabled = true;
  }

  public boolean isFavoriteActionEnabled() {
    return mFavoriteActionEnabled;
  }

  @NonNull
  @Override
  public VendorLine getVendorLine() {
    return getItem().getVendorLine();
  }

  @Override
  public String getCurrency() {
    return getItem().getCurrency();
  }

  @Override
  public int getItemViewType() {
    return CartProductViewHolder.VIEW_TYPE;
  }
}
