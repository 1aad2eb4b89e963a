/*
 * Maps each product of an Order to a model of its pnk, offer id and image, replacing null fields
 * with empty strings; a null product list yields an empty list.
 */
package ro.calmero.android.cleancode.orders.domain

import ro.calmero.android.cleancode.orders.data.response.Order

data class OrderProductDomainModel(
        val pnk: String,
        val offerId: String,
        val image: String
) {

    companion object {

        fun create(order: Order): List<OrderProductDomainModel> {
            return order.products?.map {
                OrderProductDomainModel(it.pnk ?: "",
                        it.offerId ?: "",
                        it.image ?: "")
            } ?: emptyList()
        }
    }
}
