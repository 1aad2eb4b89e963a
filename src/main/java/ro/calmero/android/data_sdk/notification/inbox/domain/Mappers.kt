package ro.calmero.android.data_sdk.notification.inbox.domain

import ro.calmero.android.data_sdk.notification.inbox.local.data.GetUnreadInboxEventsDataLocalEntity
import ro.calmero.android.data_sdk.notification.inbox.remote.data.GetInboxEventsDataRemoteEntity
import ro.calmero.android.data_sdk.notification.inbox.remote.data.GetUnreadInboxEventsDataRemoteEntity
import ro.calmero.android.data_sdk.notification.inbox.remote.data.InboxDeliveryDataRemoteEntity
import ro.calmero.android.data_sdk.notification.inbox.remote.data.InboxDeliveryProductRemoteEntity
import ro.calmero.android.data_sdk.notification.inbox.remote.data.InboxEventAttributesRemoteEntity
import ro.calmero.android.data_sdk.notification.inbox.remote.data.InboxEventDataRemoteEntity

fun GetInboxEventsDataRemoteEntity.toDomain(): GetInboxEventsData =
    GetInboxEventsData(
        inboxEventData = inboxEventDataRemoteEntities?.map { it.toDomain() } ?: emptyList(),
    )

fun InboxEventDataRemoteEntity.toDomain(): InboxEventData =
    InboxEventData(
        id = id.orEmpty(),
        externalId = externalId.orEmpty(),
        externalGroupId = externalGroupId.orEmpty(),
        appId = appId.orEmpty(),
        customerId = customerId.orEmpty(),
        type = type.orEmpty(),
        attributes = attributes?.toDomain() ?: InboxEventAttributes(),
        startDate = startDate.orEmpty(),
        endDate = endDate.orEmpty(),
        readStatus = readStatus ?: false,
        createdAt = createdAt ?: 0L,
    )

fun InboxEventAttributesRemoteEntity.toDomain(): InboxEventAttributes =
    InboxEventAttributes(
        title = title.orEmpty(),
        titleColor = titleColor.orEmpty(),
        subtitle = subtitle.orEmpty(),
        image = image.orEmpty(),
        actionLabel = actionLabel.orEmpty(),
        deeplink = deeplink.orEmpty(),
        deliveryData = deliveryData?.mapNotNull { it?.toDomain() } ?: emptyList(),
    )

fun InboxDeliveryDataRemoteEntity.toDomain(): InboxDeliveryData =
    InboxDeliveryData(
        maxTrackingStatus = maxTrackingStatus ?: 0,
        trackingStatus = trackingStatus ?: 0,
        trackingStatusLabel = trackingStatusLabel.orEmpty(),
        products = products?.map { it.toDomain() } ?: emptyList(),
    )

fun InboxDeliveryProductRemoteEntity.toDomain(): InboxDeliveryProduct =
    InboxDeliveryProduct(image = image ?: "")

fun GetUnreadInboxEventsDataRemoteEntity.toDomain(): GetUnreadInboxEventsData =
    GetUnreadInboxEventsData(
        status = status ?: false,
        unreadCount = unreadCount ?: 0,
    )

fun GetUnreadInboxEventsData.toLocal(): GetUnreadInboxEventsDataLocalEntity =
    GetUnreadInboxEventsDataLocalEntity(
        status = status,
        unreadCount = unreadCount,
    )

fun GetUnreadInboxEventsDataLocalEntity.toDomain(): GetUnreadInboxEventsData =
    GetUnreadInboxEventsData(
        status = status,
        unreadCount = unreadCount,
    )
