package ro.calmero.android.data_sdk.order.voucher.domain

import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherCampaignLinkLocalEntity
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherExtraInfoLocalEntity
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherLocalEntity
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherLocalEntityWithExtraInfo
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherNotificationCampaignLocalEntity
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherNotificationLocalEntity
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherCampaignLinkRemoteEntity
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherDateRemoteEntity
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherExtraInfoRemoteEntity
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherGiftCardBannerRemoteEntity
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherNotificationCampaignRemoteEntity
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherNotificationRemoteEntity
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity
import ro.calmero.android.data_sdk.order.voucher.remote.data.VouchersResponseRemoteEntity

/**
 * A missing id becomes -1, and a missing reportingType is looked up as -1. Missing dates become a
 * default VoucherDate(), so domain dates are never null, while notificationCampaign and
 * notification stay nullable. The remote campaignLinks field feeds campaignLink.
 */
fun VoucherRemoteEntity.toDomain(): Voucher =
    Voucher(
        id = id ?: -1,
        info = info.orEmpty(),
        value = value,
        name = name.orEmpty(),
        title = title.orEmpty(),
        series = series.orEmpty(),
        type = VoucherType.fromApiValue(type.orEmpty()),
        reportingType = VoucherReportingType.fromApiValue(reportingType ?: -1),
        status = status.orEmpty(),
        extraInfo = extraInfo?.map { it.toDomain() }.orEmpty(),
        expired = expired,
        usable = usable,
        hash = hash.orEmpty(),
        canceled = canceled,
        validFrom = validFrom?.toDomain() ?: VoucherDate(),
        validUntil = validUntil?.toDomain() ?: VoucherDate(),
        usedOn = usedOn?.toDomain() ?: VoucherDate(),
        canceledOn = canceledOn?.toDomain() ?: VoucherDate(),
        notificationCampaign = notificationCampaign?.toDomain(),
        discountInfo = discountInfo.orEmpty(),
        campaignLink = campaignLinks?.toDomain() ?: VoucherCampaignLink(),
        campaignId = campaignId.orEmpty(),
        isApplied = isApplied,
        notification = notification?.toDomain(),
        isAutoApplied = isAutoApplied,
        savedVoucherText = savedVoucherText.orEmpty()
    )

fun Voucher.toRemote(): VoucherRemoteEntity =
    VoucherRemoteEntity(
        id = id.takeIf { it != -1 },
        info = info.ifEmpty { null },
        value = value,
        name = name.ifEmpty { null },
        title = title.ifEmpty { null },
        series = series.ifEmpty { null },
        type = type.apiValue,
        reportingType = reportingType.apiValue,
        status = status.ifEmpty { null },
        extraInfo = extraInfo.map { it.toRemote() }.takeIf { it.isNotEmpty() },
        expired = expired,
        usable = usable,
        hash = hash.ifEmpty { null },
        canceled = canceled,
        validFrom = validFrom.toRemote(),
        validUntil = validUntil.toRemote(),
        usedOn = usedOn.toRemote(),
        canceledOn = canceledOn.toRemote(),
        notificationCampaign = notificationCampaign?.toRemote(),
        isAutoApplied = isAutoApplied,
        campaignId = campaignId
    )

fun VoucherExtraInfoRemoteEntity.toDomain(): VoucherExtraInfo =
    VoucherExtraInfo(
        title = title.orEmpty(),
        description = description.orEmpty()
    )

fun VoucherNotificationRemoteEntity.toDomain(): VoucherNotification =
    VoucherNotification(
        icon = icon.orEmpty(),
        info = info.orEmpty()
    )

/**
 * Unlike the other domain-to-remote mappers, empty icon and info strings are passed as they are
 * instead of becoming null.
 */
fun VoucherNotification.toRemote(): VoucherNotificationRemoteEntity =
    VoucherNotificationRemoteEntity(
        icon = icon,
        info = info
    )

