/*
 * Converts nullable inbox event attributes from the data layer into a UI model without nulls. The
 * event converter fills missing text with empty strings. It maps each delivery entry through the
 * delivery converter, passing the entry's position so that only index 0 keeps the event title and
 * subtitle. Each delivery product becomes a PreChatOrderProduct holding only its image.
 */
package ro.calmero.android.cleancode.customerinbox.presentation.model

import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatOrderProduct
import ro.calmero.android.data_sdk.notification.inbox.domain.InboxDeliveryData
import ro.calmero.android.data_sdk.notification.inbox.domain.InboxDeliveryProduct
import ro.calmero.android.data_sdk.notification.inbox.domain.InboxEventAttributes

data class InboxEventAttributesUiModel(
    val title: String = "",
    val titleColor: String = "",
    val subtitle: String = "",
    val image: String = "",
    val actionLabel: String = "",
    val deeplink: String = "",
    val deliveryData: List<DeliveryDataUiModel> = emptyList()
) {
    companion object {
        /**
         * A null receiver gives empty strings and an empty delivery list, matching the class
         * defaults.
         */
        fun InboxEventAttributes?.toInboxEventsAttributesUiModel(): InboxEventAttributesUiModel {
            val title = this?.title ?: ""
            val titleColor = this?.titleColor ?: ""
            val subtitle = this?.subtitle ?: ""
            val image = this?.image ?: ""
            val actionLabel = this?.actionLabel ?: ""
            val deeplink = this?.deeplink ?: ""

            // Only the first delivery entry carries the event's title and subtitle
            val deliveryData = this?.deliveryData?.mapIndexed { index, inboxDeliveryData ->
                inboxDeliveryData.toDeliveryDataUiModel(index, title, subtitle)
            } ?: emptyList()

            return InboxEventAttributesUiModel(
                title, titleColor, subtitle, image, actionLabel, deeplink, deliveryData
            )
        }

        /**
         * A null receiver gives a default entry whose maxTrackingStatus is 10, not the class
         * default of 0.
         */
        fun InboxDeliveryData?.toDeliveryDataUiModel(
            index: Int,
            title: String,
            subtitle: String
        ): DeliveryDataUiModel {
            // For example, index 1 with title "A" gives an empty title and subtitle, while the
            // tracking values still come from this entry.
            return DeliveryDataUiModel(
                title = if (index == 0) title else "",
                subtitle = if (index == 0) subtitle else "",
                maxTrackingStatus = this?.maxTrackingStatus ?: 10,
                trackingStatus = this?.trackingStatus ?: 0,
                trackingStatusLabel = this?.trackingStatusLabel ?: "",
                products = this?.products?.map { it.toPreChatOrderProduct() } ?: emptyList()
            )
        }
    }
}

/**
 * Only the image is carried over, and the other two PreChatOrderProduct arguments stay null.
 */
fun InboxDeliveryProduct.toPreChatOrderProduct(): PreChatOrderProduct {
    return PreChatOrderProduct(this.image, null, null)
}
