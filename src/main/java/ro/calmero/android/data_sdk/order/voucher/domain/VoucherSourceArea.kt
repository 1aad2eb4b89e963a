/*
 * Enumerates the areas a voucher can come from, each tied to a string value; fromValue turns a
 * string back into its entry.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

enum class VoucherSourceArea(val value: String) {
    CartProduct("cart_product"),
    SavedVouchers("saved_vouchers"),
    EligibleVouchers("eligible_vouchers"),
    ManualApplyVouchers("manual_apply_vouchers"),
    AccountManuallySaved("account_manually_saved"),
    Checkout("checkout"),
    /**
     * Uses hyphens rather than underscores, so lookups must match exactly.
     */
    MyAccountVouchers("my-account-vouchers"),
    AccountSavedVouchers("account_saved_vouchers"),
    ProductPage("product_page"),
    ResealedWidget("resealed_widget"),
    ResealedListing("resealed_listing"),
    VoucherDetails("voucher_details"),
    AllVouchersWidget("all_vouchers_widget"),
    LabelCampaign("label"),
    AddToCart("add-to-cart");

    companion object {
        fun fromValue(value: String): VoucherSourceArea? {
            // Returns null for unmatched strings, as there is no fallback entry; matching is exact
            // and case-sensitive, so "Checkout" finds nothing.
            return entries.find { it.value == value }
        }
    }
}