fun VoucherNotification.toLocal(): VoucherNotificationLocalEntity =
    VoucherNotificationLocalEntity(
        icon = icon,
        info = info
    )

/**
 * The remote name field becomes deeplinkLabel.
 */
fun VoucherCampaignLinkRemoteEntity.toDomain(): VoucherCampaignLink = VoucherCampaignLink(
    deeplinkLabel = name.orEmpty(),
    deeplink = deeplink.orEmpty(),
)


fun VoucherExtraInfo.toRemote(): VoucherExtraInfoRemoteEntity =
    VoucherExtraInfoRemoteEntity(
        title = title.ifEmpty { null },
        description = description.ifEmpty { null }
    )

fun VoucherDateRemoteEntity.toDomain(): VoucherDate =
    VoucherDate(
        date = date.orEmpty(),
        visible = visible
    )

/**
 * An empty date string is sent as null, while visible is always copied.
 */
fun VoucherDate.toRemote(): VoucherDateRemoteEntity =
    VoucherDateRemoteEntity(
        date = date.ifEmpty { null },
        visible = visible
    )

fun VoucherGiftCardBannerRemoteEntity.toDomain(): VoucherGiftCardBanner =
    VoucherGiftCardBanner(
        title = title.orEmpty(),
        imageUrl = imageUrl.orEmpty(),
        deeplinkLabel = deeplinkLabel.orEmpty(),
        deeplink = deeplink.orEmpty()
    )

fun VoucherGiftCardBanner.toRemote(): VoucherGiftCardBannerRemoteEntity =
    VoucherGiftCardBannerRemoteEntity(
        title = title.ifEmpty { null },
        imageUrl = imageUrl.ifEmpty { null },
        deeplinkLabel = deeplinkLabel.ifEmpty { null },
        deeplink = deeplink.ifEmpty { null }
    )

fun VouchersResponseRemoteEntity.toDomain(): VouchersResponse =
    VouchersResponse(
        disclaimer = disclaimer.orEmpty(),
        totalItems = totalItems ?: 0,
        itemsPerPage = itemsPerPage ?: 0,
        currentPage = currentPage ?: 0,
        vouchers = vouchers?.map { it.toDomain() }.orEmpty(),
        giftCardBanner = giftCardBanner?.toDomain()
    )


/**
 * Each VoucherDate is flattened into a date column and a visible column, and type and
 * reportingType are stored as their api values. extraInfo is not stored here; it is saved
 * separately through VoucherExtraInfo.toLocal with the voucher id.
 */
fun Voucher.toLocal(): VoucherLocalEntity =
    VoucherLocalEntity(
        id = id,
        hash = hash,
        name = name,
        title = title,
        info = info,
        value = value,
        series = series,
        type = type.apiValue,
        reportingType = reportingType.apiValue,
        status = status,
        expired = expired,
        usable = usable,
        canceled = canceled,
        validFromDate = validFrom.date,
        validFromVisible = validFrom.visible,
        validUntilDate = validUntil.date,
        validUntilVisible = validUntil.visible,
        usedOnDate = usedOn.date,
        usedOnVisible = usedOn.visible,
        canceledOnDate = canceledOn.date,
        canceledOnVisible = canceledOn.visible,
        notificationCampaign = notificationCampaign?.toLocal(),
        discountInfo = discountInfo,
        campaignLink = campaignLink?.toLocal(),
        isApplied = isApplied,
        notification = notification?.toLocal(),
        isAutoApplied = isAutoApplied,
        savedVoucherText = savedVoucherText,
        campaignId = campaignId
    )

