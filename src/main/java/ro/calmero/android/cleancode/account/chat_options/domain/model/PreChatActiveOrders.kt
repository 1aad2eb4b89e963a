/*
 * Builds the active-orders item for the pre-chat options from PreChatOptionsData. It merges each
 * order's suborder products into one flat list and hands per-order mapping to PreChatOrder.create.
 * It yields null when data, orders or items are null or empty.
 */
package ro.calmero.android.cleancode.account.chat_options.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode.account.chat_options.data.model.PreChatOptionsData
import ro.calmero.android.cleancode.account.chat_options.data.model.PreChatOrderProductEntity
import ro.calmero.android.cleancode.account.domain.model.DisplayableAccountItem

data class PreChatActiveOrders(
    val orders: List<PreChatOrder>,
    val viewAllUrl: String? = null
) : Serializable, DisplayableAccountItem {
    companion object {
        fun create(data: PreChatOptionsData?): PreChatActiveOrders? {
            data?.orders?.items
                ?.map { order ->
                    val concatProducts = order.suborders?.mapNotNull { suborder ->
                        val products = mutableListOf<PreChatOrderProductEntity>()
                        suborder.products?.let { product ->
                            products.addAll(product)
                        }
                        products
                    }?.flatten() ?: emptyList()

                    val actions = order.actions
                    val generalData = order.generalData

                    PreChatOrder.create(
                        products = concatProducts,
                        generalData = generalData,
                        actions = actions
                    )
                }
                ?.takeIf { it.isNotEmpty() }
                ?.let { orders ->
                    return PreChatActiveOrders(
                        orders = orders,
                        viewAllUrl = data?.orders?.viewAllUrl
                    )
                }

            return null
        }
    }
}
