/*
 * Converts notification entities into domain items in one direction only. The collection overload
 * sends each entity through the single-entity overload and drops null results. Both reverse
 * conversions throw UnsupportedOperationException.
 */
package ro.calmero.android.cleancode.inappnotification.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationEntity
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem

object InAppNotificationsEntityMapper : DataDomainMapper<InAppNotificationEntity, InAppNotificationItem> {
    /**
     * An empty collection gives an empty list, and any null result is left out rather than kept as
     * a gap.
     */
    override fun fromEntity(typeList: Collection<InAppNotificationEntity>): List<InAppNotificationItem> =
        typeList.mapNotNull { fromEntity(it) }

    override fun fromEntity(type: InAppNotificationEntity?): InAppNotificationItem? =
        type?.let { InAppNotificationItem.from(it) }

    /**
     * The return type is Nothing, so every call ends in an exception and items can never be turned
     * back into entities.
     */
    override fun toEntity(typeList: Collection<InAppNotificationItem>): Nothing =
        throw UnsupportedOperationException("Must provide a real implementation.")

    override fun toEntity(type: InAppNotificationItem?): Nothing =
        throw UnsupportedOperationException("Must provide a real implementation.")
}
