/*
 * Converts a domain inbox event into the model the inbox list binds, copying its ids, converting
 * its attributes, resolving its type string into an InboxEventType and passing its creation time
 * through stripToStartOfDayMillis. The view holders choose a layout from the resolved type, and
 * the model is both a TrackableItem and a DisplayableInboxItem.
 */
package ro.calmero.android.cleancode.customerinbox.presentation.model

import ro.calmero.android.cleancode.customerinbox.presentation.model.InboxEventAttributesUiModel.Companion.toInboxEventsAttributesUiModel
import ro.calmero.android.cleancode.customerinbox.presentation.view.adapter.viewholder.DisplayableInboxItem
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.data_sdk.notification.inbox.domain.InboxEventData
import ro.calmero.android.utils.stripToStartOfDayMillis

data class InboxEventDataUiModel(
    val id: String = "",
    val externalId: String = "",
    val externalGroupId: String = "",
    val attributes: InboxEventAttributesUiModel = InboxEventAttributesUiModel(),
    val type: InboxEventType,
    val createdAt: Long = 0
) : TrackableItem(), DisplayableInboxItem  {
    companion object {
        /**
         * A null or unknown type becomes DEFAULT through fromType, so every mapped event gets a
         * card layout.
         */
        fun InboxEventData.toInboxEventDataUiModel() = InboxEventDataUiModel(
            id = this.id,
            externalId = this.externalId,
            externalGroupId = this.externalGroupId,
            attributes = attributes.toInboxEventsAttributesUiModel(),
            type = InboxEventType.fromType(type),
            createdAt = createdAt.stripToStartOfDayMillis()
        )
    }
}
