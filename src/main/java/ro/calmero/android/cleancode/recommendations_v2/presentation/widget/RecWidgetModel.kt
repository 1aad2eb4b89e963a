/*
 * Carries the image, button text and link for a widget card shown among product listing items.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.widget

import java.io.Serializable

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem

data class RecWidgetModel(
    val imageUrl: String?,
    val buttonTitle: String?,
    val widgetUrl: String?,
) : DisplayableProductListingItem, Serializable {
    companion object {
        /**
         * Returns null unless the flag is set and both image URL and title are non-empty;
         * widgetUrl may still be null. For example, flag true with an empty title gives null.
         */
        fun create(hasImageCard: Boolean, imageUrl: String?, buttonTitle: String?, widgetUrl: String?): RecWidgetModel? {
            return if (!hasImageCard || imageUrl.isNullOrEmpty() || buttonTitle.isNullOrEmpty())
                null
            else
                RecWidgetModel(imageUrl, buttonTitle, widgetUrl)
        }
    }
}
