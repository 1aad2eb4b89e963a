/*
 * Shows a services disclaimer on a TextView and reads related values from service item data. If
 * HTML easy-care info is supplied it is shown directly. Otherwise a Phrase template gets the
 * deductible value filled in, and matching words become in-app link spans. The other helpers pick
 * the first non-empty easy-care text for ProtectPlus, build query params from ServiceArgs, and
 * read the first item's deductible.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.util

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.makeLinksFocusable
import ro.calmero.android.cleancode._common.extensions.putIfNotNull
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode._common.utils.InAppURLSpan
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ServiceType
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ServiceArgs
import ro.calmero.android.holders.ServiceItem
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.utils.objects.SimpleSpanBuilder

fun TextView.bindServicesDisclaimer(
    serviceType: ServiceType,
    easyCareInfo: String? = null,
    deductible: Float = 0f,
) {
    // When easyCareInfo is present it replaces the template entirely, and visibility and movement
    // method are left as they were.
    if (easyCareInfo != null) {
        text = fromHtml(easyCareInfo)
        makeLinksFocusable()
    } else {
        // The iterator gives link1 to the first standalone hyperlink-label word and link2 to the
        // second. Any further occurrence stays plain because hasNext fails, and a missing link
        // becomes an empty URL.
        val hyperlinks =
            listOf(serviceType.disclaimerLink1.orEmpty(), serviceType.disclaimerLink2.orEmpty())
        val hyperlinksIterator = hyperlinks.iterator()

        val hyperlinkLabel = context.getString(R.string.hyperlink_label)
        val deductibleLabel = context.getString(R.string.deductible_label)
        val currency = context.getString(R.string.currency)
        // Float.toString is used here, so a deductible of 150f gives "150.0" followed by a space
        // and the currency text.
        val deductibleValue = deductible.toString() + " " + currency

        val formatted = Phrase.from(context, R.string.eprotect_disclaimer)
            .put("deductible_value", deductibleValue)
            .format()

        // Turn the hyperlink and deductible labels of the disclaimer into clickable links
        val builder = SimpleSpanBuilder()
        // Splitting on single spaces means a label matches only as a whole word, without
        // punctuation attached. Each chunk gets a trailing space, and the last one is removed by
        // trim before display.
        formatted.split(" ").forEach { chunk ->
            when {
                chunk == hyperlinkLabel && hyperlinksIterator.hasNext() -> {
                    builder.append(chunk, InAppURLSpan(hyperlinksIterator.next()))
                }
                chunk == deductibleLabel -> {
                    val deductibleLink = serviceType.deductibleLink.orEmpty()
                    builder.append(chunk, InAppURLSpan(deductibleLink))
                }
                else -> builder.append(chunk)
            }
            builder.append(" ")
        }

        val spannable = builder.build()

        // Visibility is decided only in this branch, from hasDisclaimer, and not from whether any
        // label matched.
        visibility = if (serviceType.hasDisclaimer) View.VISIBLE else View.GONE
        setText(spannable.trim(), TextView.BufferType.SPANNABLE)
        movementMethod = LinkMovementMethod.getInstance()
    }
}

fun List<ServiceItem>?.getEasyCareInfo(type: ServiceType = ServiceType.ProtectPlus): String? {
    // Returns null when the list is null, the type is not ProtectPlus, or no item has non-empty
    // easyCareInfo.
    return this?.takeIf { type.isProtectPlus }?.find { !it.easyCareInfo.isNullOrEmpty() }?.easyCareInfo
}

fun ServiceArgs.createServiceQueryParams(): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        val selectedService = service.serviceItemsGroup.selectedItem
        // No service may be selected, so the nullable id goes through putIfNotNull, while offer_id
        // is always put.
        putIfNotNull("service_id", selectedService?.id?.toString())
        put("offer_id", offerId.toString())
    }
}

/**
 * Falls back to 0f when the group, its items or the first item is null, or when the list is empty.
 */
fun ServiceItemsGroup?.getDeductible(): Float = this?.items?.firstOrNull()?.deductible ?: 0f
