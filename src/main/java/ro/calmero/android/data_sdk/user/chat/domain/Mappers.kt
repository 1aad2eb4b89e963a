package ro.calmero.android.data_sdk.user.chat.domain

import ro.calmero.android.data_sdk.user.chat.remote.data.ChatRemoteEntity
import ro.calmero.android.data_sdk.user.chat.remote.data.model.ChatActionsRemoteEntity
import ro.calmero.android.data_sdk.user.chat.remote.data.model.ChatClaimRemoteEntity
import ro.calmero.android.data_sdk.user.chat.remote.data.model.ChatClaimsRemoteEntity
import ro.calmero.android.data_sdk.user.chat.remote.data.model.ChatGeneralDataRemoteEntity
import ro.calmero.android.data_sdk.user.chat.remote.data.model.ChatOrderItemRemoteEntity
import ro.calmero.android.data_sdk.user.chat.remote.data.model.ChatOrderProductRemoteEntity
import ro.calmero.android.data_sdk.user.chat.remote.data.model.ChatOrdersRemoteEntity
import ro.calmero.android.data_sdk.user.chat.remote.data.model.ChatReturnRemoteEntity
import ro.calmero.android.data_sdk.user.chat.remote.data.model.ChatReturnsRemoteEntity
import ro.calmero.android.data_sdk.user.chat.remote.data.model.ChatSubordersRemoteEntity
import ro.calmero.android.data_sdk.user.chat.remote.data.model.DeliveryGeneralRemoteEntity

// -------------------- NULLABLE → NON-NULLABLE DOMAIN MAPPERS --------------------

fun ChatRemoteEntity.toDomain(): ChatOptionData {
    // Each section is defaulted on its own, so a response carrying only returns still yields
    // orders and claims; for example, orders = null becomes ChatOrdersData().
    return ChatOptionData(
        orders = this.orders?.toDomain() ?: ChatOrdersData(),
        returns = this.returns?.toDomain() ?: ChatReturnsData(),
        claims = this.claims?.toDomain() ?: ChatClaimsData(),
    )
}

fun ChatOrdersRemoteEntity.toDomain(): ChatOrdersData {
    // A null items list maps to emptyList(), while a present list keeps its size and order, so
    // three remote items give three ChatOrderItemData.
    return ChatOrdersData(
        items = this.items?.map { it.toDomain() } ?: emptyList(),
        viewAllUrl = this.viewAllUrl.orEmpty(),
    )
}

fun ChatOrderItemRemoteEntity.toDomain(): ChatOrderItemData {
    // Because suborders go through the ChatSubordersRemoteEntity mapper with an empty-list
    // fallback, an order item with no suborders has an empty list, never null.
    return ChatOrderItemData(
        generalData = this.generalData?.toDomain() ?: ChatGeneralData(),
        suborders = this.suborders?.map { it.toDomain() } ?: emptyList(),
        actions = this.actions?.toDomain() ?: ChatActionsData(),
    )
}

fun ChatGeneralDataRemoteEntity.toDomain(): ChatGeneralData {
    // Every field goes through orEmpty, so callers test for emptiness rather than null, and
    // registrationDate stays as the received text without any date parsing.
    return ChatGeneralData(
        orderId = this.orderId.orEmpty(),
        registrationDate = this.registrationDate.orEmpty(),
        vendorId = this.vendorId.orEmpty(),
        vendorName = this.vendorName.orEmpty(),
        trackingStatus = this.trackingStatus.orEmpty(),
    )
}

fun ChatActionsRemoteEntity.toDomain(): ChatActionsData {
    return ChatActionsData(viewDetailsUrl = this.viewDetailsUrl.orEmpty())
}

fun ChatSubordersRemoteEntity.toDomain(): ChatSubordersData {
    // Both deliveryGeneralData and generalData use the DeliveryGeneralRemoteEntity mapper and
    // share its default, so either one can be absent without affecting the other.
    return ChatSubordersData(
        products = this.products?.map { it.toDomain() } ?: emptyList(),
        deliveryGeneralData = this.deliveryGeneralData?.toDomain() ?: DeliveryGeneralData(),
        generalData = this.generalData?.toDomain() ?: DeliveryGeneralData(),
    )
}

fun ChatOrderProductRemoteEntity.toDomain(): ChatOrderProductData {
    return ChatOrderProductData(
        productId = this.productId.orEmpty(),
        name = this.name.orEmpty(),
        image = this.image.orEmpty(),
        link = this.link.orEmpty(),
    )
}

fun DeliveryGeneralRemoteEntity.toDomain(): DeliveryGeneralData {
    return DeliveryGeneralData(
        deliveryMethod = this.deliveryMethod.orEmpty(),
        deliveryMode = this.deliveryMode.orEmpty(),
        entityName = this.entityName.orEmpty(),
        deliveryStatusContent = this.deliveryStatusContent.orEmpty(),
    )
}

fun ChatReturnsRemoteEntity.toDomain(): ChatReturnsData {
    // Follows the orders mapper: a null items list becomes empty, and a null viewAllUrl becomes an
    // empty string.
    return ChatReturnsData(
        items = this.items?.map { it.toDomain() } ?: emptyList(),
        viewAllUrl = this.viewAllUrl.orEmpty(),
    )
}

fun ChatReturnRemoteEntity.toDomain(): ChatReturnData {
    return ChatReturnData(
        returnNumber = this.returnNumber.orEmpty(),
        created = this.created.orEmpty(),
        returnDetailsLink = this.returnDetailsLink.orEmpty(),
        statusCode = this.statusCode.orEmpty(),
        statusTitle = this.statusTitle.orEmpty(),
        modified = this.modified.orEmpty(),
        products = this.products?.map { it.toDomain() } ?: emptyList(),
    )
}

fun ChatClaimsRemoteEntity.toDomain(): ChatClaimsData {
    // Unlike orders and returns, claims carry only items and no viewAllUrl.
    return ChatClaimsData(
        items = this.items?.map { it.toDomain() } ?: emptyList(),
    )
}

fun ChatClaimRemoteEntity.toDomain(): ChatClaimData {
    // Mirrors the return mapper but has no status code or details link, so a claim exposes only
    // its status title.
    return ChatClaimData(
        claimNumber = this.claimNumber.orEmpty(),
        created = this.created.orEmpty(),
        modified = this.modified.orEmpty(),
        statusTitle = this.statusTitle.orEmpty(),
        products = this.products?.map { it.toDomain() } ?: emptyList(),
    )
}
