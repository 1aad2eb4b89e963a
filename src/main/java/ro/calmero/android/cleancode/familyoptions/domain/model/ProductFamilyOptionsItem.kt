/*
 * Builds selectable option items from the products listed under a product's family
 * characteristics, one item per characteristic product. Since the constructor is private,
 * createAll in the companion is the only way to make items. It picks the characteristics, flattens
 * their products, and sets each item's favorite, disabled, ordering and exclusive-offer fields
 * from the flow, the favorites collection and the user's subscription.
 */
package ro.calmero.android.cleancode.familyoptions.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode._common.extensions.hasFamilyOptionAndIsNotResealed
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.familyoptions.util.mapToProduct
import ro.calmero.android.holders.User
import ro.calmero.android.holders.Price
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.product.characteristic.Characteristic
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct

/**
 * isChecked starts false and is the only field that can change after creation. createAll sets
 * every other flag.
 */
data class ProductFamilyOptionsItem private constructor(
    var isChecked: Boolean = false,
    val isFavorite: Boolean = false,
    val shouldBeDisabled: Boolean = true,
    val mayBeOrdered: Boolean = true,

    val label: String?,
    val availability: String?,
    val characteristicProduct: CharacteristicProduct,
    val flow: ProductFamilyFlow,
    val liteProduct: Product,
    val price: Price?,
    val displayGeniusExclusiveBadge: Boolean = false,
    val geniusExclusiveButtonText: String? = null,
    val geniusExclusiveButtonUrl: String? = null,
    val allowATCAction: Boolean = true,
) : Serializable {

    companion object {

        fun createAll(
            product: Product,
            flow: ProductFamilyFlow,
            favoritesPnk: Collection<String> = emptyList(),
            characteristic: Characteristic? = null,
            user: User? = null,

            ): List<ProductFamilyOptionsItem>? {

            // A product that fails the family-option check gets an empty list, while a missing
            // family or characteristics list gets null below.
            if (!product.hasFamilyOptionAndIsNotResealed()) return listOf()

            val originList = product.family?.characteristics

            // A null originList skips the safe call, so the elvis makes createAll return null.
            val characteristics = originList
                ?.findCharacteristics(characteristic)
                ?: return null

            // Null characteristics and null product lists add nothing. For example, two
            // characteristics with three and two products give five items, in that order.
            val characteristicProducts = characteristics
                .flatMap { it?._products ?: emptyList() }
                .map {
                    // A product that may not be ordered is disabled only in the cart flow and
                    // stays enabled in other flows. A null user fails the isActive != true check,
                    // so an exclusive product keeps its button text and URL.
                    ProductFamilyOptionsItem(
                        isFavorite = favoritesPnk.contains(it.partNumberKey),
                        mayBeOrdered = it.isMayBeOrdered,
                        shouldBeDisabled = flow.isCart() && !it.isMayBeOrdered,
                        label = it.label,
                        availability = it.status,
                        characteristicProduct = it,
                        flow = flow,
                        liteProduct = it.mapToProduct(),
                        price = it.price,
                        displayGeniusExclusiveBadge = it.isGeniusExclusive,
                        // trial texts when the user can get a trial; shown only for genius exclusive
                        // products while the user has no active subscription
                        geniusExclusiveButtonText = (if (user?.subscription?.canGetTrial.normalize())
                            it.geniusExclusive?.buttonTrialText
                        else
                            it.geniusExclusive?.buttonText)
                            .takeIf { _ -> it.isGeniusExclusive && user?.subscription?.isActive != true },
                        geniusExclusiveButtonUrl = (if (user?.subscription?.canGetTrial.normalize())
                            it.geniusExclusive?.buttonTrialUrl
                        else
                            it.geniusExclusive?.buttonUrl)
                            .takeIf { _ -> it.isGeniusExclusive && user?.subscription?.isActive != true },

                        allowATCAction = !it.isGeniusExclusive || user?.subscription?.isActive.normalize()
                    )
                }

            return characteristicProducts
        }

        /**
         * A given characteristic replaces the whole list, even if the list does not contain it.
         * With no characteristic, the receiver list comes back as it is.
         */
        private fun List<Characteristic?>.findCharacteristics(characteristic: Characteristic? = null): List<Characteristic?> {
            characteristic?.let {
                return characteristic.let(::listOf) ?: this
            }

            return this
        }
    }
}
