/*
 * Maps each voucher placement on the product page to its tracking string.
 */
package ro.calmero.android.cleancode.vouchers.domain.model.details

enum class VoucherTrackingArea(val value: String) {
	PRODUCT_PAGE_PRICE_VOUCHER("product-page-price-voucher"),
	PRODUCT_PAGE_WIDGET_VOUCHER("product-page-widget-voucher"),
	PRODUCT_PAGE_POPUP_VOUCHER("product-page-popup")
}
