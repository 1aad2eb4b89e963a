/*
 * Domain model for one inbox event, built from the SDK's InboxEventData through the companion
 * extension. It is both a TrackableItem and an item the inbox list can display. The conversion
 * keeps the ids, and always yields an attributes object.
 */
package ro.calmero.android.cleancode.customerinbox.domain.model

import ro.calmero.android.cleancode.customerinbox.domain.model.InboxEventAttributesDomainModel.Companion.toInboxEventsAttributesDomainModel
import ro.calmero.android.cleancode.customerinbox.presentation.view.adapter.viewholder.DisplayableInboxItem
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.data_sdk.notification.inbox.domain.InboxEventData
import ro.calmero.android.utils.stripToStartOfDayMillis

/**
 * type and createdAt have no defaults, so they must be passed even when createdAt is null.
 */
data class InboxEventDataDomainModel(
    val id: String? = null,
    val externalId: String? = null,
    val externalGroupId: String? = null,
    val attributes: InboxEventAttributesDomainModel? = null,
    val type: InboxEventType,
    val createdAt: Long?
) : TrackableItem(), DisplayableInboxItem {
    companion object {
        /**
         * Missing source attributes become a model with every field null, not null. An unknown
         * type string falls back to DEFAULT, and createdAt goes through stripToStartOfDayMillis.
         */
        fun InboxEventData.toInboxEventDataDomainModel() =
            InboxEventDataDomainModel(
                id = this.id,
                externalId = this.externalId,
                externalGroupId = this.externalGroupId,
                attributes = this.attributes.toInboxEventsAttributesDomainModel(),
                type = InboxEventType.fromType(this.type),
                createdAt = this.createdAt.stripToStartOfDayMillis()
            )
    }
}
