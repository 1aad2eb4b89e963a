/*
 * Wraps cart data with optional saved defaults and derives checkout preselections from them:
 * delivery type, pickup point, payment method, billing data and location. Each getter checks a
 * default against what the current cart allows and falls back to null, or to courier delivery,
 * when it is missing or unusable.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode._common.extensions.hasOnlyElectronicDelivery
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.checkout_new.data.model.CartDefaultsData
import ro.calmero.android.cleancode.checkout_new.presentation.billing.CheckoutBillingData
import ro.calmero.android.cleancode.checkout_new.util.addServiceLines
import ro.calmero.android.cleancode.delivery_v2._location.domain.model.Location
import ro.calmero.android.holders.PickupPoint

/**
 * Domain model wrapping [CartData] together with the cart defaults.
 * Holds cart state and exposes the defaults used to preselect checkout options.
 */
data class CartInfo(
    var cartData: CartData,
    val cartDefaultsData: CartDefaultsData?,
) : Serializable {
    /**
     * Runs addServiceLines at construction so the stored cart matches what updateCart stores.
     */
    init {
        cartData = cartData.addServiceLines()
    }

    fun updateCart(newCartData: CartData) {
        cartData = newCartData.addServiceLines()
    }

    /**
     * Chooses courier unless the cart offers personal pickup, the defaults favour pickup (personal
     * pickup default or last order at a showroom) and a pickup type resolves.
     */
    fun getDefaultDeliveryType(emptyState: DeliveryEmptyState? = null): CheckoutDeliveryItemType {
        val pickupAvailable = cartData.deliveryInformation?.personalPickup?.isAvailable.normalize()
        val pickupDefault = cartDefaultsData?.isPersonalPickupDefault.normalize()
            || cartDefaultsData?.isShowroomLastOrder.normalize()
        // The saved pickup point decides the type; without one, or when it maps to no type, the
        // first eligible empty-state type wins in the order Easybox, Showroom, PostalOffice,
        // CourierOffice, so eligibility for Showroom and CourierOffice gives Showroom.
        val pickupType = cartDefaultsData?.deliveryPickupPoint?.let { CheckoutDeliveryItemType.getFromPickupPoint(it) }
            ?: when {
                emptyState?.isEligibleForType(CheckoutDeliveryItemType.Easybox).normalize() -> CheckoutDeliveryItemType.Easybox
                emptyState?.isEligibleForType(CheckoutDeliveryItemType.Showroom).normalize() -> CheckoutDeliveryItemType.Showroom
                emptyState?.isEligibleForType(CheckoutDeliveryItemType.PostalOffice).normalize() -> CheckoutDeliveryItemType.PostalOffice
                emptyState?.isEligibleForType(CheckoutDeliveryItemType.CourierOffice).normalize() -> CheckoutDeliveryItemType.CourierOffice
                else -> null
            }
        return (if (pickupAvailable && pickupDefault) pickupType else null) ?: CheckoutDeliveryItemType.Courier
    }

    /**
     * Returns the default pickup point for preselection, or null when there is none,
     * when the default delivery type is courier or when the pickup point is not active.
     */
    fun getDefaultPickupForPreselection(): PickupPoint? {
        val pickupPoint = cartDefaultsData?.deliveryPickupPoint ?: return null
        // With no empty state passed, the type comes from this pickup point alone, so courier here
        // means pickup is unavailable or not defaulted, or the point maps to no type.
        if (getDefaultDeliveryType() == CheckoutDeliveryItemType.Courier) return null
        return if (pickupPoint.isActive()) pickupPoint else null
    }

    fun getOnlyElectronicDelivery() = cartData.deliveryInformation?.let {
        it.hasOnlyElectronicDelivery
    }.normalize()

    /**
     * Null when the saved value maps to no type, no listed method matches it, or the match is
     * unavailable.
     */
    fun getDefaultPaymentMethod(paymentMethods: List<CheckoutPaymentMethod>) =
        CheckoutPaymentType.fromApiValue(cartDefaultsData?.paymentMethod)
            ?.let { type -> paymentMethods.findByType(type) }
            ?.takeIf { paymentMethod -> paymentMethod.isAvailable }

    fun getDefaultBillingData(): CheckoutBillingData? {
        val address = cartDefaultsData?.billingAddress
        val company = cartDefaultsData?.billingCompany
        val invoiceType = cartDefaultsData?.invoiceType
        // A cart without billing information does not block the defaults.
        val isAvailable = cartData.billingInformation?.isAvailable() ?: true
        // Invoice type pj keeps only the company, pf only the address, and any other value or null
        // keeps both; the result is dropped unless valid and billing is available.
        return when (invoiceType) {
            "pj" -> CheckoutBillingData(company = company)
            "pf" -> CheckoutBillingData(address = address)
            else -> CheckoutBillingData(address = address, company = company)
        }.takeIf { it.isValid && isAvailable }
    }

    fun getDefaultLocation(): Location? {
        val pickupLocality = cartDefaultsData?.deliveryPickupPoint?.locality
        val pickupRegion = cartDefaultsData?.deliveryPickupPoint?.region
        val addressLocality = cartDefaultsData?.deliveryAddress?.locality
        val addressRegion = cartDefaultsData?.deliveryAddress?.region
        // Each source needs both locality and region, so a pickup point with a locality but no
        // region falls through to the delivery address.
        return when {
            pickupLocality != null && pickupRegion != null -> Location(pickupLocality, pickupRegion)
            addressLocality != null && addressRegion != null -> Location(addressLocality, addressRegion)
            else -> null
        }
    }
}
