/*
 * Carries the product, an optional offer and an optional header referer into the
 * installation-service screen by writing them to an Android Bundle and reading them back under
 * three fixed keys. The literal keys in toBundle must stay equal to the private constants that
 * fromBundle reads, or values written by one side won't be found by the other.
 */
package ro.calmero.android.cleancode.installation_service.presentation

import android.os.Bundle
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

data class InstallationServiceArgs(
    val product: Product,
    val displayOffer: Offer? = null,
    val headerReferer: RefererProd? = null,
) {
    /**
     * A null offer or referer is stored as a null entry, which fromBundle reads back as null.
     */
    fun toBundle() = Bundle().apply {
        putSerializable("keyProduct", product)
        putSerializable("keyDisplayOffer", displayOffer)
        putSerializable("keyHeaderReferer", headerReferer)
    }

    companion object {
        private const val keyProduct = "keyProduct"
        private const val keyDisplayOffer = "keyDisplayOffer"
        private const val keyHeaderReferer = "keyHeaderReferer"

        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle?) = bundle?.run {
            InstallationServiceArgs(
                getSerializable(keyProduct) as Product,
                getSerializable(keyDisplayOffer) as Offer?,
                getSerializable(keyHeaderReferer) as RefererProd?,
            )
        } ?: empty()

        /**
         * Fallback with a default-constructed product and offer and no referer.
         */
        fun empty() = InstallationServiceArgs(
            product = Product(),
            displayOffer = Offer()
        )
    }
}
