/*
 * Builds listing labels: a sold-percentage availability label filled in from a string resource,
 * and a vendor label. The vendor label appends the vendor's display name to the receiver text and
 * colors only that name. When a click handler is given, it also makes that name tappable.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.holders.Vendor

fun Context.getProductAvailabilityProgressLabel(
    percentValue: Int,
): CharSequence {
    return Phrase.from(
        resources,
        R.string.availability_progress_sold_label_format,
    ).put("percent_value", percentValue).format()
}

fun String.getProductDetailsVendorLabel(
    vendor: Vendor,
    vendorTextColor: Int,
    onVendorClick: ((Vendor) -> Unit)?,
): CharSequence? {
    // With no display name there is nothing to color or click, so null is returned rather than the
    // bare prefix.
    val vendorName = vendor.name?.display ?: return null
    val formattedText = StringBuilder(this)
        .append(" ")
        .append(vendorName)

    val spannable = SpannableStringBuilder(formattedText)
    // The spans cover only the appended name: "Sold by" plus "Shop" gives "Sold by Shop", length
    // 12, so start is 8 and end is 12.
    val start = formattedText.length - vendorName.length
    val end = formattedText.length

    spannable.setSpan(
        ForegroundColorSpan(vendorTextColor),
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    )

    if (onVendorClick != null) {
        spannable.setSpan(
            object : ClickableSpan() {
                // The underline is removed so the name looks like plain colored text; its color
                // still comes from the ForegroundColorSpan.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    onVendorClick(vendor)
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    return spannable
}
