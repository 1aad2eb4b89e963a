/*
 * Binds the footer and framing of one cart row inside a vendor line. Each bind does two things:
 * the quantity and price footer is filled only when the item holder says it is shown, and the
 * separator margins and background are chosen from the row's position in the line. The constructor
 * looks up the views once, builds the quantity adapter once and makes the quantity text open a
 * dropdown. Picking a value writes it into the bound holder's selected quantity, then reports a
 * click id, so the handler reads the choice from the holder. The adapter and popup size are shared
 * by every popup this row opens.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.line;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import com.squareup.phrase.Phrase;

import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.cart.domain.utils.CartExtensionsKt;
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.ConstantsKt;
import ro.calmero.android.holders.Price;
import ro.calmero.android.holders.VendorLine;
import ro.calmero.android.utils.PricesUtils;
import ro.calmero.android.utils.ProductUtils;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.ViewUtils;
import ro.calmero.android.utils.objects.ItemAdapter;

/**
 * T is bounded to CartVendorLineItemHolder because footer visibility, position and the selected
 * quantity are all read from or written to the bound holder.
 */
abstract class CartVendorLineFooterViewHolder<T extends CartVendorLineItemHolder> extends ItemAdapter.ItemViewHolder<T> {

  /**
   * Shown or hidden as a whole by bindFooter, so quantity and prices appear together or not at
   * all.
   */
  private View vFooterContainer;

  private TextView tvQuantity;
  private TextView tvNewPrice;
  private TextView tvOldPrice;

  /**
   * Built once in the constructor and reused by every popup opened from this row, along with the
   * two pixel sizes below.
   */
  private ListAdapter mQuantityAdapter;
  private int mPopupWindowWidth;
  private int mPopupWindowHeight;


