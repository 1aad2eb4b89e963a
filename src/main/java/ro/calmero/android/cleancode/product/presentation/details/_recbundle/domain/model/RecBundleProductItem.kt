/*
 * Groups chosen bundle items with tracking data and derives pnks, numeric ids and a ref code.
 */
package ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model

import java.io.Serializable

data class RecBundleProductItem(
    val products: List<RecBundleItem>,
    val recId: String,
    val provider: String,
    val trackingAlias: String,
    val productRefCode: String? = null
) : Serializable {
    fun getPnks() = products.map { it.productPnk }
    /**
     * toInt throws if any productId is not a valid integer.
     */
    fun getIds() = products.map { it.productId.toInt() }
    /**
     * An explicit productRefCode wins. Otherwise the last selected item's code is used, and if
     * there is none, an empty string.
     */
    val refCode get() = productRefCode ?: products.lastOrNull { it.isSelected }?.productRefCode ?: ""
}
