/*
 * Maps a QrGroup response to a non-null QR item, filling missing fields with empty strings and
 * missing orders with an empty list; the QR code is stored as password.
 */
package ro.calmero.android.cleancode.orders.domain

import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.orders.data.response.QrGroup

data class QRDomainModel(
    val qrTitle: String,
    val easyboxName: String,
    val easyboxAddress: String,
    val password: String,
    val iconBase64: String,
    val ordersIds: List<String>,
    val viewedLocalOrderIds: Set<String>,
    val isNew: Boolean = !viewedLocalOrderIds.containsAll(ordersIds)
    ) : TrackableItem(), OrderDisplayableItem {

    companion object {
        /**
         * isNew stays false only when every order id, including empty ones from null ids, was
         * already viewed; no orders gives false.
         */
        fun create(data: QrGroup, title: String?, viewedLocalOrderIds: Set<String>): QRDomainModel {
            return QRDomainModel(
                title ?: "",
                data.easyboxName ?: "",
                data.easyboxAddress ?: "",
                data.qrCode ?: "",
                data.icon ?: "",
                data.orders?.map { order -> order.orderId ?: "" } ?: emptyList(),
                viewedLocalOrderIds
            )
        }
    }
}