  CartVendorLineFooterViewHolder(View itemView) {
    super(itemView);

    // Must run before the click listener is set, since tvQuantity is still null until the views
    // are looked up.
    initViews(itemView);

    // Done once per view holder rather than on each bind, because the adapter and sizes do not
    // depend on the bound item.
    setUpQuantityAdapter();

    tvQuantity.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showQuantitySelector(view);
      }
    });
  }

  private void initViews(View itemView) {
    vFooterContainer = itemView.findViewById(R.id.footer_view);
    tvQuantity = itemView.findViewById(R.id.tv_item_cart_line_quantity);
    tvNewPrice = itemView.findViewById(R.id.tv_item_cart_line_new_price);
    tvOldPrice = itemView.findViewById(R.id.tv_item_cart_line_old_price);
  }

  @Override
  protected void onBindItemView(T itemHolder, List<Object> payloads) {
    super.onBindItemView(itemHolder, payloads);
    // The vendor line comes from the parameter, but bindFooter also asks getItemHolder() whether
    // the footer shows.
    bindFooter(itemHolder.getVendorLine());

    int positionInCartLine = itemHolder.getPositionInCartLine();

    // Both steps switch on the same position value, so margins and background always agree; for
    // example, FIRST gets a top margin only and a top-shadow background.
    setVerticalSeparatorMargin(positionInCartLine);
    changeBackground(positionInCartLine);
  }

  private void setUpQuantityAdapter() {
    Resources resources = itemView.getResources();
    mPopupWindowWidth = resources.getDimensionPixelSize(R.dimen.cart_numbers_dropdow_width);
    mPopupWindowHeight = resources.getDimensionPixelSize(R.dimen.cart_numbers_dropdow_height);

    // The dropdown lists this array, and the click handler casts each picked item back to Integer,
    // so the array must hold Integer values.
    mQuantityAdapter = new ArrayAdapter<>(itemView.getContext(), R.layout.item_popup_quantity,
        R.id.tv_popup_quantity,
        Utils.buildQuantitiesIntegerArray(50));
  }

  /***
   * Show dropdown with quantity numbers
   */
  protected void showQuantitySelector(View anchor) {
    // A fresh popup is created on each tap; only the adapter and its width and height carry over
    // between taps.
    final ListPopupWindow popupWindow =
        new ListPopupWindow(itemView.getContext());
    popupWindow.setAnchorView(anchor);
    popupWindow.setAdapter(mQuantityAdapter);
    popupWindow.setWidth(mPopupWindowWidth);
    popupWindow.setHeight(mPopupWindowHeight);
    popupWindow.setModal(true);
    // Shifts the popup right by a third of the anchor's width; a 90 px wide quantity text gives a
    // 30 px offset.
    popupWindow.setHorizontalOffset(anchor.getWidth() / 3);
    popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the same adapter that fills the popup, so it maps straight back to
        // the listed quantity.
        getItemHolder().setSelectedVendorLineQuantity((Integer) mQuantityAdapter.getItem(position));
        // The selected quantity is stored on the item holder before the click is reported, so
        // whoever handles the click can read it.
        notifyItemClicked(ConstantsKt.CLICK_ID_SELECT_VENDOR_LINE_QUANTITY);
        // Dismissed only after the click is reported, once the choice is already stored.
        popupWindow.dismiss();
      }
    });
    popupWindow.show();
  }

  /**
   * Dimensions are read in pixels and truncated to int; a position outside the four cases leaves
   * the previous margins in place on a recycled view.
   */
  private void setVerticalSeparatorMargin(int positionInCartLine) {
    Context context = itemView.getContext();
    int separatorTopMargin = (int) context.getResources()
        .getDimension(R.dimen.cart_item_vertical_separator_margin_top);
    int separatorBottomMargin = (int) context.getResources()
        .getDimension(R.dimen.cart_item_vertical_separator_margin_bottom);
    View separatorView = itemView.findViewById(R.id.separator_vertical);
    // The cast assumes the separator's parent is a RelativeLayout; any other parent throws
    // ClassCastException here.
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) separatorView.getLayoutParams();

    switch (positionInCartLine) {
      case CartVendorLineItemHolder.FIRST:
        layoutParams.setMargins(0, separatorTopMargin, 0, 0);
        break;
      case CartVendorLineItemHolder.SINGLE:
        layoutParams.setMargins(0, separatorTopMargin, 0, separatorBottomMargin);
        break;
      case CartVendorLineItemHolder.LAST:
        layoutParams.setMargins(0, 0, 0, separatorBottomMargin);
        break;
      case CartVendorLineItemHolder.MIDDLE:
        layoutParams.setMargins(0, 0, 0, 0);
        break;
    }

    // Setting the params again makes the view lay out with the changed margins.
    separatorView.setLayoutParams(layoutParams);
  }

  /**
   * Picks a shadowed drawable for rows at an edge of the line and plain white for MIDDLE; with no
   * default case, any other value keeps the old background.
   */
  private void changeBackground(int positionInCartLine) {
    switch (positionInCartLine) {
      case CartVendorLineItemHolder.FIRST:
        ViewUtils.setBackgroundWithRetainedPadding(itemView, R.drawable.bk_white_with_shadow_top);
        break;
      case CartVendorLineItemHolder.SINGLE:
        ViewUtils.setBackgroundWithRetainedPadding(itemView, R.drawable.bk_white_with_shadow_top_bottom);
        break;
      case CartVendorLineItemHolder.LAST:
        ViewUtils.setBackgroundWithRetainedPadding(itemView, R.drawable.bk_cart_item_last);
        break;
      case CartVendorLineItemHolder.MIDDLE:
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), android.R.color.white));
        break;
    }
  }

  private void bindFooter(VendorLine vendorLine) {
    // True only for SINGLE or LAST rows, so each vendor line shows its quantity and prices once,
    // on its closing row.
    if (getItemHolder().showVendorLineFooter()) {
      Context context = itemView.getContext();

      bindFooterQuantity(context, vendorLine);
      bindFooterPrice(context, vendorLine);

      vFooterContainer.setVisibility(View.VISIBLE);
    }
    else {
      // Only visibility changes here; the texts keep whatever the last shown footer put in them.
      vFooterContainer.setVisibility(View.GONE);
    }
  }

  private void bindFooterQuantity(Context context, VendorLine vendorLine) {
    // Phrase fills the "buc" key of the quantity format string with the vendor line's quantity.
    CharSequence formattedQuantity = Phrase.from(context, R.string.cart_quantity_format)
        .put("buc", vendorLine.getQuantity())
        .format();
    tvQuantity.setText(formattedQuantity.toString());

    // When the primary product, with bundles taken into account, blocks quantity changes, the text
    // is disabled, so its click no longer opens the dropdown.
    boolean blockQuantity = CartExtensionsKt.getPrimaryProductConsideringBundle(vendorLine)
        .getBlockQuantity();
    tvQuantity.setEnabled(!blockQuantity);
  }

  private void bindFooterPrice(Context context, VendorLine vendorLine) {
    // The currency comes from the holder as a CartCurrencyItem and is resolved to a non-null name
    // for display.
    String currency = PricesUtils.getNonNullCurrencyName(
        context, getItemHolder().getCurrency());
    Price price = vendorLine.getPricingInfo();
    SpannableString newPriceWithCurrency = null;
    SpannableString oldPriceWithCurrency = null;
    // With no pricing info, both texts are set to null: the old price is hidden and the new price
    // is left empty.
    if (price != null) {
      if (ProductUtils.hasPositiveDiscountPercentual(price)) {
        oldPriceWithCurrency = PricesUtils.buildSpannableStringPrice(price.getInitial(), currency, true);
      }
      newPriceWithCurrency = PricesUtils.buildSpannableStringPrice(
          price.getCurrent(), currency, false);
    }

    // The old price is shown only when the discount check finds a positive discount.
    tvOldPrice.setText(oldPriceWithCurrency);
    tvOldPrice.setVisibility(oldPriceWithCurrency != null ? View.VISIBLE : View.GONE);

    // The new price view stays visible whatever its value; only the old price toggles.
    tvNewPrice.setText(newPriceWithCurrency);
  }
}
