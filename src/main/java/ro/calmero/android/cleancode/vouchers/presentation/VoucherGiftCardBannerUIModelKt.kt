/*
 * Maps a remote gift-card banner entity to its presentation model field by field.
 */
@file:JvmName("VoucherGiftCardBannerUIModelKt")

package ro.calmero.android.cleancode.vouchers.presentation

import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherGiftCardBannerRemoteEntity

/**
 * Values pass through as they are, with no checks or fallbacks.
 */
fun VoucherGiftCardBannerRemoteEntity.toUIModel(): VoucherGiftCardBannerUIModel {
    return VoucherGiftCardBannerUIModel(
        title = title,
        imageUrl = imageUrl,
        deeplinkLabel = deeplinkLabel,
        deeplink = deeplink
    )
}