fun VoucherLocalEntity.toDomain(): Voucher =
    Voucher(
        id = id,
        hash = hash,
        name = name,
        title = title,
        info = info,
        value = value,
        series = series,
        type = VoucherType.fromApiValue(type),
        reportingType = VoucherReportingType.fromApiValue(reportingType),
        status = status,
        expired = expired,
        usable = usable,
        canceled = canceled,
        validFrom = VoucherDate(
            date = validFromDate,
            visible = validFromVisible
        ),
        validUntil = VoucherDate(
            date = validUntilDate,
            visible = validUntilVisible
        ),
        usedOn = VoucherDate(
            date = usedOnDate,
            visible = usedOnVisible
        ),
        canceledOn = VoucherDate(
            date = canceledOnDate,
            visible = canceledOnVisible
        ),
        notificationCampaign = notificationCampaign?.toDomain(),
        discountInfo = discountInfo,
        campaignLink = campaignLink?.toDomain(),
        isApplied = isApplied,
        notification = notification?.toDomain(),
        isAutoApplied = isAutoApplied,
        savedVoucherText = savedVoucherText,
        campaignId = campaignId
    )

private fun VoucherNotificationLocalEntity.toDomain(): VoucherNotification =
    VoucherNotification(
        icon = icon,
        info = info
    )

fun VoucherExtraInfoLocalEntity.toDomain(): VoucherExtraInfo =
    VoucherExtraInfo(
        title = title,
        description = description
    )

fun VoucherCampaignLinkLocalEntity.toDomain(): VoucherCampaignLink = VoucherCampaignLink(
    deeplink = deeplink,
    deeplinkLabel = deeplinkLabel
)

fun VoucherCampaignLink.toLocal(): VoucherCampaignLinkLocalEntity =
    VoucherCampaignLinkLocalEntity(
        deeplink = deeplink,
        deeplinkLabel = deeplinkLabel
    )

/**
 * The caller supplies voucherId because the domain extra info does not hold one, and that id is
 * what links the row back to its voucher.
 */
fun VoucherExtraInfo.toLocal(voucherId: Int): VoucherExtraInfoLocalEntity =
    VoucherExtraInfoLocalEntity(
        voucherId = voucherId,
        title = title,
        description = description
    )

/**
 * Converts the voucher row first, then uses copy to replace extraInfo with the joined rows. When
 * no rows are joined, extraInfo ends up as an empty list.
 */
fun VoucherLocalEntityWithExtraInfo.toDomain(): Voucher =
    voucher.toDomain()
        .copy(
            extraInfo = extraInfo.map { it.toDomain() }
        )

fun List<VoucherLocalEntityWithExtraInfo>.toDomainVouchers(): List<Voucher> =
    map { it.toDomain() }

/**
 * Every missing field becomes an empty string, so the domain campaign never holds null text.
 */
fun VoucherNotificationCampaignRemoteEntity.toDomain(): VoucherNotificationCampaign {
    return VoucherNotificationCampaign(
        iconUrl = iconUrl.orEmpty(),
        info = info.orEmpty(),
        title = title.orEmpty(),
        deeplink = deeplink.orEmpty(),
        buttonTitle = buttonTitle.orEmpty()
    )
}

fun VoucherNotificationCampaign.toLocal(): VoucherNotificationCampaignLocalEntity =
    VoucherNotificationCampaignLocalEntity(
        iconUrl = iconUrl,
        info = info,
        title = title,
        deeplink = deeplink,
        buttonTitle = buttonTitle
    )

/**
 * Each empty string is sent as null, mirroring the orEmpty defaults applied when reading from
 * remote.
 */
fun VoucherNotificationCampaign.toRemote(): VoucherNotificationCampaignRemoteEntity =
    VoucherNotificationCampaignRemoteEntity(
        iconUrl = iconUrl.ifEmpty { null },
        info = info.ifEmpty { null },
        title = title.ifEmpty { null },
        deeplink = deeplink.ifEmpty { null },
        buttonTitle = buttonTitle.ifEmpty { null }
    )

/**
 * Copies all five fields directly, because the local entity already holds the non-null values
 * written by toLocal.
 */
fun VoucherNotificationCampaignLocalEntity.toDomain(): VoucherNotificationCampaign =
    VoucherNotificationCampaign(
        iconUrl = iconUrl,
        info = info,
        title = title,
        deeplink = deeplink,
        buttonTitle = buttonTitle
    )
