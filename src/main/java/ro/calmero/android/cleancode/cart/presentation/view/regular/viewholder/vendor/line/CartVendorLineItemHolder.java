/*
 * Item holder for one cart row inside a vendor line. It keeps the row's position in that line and
 * the quantity last picked in the dropdown; the footer view holder reads the position and writes
 * the quantity.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.line;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ro.calmero.android.cleancode.cart.presentation.model.CartCurrencyItem;
import ro.calmero.android.cleancode.cart.presentation.model.CartVendorLineItem;
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableItem;
import ro.calmero.android.utils.objects.ItemAdapter;

public abstract class CartVendorLineItemHolder<T extends DisplayableItem> extends
    ItemAdapter.ItemHolder<T> implements CartVendorLineItem, CartCurrencyItem {

  /**
   * Plain int codes compared only with ==, so LAST being 4 rather than 3 changes nothing in this
   * code.
   */
  public static final int MIDDLE = 0;
  public static final int SINGLE = 1;
  public static final int FIRST = 2;
  public static final int LAST = 4;

  /**
   * The selected quantity starts at 1 until the dropdown stores a pick.
   */
  private static final int MIN_QUANTITY = 1;
  private static final int DEFAULT_POSITION_IN_CART_LINE = MIDDLE;

  private int mSelectedVendorLineQuantity = MIN_QUANTITY;

  /**
   * Source retention means the annotation is only checked by lint; any int is accepted at runtime.
   */
  @IntDef(value = {MIDDLE, SINGLE, FIRST, LAST})
  @Retention(RetentionPolicy.SOURCE)
  public @interface PositionInCartLine {}

  @PositionInCartLine
  private int mPositionInCartLine;

  public CartVendorLineItemHolder(@NonNull T object, long id, @PositionInCartLine int positionInCartLine) {
    super(object, id);
    this.mPositionInCartLine = positionInCartLine;
  }

  /**
   * Defaults to MIDDLE, which means no footer, no separator margins and a plain white background.
   */
  public CartVendorLineItemHolder(@NonNull T object, long id) {
    this(object, id, DEFAULT_POSITION_IN_CART_LINE);
  }

  public boolean showVendorLineFooter() {
    // For example, a one-row line (SINGLE) and the closing row of a longer line (LAST) both show
    // the footer.
    return mPositionInCartLine == SINGLE || mPositionInCartLine == LAST;
  }

  @CartVendorLineItemHolder.PositionInCartLine
  public int getPositionInCartLine() {
    return mPositionInCartLine;
  }

  public void setPositionInCartLine(
      @CartVendorLineItemHolder.PositionInCartLine int positionInCartLine) {
    this.mPositionInCartLine = positionInCartLine;
  }

  /**
   * Stored without a range check; values come from the dropdown's quantity list.
   */
  public void setSelectedVendorLineQuantity(int selectedVendorLineQuantity) {
    this.mSelectedVendorLineQuantity = selectedVendorLineQuantity;
  }

  public int getSelectedVendorLineQuantity() {
    return mSelectedVendorLineQuantity;
  }
}
