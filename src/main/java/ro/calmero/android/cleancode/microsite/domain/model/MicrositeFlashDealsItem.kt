/*
 * Wraps a flash-deals countdown for the microsite sections list. It takes a normalized background
 * color and the parsed end date from the counter, and either value may be null.
 */
package ro.calmero.android.cleancode.microsite.domain.model

import java.util.Date

import androidx.annotation.ColorInt
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model.FlashDealsCounter

data class MicrositeFlashDealsItem(
    @ColorInt val backgroundColor: Int?,
    val endDate: Date?
) : DisplayableMicrositeSectionsItem {

    companion object {
        fun create(counter: FlashDealsCounter): MicrositeFlashDealsItem {
            return MicrositeFlashDealsItem(
                backgroundColor = counter.background?.normalize(),
                endDate = counter.parsedDate
            )
        }
    }

}
