/*
 * Carries a product and its displayed offer between screens through a Bundle. toBundle writes each
 * under its own key and fromBundle reads them back.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view

import android.os.Bundle

import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product

data class ArgsReserveInShowroom(
    val product: Product? = null,
    val displayOffer: Offer? = null,
) {

    companion object {
        private const val keyProduct = "keyProduct"
        private const val keyDisplayOffer = "keyDisplayOffer"
        /**
         * A null bundle returns both fields as null. Each value is cast on its own, so one bad
         * entry leaves the other intact.
         */
        fun fromBundle(bundle: Bundle?): ArgsReserveInShowroom {
            bundle?.let {
                return ArgsReserveInShowroom(
                    product = bundle.getSerializable(keyProduct) as? Product,
                    displayOffer = bundle.getSerializable(keyDisplayOffer) as? Offer
                )
            } ?: return ArgsReserveInShowroom()
        }
    }

    fun toBundle(): Bundle =
        Bundle().also {
            it.putSerializable(keyProduct, product)
            it.putSerializable(keyDisplayOffer, displayOffer)
        }
}
