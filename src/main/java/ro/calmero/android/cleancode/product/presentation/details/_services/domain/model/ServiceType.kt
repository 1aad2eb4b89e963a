/*
 * Lists the three kinds of product service, each carrying its two icons, whether it needs form
 * data, and optional disclaimer and deductible links. fromService picks the kind from a group's
 * type string.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.domain.model

import java.io.Serializable

import ro.calmero.android.R
import ro.calmero.android.holders.ServiceItemsGroup

enum class ServiceType(
    val drawableResId: Int,
    val needsFormData: Boolean,
    val disclaimerLink1: String? = null,
    val disclaimerLink2: String? = null,
    val deductibleLink: String? = null,
    val drawableResIdModal: Int
) : Serializable {
    ProtectPlus(
        R.drawable.ic_protect_plus,
        true,
        "https://cdn.shop.example/static-upload/ipid-protect.pdf",
        "https://cdn.shop.example/static-upload/presentation-letter-protect.pdf",
        "https://www.shop.example/help/protect-plus-insurance/",
        R.drawable.ic_protect_plus_no_bkg
    ),
    PlusWarranty(R.drawable.ic_warranty, false, drawableResIdModal = R.drawable.ic_extra_warranty_no_bkg),
    ServiceExpress(R.drawable.ic_extra_service, false, drawableResIdModal = R.drawable.ic_service_express_no_bkg);

    val isProtectPlus get() = this == ProtectPlus

    /**
     * Both links must be non-null and non-empty; only ProtectPlus sets them, so it alone reports a
     * disclaimer.
     */
    val hasDisclaimer get() = !disclaimerLink1.isNullOrEmpty() && !disclaimerLink2.isNullOrEmpty()

    companion object {
        // Any value other than the two matched strings falls back to ProtectPlus, e.g.
        // "service_express" gives ServiceExpress but "xyz" gives ProtectPlus.
        fun fromService(item: ServiceItemsGroup): ServiceType {
            return when (item.type) {
                "extra_warranty" -> PlusWarranty
                "service_express" -> ServiceExpress
                else -> ProtectPlus
            }
        }
    }
}
