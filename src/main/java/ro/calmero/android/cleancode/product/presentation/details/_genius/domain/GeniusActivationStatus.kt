/*
 * Maps the Genius fast-checkout info to a display status, where each status carries an icon and a
 * text color resource. from checks membership first, then pending, then whether checkout paths
 * exist. A member who is also pending therefore reads as ACTIVATED.
 */
package ro.calmero.android.cleancode.product.presentation.details._genius.domain

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.GeniusFastCheckoutInfo

enum class GeniusActivationStatus(@DrawableRes val icon: Int, @ColorRes val textColor: Int) {
    ACTIVATED(R.drawable.ic_genius_logo_expanded, R.color.secondary_text),
    PENDING(R.drawable.ic_pending, R.color.misc_orange),
    NOT_ACTIVATED(R.drawable.ic_genius_logo_expanded, R.color.primary_text);

    companion object {
        /**
         * Returns null when the info shows neither member nor pending and has no checkout paths,
         * so callers must handle the no-status case.
         */
        fun from(geniusFastCheckoutInfo: GeniusFastCheckoutInfo): GeniusActivationStatus? {
            if (geniusFastCheckoutInfo.isGeniusMember.normalize()) {
                return GeniusActivationStatus.ACTIVATED
            }
            if (geniusFastCheckoutInfo.isGeniusPending.normalize()) {
                return GeniusActivationStatus.PENDING
            }
            if (geniusFastCheckoutInfo.fastCheckoutPaths != null) {
                return GeniusActivationStatus.NOT_ACTIVATED
            }
            return null
        }
    }
}
