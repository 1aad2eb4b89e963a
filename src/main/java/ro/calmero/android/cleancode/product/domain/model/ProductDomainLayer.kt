/*
 * Combines a product with the offer shown for it and the choices made on it: services, gift
 * package, buyback, favourite and cart line. The constructor is private, so callers go through
 * create, which picks the displayed offer and seeds services and gift config from that offer. Most
 * derived properties are getters over displayOffer, so reassigning it changes them on the next
 * read. isValidGeniusEligibility is the exception and is fixed at construction. The service
 * methods change ServiceItemsGroup objects in place rather than replacing the list.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.getDefaultGiftPackageConfig
import ro.calmero.android.cleancode._common.extensions.hasBundle
import ro.calmero.android.cleancode._common.extensions.hasInstallationService
import ro.calmero.android.cleancode._common.extensions.shouldShowBuyback
import ro.calmero.android.cleancode._common.extensions.greaterThan
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.isFamily
import ro.calmero.android.cleancode._common.extensions.isFashion
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.util.ProductViewType
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsBySlotTask
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Resource
import ro.calmero.android.holders.ServiceItemsGroup

data class ProductDomainLayer private constructor(
    val product: Product,
    var displayOffer: Offer,
    var productResource: Resource?,
    var services: List<ServiceItemsGroup>?,
    var selectedGiftPackageConfig: String? = null,
    var isFavourite : Boolean,
    var isBuyBackEnrollmentChecked: Boolean = false,
    var cartLineId: String? = null,
    var isNewUnfairProductsDisplayed: Boolean = false,
    var isResealedBuybackChecked: Boolean = false
): Serializable {

    /**
     * This is computed once when the instance is built, so reassigning displayOffer later does not
     * update it. Missing flags give null, and null != 0 is true.
     */
    val isValidGeniusEligibility = displayOffer.flags?.geniusEligibilityType != 0
    val isResealedOffer get() = displayOffer.flags?.isUsed.normalize()
    val hasPickup get() = displayOffer.flags?.hasPickup.normalize()
    val mayBeOrdered get() = displayOffer.flags?.mayBeOrdered.normalize()

    val isEcreditAvailable: Boolean
        get() {
            return displayOffer.run {
                // All three must hold: ordering is allowed, the ecredit flag is set and the best
                // installment value passes greaterThan(0.0).
                mayBeOrdered && flags?.hasEcredit.normalize()
                        && eCredit?.bestInstallment?.value?.greaterThan(0.0).normalize()
            }
        }

    val isCardCreditAvailable: Boolean
        get() {
            return displayOffer.run {
                mayBeOrdered && cardInstallment?.bestInstallment != null
            }
        }

    val allowFeedback get() = product.flags?.isAllowFeedback.normalize()

    val allowFavorites get() = product.flags?.isAllowFavorites.normalize()

    val allowDeliveryEstimation get() = displayOffer.flags?.hasDeliveryEstimate.normalize()

    val promoPack: String?
        get() {
            // A bundle's first package config wins over any selected gift config.
            return if (displayOffer.hasBundle) {
                displayOffer.bundleFirst?.packageConfig
            } else {
                selectedGiftPackageConfig
            }
        }

    /**
     * This is null rather than "false" when the offer is not resealed.
     */
    val resealedRequestValue: String?
        get() = if (isResealedOffer) {
            "true"
        } else {
            null
        }

    val hasUnfairPrice get() = displayOffer.hasUnfairPrice()

    val hasOnlyInShowroomFlag get() = displayOffer.hasOnlyInShowroomFlag()

    val hasInstallationService get() = displayOffer.hasInstallationService

    val hasBundle get() = displayOffer.hasBundle

    /**
     * Groups are matched by id, and the selected item is copied into the existing group. Groups
     * with no match keep their selection, and incoming groups with no counterpart are not added.
     * The incoming list is adopted as-is only when services is null.
     */
    fun updateServiceSelection(selectedServices: List<ServiceItemsGroup>) {
        services?.let { services ->
            services.forEach { serviceItemGroup ->
                val selectedItemGroup = selectedServices.firstOrNull { it.id == serviceItemGroup.id }
                if (selectedItemGroup != null) {
                    serviceItemGroup.selectedItem = selectedItemGroup.selectedItem
                }
            }
        } ?: run { services = selectedServices }
    }

    fun removeServiceSelection(serviceItemGroup: ServiceItemsGroup) {
        // The first group equal to the argument is cleared. Nothing happens when services is null
        // or nothing matches.
        services?.let { services ->
            services.firstOrNull { it == serviceItemGroup }?.selectedItem = null
        }
    }

    val pageType : GetRecommendationsBySlotTask.PageType get() {
        return if (productResource?.isFamily().normalize()) {
            GetRecommendationsBySlotTask.PageType.family
        } else {
            GetRecommendationsBySlotTask.PageType.product
        }
    }

    val viewType: ProductViewType
        get() {
            return if (product.isFashion()) ProductViewType.fashion
            else ProductViewType.default
        }

    /**
     * && binds tighter than ||. This is true when another offer is displayed and the main offer
     * shows buyback, or when any entry of multipleOffers does. If both offer ids are null, they
     * compare equal.
     */
    val isBuybackAvailableInAllOffers: Boolean
        get() = displayOffer.id != product.offer?.id && product.offer?.shouldShowBuyback.normalize() ||
                product.multipleOffers?.any { it?.shouldShowBuyback.normalize() } == true

    companion object {
        fun create(product: Product,
                   overrideOffer: Offer? = null,
                   overrideServices: List<ServiceItemsGroup>? = null,
                   overrideSelectedGiftPackageConfig: String? = null,
                   overrideBuybackEnrollment: Boolean = false,
                   isNewUnfairProductsDisplayed: Boolean = false,
                   overrideResealedBuybackChecked: Boolean = false) : ProductDomainLayer {
            // The offer falls back from the override to the product's offer, then to a new
            // Offer().
            val offer = overrideOffer ?: product.offer ?: Offer()
            // isFavourite always starts false and cartLineId null. The unfair flag is set only
            // when the offer has an unfair price and the caller passed true.
            return ProductDomainLayer(product, offer,
                product.resource,
                overrideServices ?: offer.servicesList,
                overrideSelectedGiftPackageConfig ?: offer.getDefaultGiftPackageConfig(),
                false,
                overrideBuybackEnrollment,
                null,
                    offer.hasUnfairPrice() && isNewUnfairProductsDisplayed,
                    overrideResealedBuybackChecked)
        }
    }
}
