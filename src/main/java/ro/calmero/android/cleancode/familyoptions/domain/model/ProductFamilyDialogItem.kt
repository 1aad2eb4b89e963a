/*
 * Bundles the option list, flow, title and referer that the family options dialog needs, and is
 * Serializable so it can travel in a Bundle.
 */
package ro.calmero.android.cleancode.familyoptions.domain.model

import java.io.Serializable
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.User
import ro.calmero.android.holders.product.characteristic.Characteristic
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

data class ProductFamilyDialogItem private constructor(
    val productOptionList: List<ProductFamilyOptionsItem>?,
    val flow: ProductFamilyFlow,
    val title: String?,
    val referer: RefererProd?
) : Serializable {

    companion object {
        /**
         * The only way to build an instance. It defaults to the Favorite flow with no favorites.
         * The title falls back from the given characteristic's name to the first characteristic
         * name of the product family, then to an empty string.
         */
        fun create(
            product: Product,
            flow: ProductFamilyFlow = ProductFamilyFlow.Favorite,
            favoritesPnk: Collection<String> = emptyList(),
            characteristic: Characteristic? = null,
            referer: RefererProd? = null,
            user: User? = null
        ) = ProductFamilyDialogItem(
            productOptionList = ProductFamilyOptionsItem.createAll(
                product,
                flow,
                favoritesPnk,
                characteristic,
                user
            ),
            flow = flow,
            title = characteristic?.name ?: product.family?.characteristics?.firstOrNull()?.name
            ?: "",
            referer = referer
        )
    }
}
