/*
 * Maps voucher domain objects (vouchers, apply-voucher responses, extra info, gift-card banners)
 * to the UI models that views bind to, and builds the voucher's date text from its validation
 * data. Each voucher mapper reuses toVoucherValidationUIModel, which swaps null dates for default
 * VoucherDate instances. getVoucherDate relies on mapToDateIfValid, which parses dates in the
 * ISO-like default pattern and reformats them per the current app version type before passing them
 * to a callback.
 */
package ro.calmero.android.cleancode.vouchers_v2.uiModels

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Locale
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.app.EmagAppVersion
import ro.calmero.android.data_sdk.order.voucher.domain.ApplyVoucherResponse
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherDate
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherExtraInfo
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherGiftCardBanner
import ro.calmero.android.utils.ConstantsApi

private const val defaultDateFormat = "yyyy-MM-dd'T'HH:mm:ssZ"
private const val voucherDateFormat = "dd.MM.yyyy - HH:mm"
private const val voucherDateFormatHungary = "yyyy.MM.dd"

/**
 * A null receiver becomes a newly constructed VoucherDate, so the date fields of the validation
 * model built here are never null.
 */
fun VoucherDate?.default() = this ?: VoucherDate()

fun Voucher.toVoucherValidationUIModel() =
    VoucherValidationUIModel(
        expired = expired,
        usable = usable,
        hash = hash,
        canceled = canceled,
        validFrom = validFrom.default(),
        validUntil = validUntil.default(),
        usedOn = usedOn.default(),
        canceledOn = canceledOn.default()
    )

fun Voucher.toUIModel(isSelected: Boolean, isInSelectionMode: Boolean) =
    VoucherListingUIModel.VoucherUIModel(
        id = id,
        title = title.fromHtml(),
        info = info.fromHtml(),
        validation = toVoucherValidationUIModel(),
        isSelected = isSelected,
        isInSelectionMode = isInSelectionMode,
        discountInfo = discountInfo,
        notificationCampaign = notificationCampaign,
        campaignLink = campaignLink,
        savedVoucherText = savedVoucherText,
        campaignId = campaignId
    )

fun Voucher.toVoucherDetailsUIModel(): VoucherDetailsUIModel {
    // The list is presized to extraInfo.size, and each entry is mapped in the original order.
    val extraInfoList = ArrayList<VoucherExtraInfoUIModel>(extraInfo.size)
    extraInfo.forEach { voucher ->
        extraInfoList.add(voucher.toVoucherExtraInfoUIModel())
    }
    return VoucherDetailsUIModel(
        id = id,
        title = title.fromHtml(),
        series = series,
        type = type,
        status = status,
        hash = hash,
        info = info.fromHtml(),
        extraInfo = extraInfoList,
        validation = toVoucherValidationUIModel()
    )
}

/**
 * The id is parsed as an Int, so "42" becomes 42, while a non-numeric id such as "abc" falls back
 * to -1. Only hash is set on the validation model, so getVoucherDate produces no date lines for
 * this item.
 */
fun ApplyVoucherResponse.toUIModel(isInSelectionMode: Boolean) =
    VoucherListingUIModel.VoucherUIModel(
        id = id.toIntOrNull() ?: -1,
        title = title,
        info = info,
        validation = VoucherValidationUIModel(
            hash = hash
        ),
        isSelected = true,
        isInSelectionMode = isInSelectionMode,
        discountInfo = title,
        type = VoucherListingUIModelType.CART_VOUCHER,
        notificationCampaign = null,
        campaignLink = null,
        savedVoucherText = "",
        campaignId = "",

    )

fun VoucherExtraInfo.toVoucherExtraInfoUIModel() =
    VoucherExtraInfoUIModel(
        title = title, description = description
    )

fun VoucherGiftCardBanner.toUIModel() = VoucherListingUIModel.VoucherGiftCardUIModel(
    title = title,
    imageUrl = imageUrl,
    deeplinkLabel = deeplinkLabel,
    deeplink = deeplink
)

fun VoucherListingUIModel.VoucherUIModel.getVoucherDate(ctx: Context): StringBuilder? {
    // Returns null when the item has no validation model.
    return validation?.getVoucherDate(ctx)
}

fun VoucherValidationUIModel.getVoucherDate(ctx: Context): StringBuilder {
    val strBuilder = StringBuilder()
    // A usable voucher with both bounds valid gets a single campaign line holding both dates and
    // returns early. If either date fails to parse, its placeholder stays "".
    if (validFrom?.isValid() == true && validUntil?.isValid() == true && usable == true) {
        var started = ""
        var expired = ""
        validFrom.mapToDateIfValid { started = it }
        validUntil.mapToDateIfValid { expired = it }
        ctx.getString(
            R.string.voucher_expiration_label_campaign, started, expired
        ).also {
            strBuilder.appendWithNewline(it)
        }
        return strBuilder
    }
    // Otherwise, up to three lines are built in the fixed order starts, used, expires. Each is
    // added only when its date is valid and parses.
    validFrom?.mapToDateIfValid { dateStr ->
        ctx.getString(R.string.format_starts_on, dateStr).also {
            strBuilder.appendWithNewline(it)
        }
    }
    usedOn?.mapToDateIfValid { dateStr ->
        ctx.getString(R.string.format_used_on, dateStr).also {
            strBuilder.appendWithNewline(it)
        }
    }
    validUntil?.mapToDateIfValid { dateStr ->
        (if (expired == true) R.string.format_expired_at_date
        else R.string.format_expire_at_date).let { strId ->
            ctx.getString(strId, dateStr)
        }.also {
            strBuilder.appendWithNewline(it)
        }
    }
    return strBuilder
}

private fun StringBuilder.appendWithNewline(string: String) {
    // A newline is added only between entries. The first call appends "A", the second appends
    // "\nB".
    if (isNotEmpty()) {
        append("\n")
    }
    append(string)
}

fun VoucherDate.isValid() = visible && date.isNotEmpty().normalize()

fun VoucherDate.mapToDateIfValid(block: (String) -> Unit) {
    if (isValid()) {
        // A date that fails to parse is dropped silently, and block is not called.
        try {
            val dateFormat = if (ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Hungary)
                voucherDateFormatHungary
            else
                voucherDateFormat

            val voucherDate = asDateFormat(defaultDateFormat)
                .parse(date)

            if (voucherDate != null) {
                // Dates are read with defaultDateFormat and written in the Hungary pattern or the
                // standard one, both using the device's default locale.
                block(asDateFormat(dateFormat).format(voucherDate))
            }
        } catch (e: Exception) {
        }
    }
}

private fun asDateFormat(pattern: String) =
    SimpleDateFormat(
        pattern, Locale.getDefault()
    )
