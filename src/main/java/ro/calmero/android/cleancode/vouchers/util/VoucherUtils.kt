/*
 * Turns a voucher's validation dates into display text and maps VoucherDetails to Voucher. The
 * getVoucherDate versions on Voucher and VoucherDetails delegate to the VoucherValidation one.
 * That version checks each date with isValid and converts it from the server pattern to the
 * display pattern through mapToDateIfValid. It then joins the localized lines with appendTo. A new
 * SimpleDateFormat is built in the default locale on every call.
 */
package ro.calmero.android.cleancode.vouchers.util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Locale
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.vouchers.domain.model.VoucherDetails
import ro.calmero.android.cleancode.vouchers.domain.model.VoucherValidation
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.Voucher
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherDateRemoteEntity

/**
 * This is the server timestamp pattern with a numeric zone offset; a string not matching it never
 * reaches the callback in mapToDateIfValid.
 */
private const val defaultDateFormat = "yyyy-MM-dd'T'HH:mm:ssZ"
private const val voucherDateFormat = "dd.MM.yyyy - HH:mm"

@Deprecated("")
fun Voucher.getVoucherDate(ctx: Context): String {
    return validation.getVoucherDate(ctx)
}

fun VoucherDetails.getVoucherDate(ctx: Context): String {
    return validation.getVoucherDate(ctx)
}

/**
 * Builds the validity text (start, use and expiry dates), one entry per line.
 */
@Deprecated("")
fun VoucherValidation.getVoucherDate(ctx: Context): String = with(ctx) {
    buildString {
        when {
            // When both ends are valid and the voucher is usable, one campaign line holds both
            // dates; otherwise each valid date gets its own line.
            validFrom.isValid() && validUntil.isValid()
                    && usable -> {
                // These stay empty if a date fails to parse, and the campaign text is then
                // formatted with a blank slot.
                var fromDate = ""
                var untilDate = ""
                validFrom.mapToDateIfValid { fromDate = it }
                validUntil.mapToDateIfValid { untilDate = it }
                getString(R.string.voucher_expiration_label_campaign, fromDate, untilDate).appendTo(this)
            }
            else -> {
                validFrom.mapToDateIfValid { getString(R.string.format_starts_on, it).appendTo(this) }
                usedOn.mapToDateIfValid { getString(R.string.format_used_on, it).appendTo(this) }
                validUntil.mapToDateIfValid {
                    // The expired flag picks past or future wording for the expiry line.
                    val resId = if (expired) {
                        R.string.format_expired_at_date
                    } else {
                        R.string.format_expire_at_date
                    }

                    getString(resId, it).appendTo(this)
                }
            }
        }
    }
}

private fun String.appendTo(stringBuilder: StringBuilder) {
    // A line break is added only between entries, so A then B gives "A\nB" with no leading blank
    // line.
    if (stringBuilder.isNotEmpty()) stringBuilder.appendLine()
    stringBuilder.append(this)
}

/**
 * Use [VoucherDate] model
 */
@Deprecated("Only VoucherDate model should be used")
fun VoucherDateRemoteEntity.isValid(): Boolean {
    // date?.isNotEmpty() is null for a null date; normalize supplies the plain Boolean that &&
    // requires.
    return visible && date?.isNotEmpty().normalize()
}

/**
 * Use [VoucherDate] model
 */
@Deprecated("Only VoucherDate model should be used")
fun VoucherDateRemoteEntity.mapToDateIfValid(block: (String) -> Unit) {
    if (isValid()) {
        try {
            val serverDateFormat = defaultDateFormat.asDateFormat()
            // A null date becomes an empty string, which parse rejects by throwing, so the catch
            // below skips the callback.
            val date = serverDateFormat.parse(date ?: "")
            if (date != null) {
                val dateFormat = voucherDateFormat.asDateFormat().format(date)
                block(dateFormat)
            }
        } catch (e: Exception) {
        }
    }
}

private fun String.asDateFormat(): SimpleDateFormat {
    return SimpleDateFormat(this, Locale.getDefault())
}

/**
 * Both selection flags always start false; every other field is copied straight from the details.
 */
fun VoucherDetails.toVoucher() = Voucher(
    id = id,
    title = title,
    info = info,
    validation = validation,
    isSelected = false,
    isVoucherSelection = false,
    buttonTitle = buttonTitle,
    productsDeepLink = productsDeepLink
)
