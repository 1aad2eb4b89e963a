/*
 * Builds the product-line lists and vendor carts for delivery option screens from a
 * CheckoutBundle. For ELECTRONIC, the lines of all vendor carts are merged with their service
 * lines, and one placeholder cart marks that this list is non-empty. For other types, each cart is
 * split into one copy per vendor, and a copy is kept only if it has lines for that type.
 * getAllEmagProductsImages takes the first isEmag cart from that result and builds its lines.
 */
package ro.calmero.android.views.checkout.delivery.options.util

import ro.calmero.android.cleancode.cart.domain.utils.getAllLinesSinglesWithBundles
import ro.calmero.android.cleancode.cart.domain.utils.getAllServicesLines
import ro.calmero.android.cleancode.cart.domain.utils.isEmag
import ro.calmero.android.holders.VendorCart
import ro.calmero.android.utils.objects.CheckoutBundle
import ro.calmero.android.views.checkout.delivery.model.LineSingleBundleInfo
import ro.calmero.android.views.checkout.delivery.model.VendorDeliveryOptionsModel

fun createVendorDeliveryOptionsData(vendorCart: VendorCart?, deliveryType: VendorDeliveryOptionsModel.DeliveryOptionsViewType
): List<LineSingleBundleInfo>? {
    // apply appends service lines to the list that getAllLinesSinglesWithBundles returned, which
    // therefore has to be mutable. A null cart or a null list gives null.
    return vendorCart?.getAllLinesSinglesWithBundles(deliveryType)?.apply {
        if (deliveryType == VendorDeliveryOptionsModel.DeliveryOptionsViewType.ELECTRONIC)
            addAll(vendorCart.getAllServicesLines())
    }
}

fun createVendorDeliveryOptionsDataForElectronic(checkoutBundle: CheckoutBundle): List<LineSingleBundleInfo> {
    return ArrayList<LineSingleBundleInfo>().apply {
        // If the cart data or its vendorCart list is null, the result is an empty list.
        checkoutBundle.mCartData?.vendorCart?.forEach { vendorCart ->
            vendorCart.getAllLinesSinglesWithBundles(VendorDeliveryOptionsModel.DeliveryOptionsViewType.ELECTRONIC)?.apply {
                this.addAll(vendorCart.getAllServicesLines())
            }
                ?.takeIf { it.isNotEmpty() }
                ?.let { addAll(it) }
        }
    }
}

/**
 * the data is grouped by vendor and each vendorCart can contain multiple vendors
 */
fun getValidVendorCartForDeliveryOptionsData(
    checkoutBundle: CheckoutBundle,
    deliveryType: VendorDeliveryOptionsModel.DeliveryOptionsViewType
): List<VendorCart> {
    return ArrayList<VendorCart>().apply {
        if (deliveryType == VendorDeliveryOptionsModel.DeliveryOptionsViewType.ELECTRONIC) {
            addAll(getValidVendorCartForElectronic(checkoutBundle))
        } else
            checkoutBundle.mCartData?.vendorCart?.forEach { vendorCart ->
                vendorCart.vendorLines?.filter { it.vendor != null }
                    ?.groupBy { it.vendor }
                    ?.mapNotNull {
                        // Lines with a null vendor were filtered out above. Each copy keeps the
                        // cart's other fields but takes the vendor's id, its display name (empty
                        // if missing) and only that vendor's lines.
                        it.key?.let { vendor ->
                            vendorCart.copy(
                                id = vendor.id,
                                name = vendor.name?.display ?: "",
                                vendorLines = it.value
                            )
                        }
                    }
                    ?.forEach { cart ->
                        if (!cart.getAllLinesSinglesWithBundles(deliveryType).isNullOrEmpty()) {
                            this.add(cart)
                        }
                    }
            }
    }
}

fun getValidVendorCartForElectronic(checkoutBundle: CheckoutBundle): List<VendorCart> {
    return ArrayList<VendorCart>().apply {
        // The result holds zero or one cart.
        if (createVendorDeliveryOptionsDataForElectronic(checkoutBundle).isNotEmpty()) {
            // placeholder cart: the id is not important, what is important is size > 0
            add(VendorCart(-1))
        }
    }
}

fun getAllEmagProductsImages(checkoutBundle: CheckoutBundle, deliveryType: VendorDeliveryOptionsModel.DeliveryOptionsViewType): List<LineSingleBundleInfo> {
    // With ELECTRONIC the list holds only the placeholder cart, so the result depends on that
    // cart's own isEmag and lines.
    return getValidVendorCartForDeliveryOptionsData(checkoutBundle, deliveryType)
        .firstOrNull {
            it.isEmag()
        }?.let { vendorCart ->
            createVendorDeliveryOptionsData(vendorCart, deliveryType)
        } ?: arrayListOf()
}
