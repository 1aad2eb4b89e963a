/*
 * Turns each order of a QR group into its id plus products built by
 * OrderProductDomainModel.create; a null order id becomes an empty string and a null order list an
 * empty result.
 */
package ro.calmero.android.cleancode.orders.domain

import ro.calmero.android.cleancode.orders.data.response.QrGroup

class OrderProductsDomainModel (
        val orderId: String,
        val products: List<OrderProductDomainModel>
) : OrderDisplayableItem {

    companion object {

        fun create(data: QrGroup): List<OrderProductsDomainModel> {
            return data.orders?.map {
                OrderProductsDomainModel(it.orderId ?: "",
                        OrderProductDomainModel.create(it))
            } ?: emptyList()
        }
    }
}
