/*
 * Builds a cart line's display name. When the bundle has a multiplier, a colored prefix (the
 * bundle's own, or a string resource) comes before an optional count and the name. Otherwise the
 * plain name is returned.
 */
@file:JvmName("VendorLineUtils")

package ro.calmero.android.cleancode._common.extensions

import android.content.Context
import android.text.style.ForegroundColorSpan
import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.presentation.model.LineSinglePresentationModel
import ro.calmero.android.holders.BundleInfo
import ro.calmero.android.utils.objects.SimpleSpanBuilder

fun LineSinglePresentationModel.getDisplayName(bundleInfo: BundleInfo?, ctx: Context): CharSequence {
    return if (bundleInfo?.hasMultiplier == true) {
        SimpleSpanBuilder().apply {
            append(
                "${bundleInfo.prefix ?: ctx.resources.getString(R.string.bundle_and_promo)}: ",
                ForegroundColorSpan(ctx.getColorCompat(R.color.emag_red))
            )
            // A multiplier of 1 or less shows no count; 3 gives "3x ".
            if (bundleInfo.multiplier > 1) append("${bundleInfo.multiplier}x ")
            append(name)
        }.build()
    } else {
        name
    }
}
