/*
 * Builds the product header for an installation service screen: the product name with its brand,
 * and an image URL chosen by ProductImageUtil for the given screen width.
 */
package ro.calmero.android.cleancode.installation_service.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.nameWithBrand
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.holders.Product

data class InstallationServiceItem(
    val productTitle: CharSequence,
    val productImageUrl: String
) : Serializable {
    companion object {
        /**
         * A null best image URL becomes an empty string, so productImageUrl is never null for
         * callers.
         */
        fun create(product: Product, screenWidth: Int): InstallationServiceItem = InstallationServiceItem(
            productTitle = product.nameWithBrand(),
            productImageUrl = ProductImageUtil.getBestImageUrl(
                product,
                ProductImageType.INSTALLATION_SERVICE,
                screenWidth
            ).orEmpty()
        )
    }
}
