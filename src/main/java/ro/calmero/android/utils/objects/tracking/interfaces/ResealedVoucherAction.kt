/*
 * Pairs viewing or saving a resealed voucher, from PD or listing, with its prepared VoucherTracker
 * parameter map.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

enum class ResealedVoucherAction(val params: Map<String, String>) {
    VIEW_FROM_PD(VoucherTracker.viewResealedVoucherPDParams),
    VIEW_FROM_LISTING(VoucherTracker.viewResealedVoucherListingParams),
    SAVE_FROM_PD(VoucherTracker.saveResealedVoucherPDParams),
    SAVE_FROM_LISTING(VoucherTracker.saveResealedVoucherListingParams),
}
