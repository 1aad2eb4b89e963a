/*
 * Builds the per-product display data for microsite listing cards: whether the card is a hero or a
 * custom card, whether an out-of-stock image is shown, and which details button it gets. create
 * reads a ProductListingConfig and an optional Product, then picks at most one DetailsButtonType
 * subtype. Each subtype's constructor resolves its label through Pocket and takes its drawable and
 * colour resources from the companion helpers. Those helpers choose styling from two flags
 * together: bfLayoutEnabled and inverted.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.isFamily
import ro.calmero.android.cleancode._common.extensions.isMicrositeCustomCard
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.microsite.util.CampaignType
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.holders.Product

data class MicrositeProductListingData(
    val outOfStockImageUrl: String? = null,
    val isHero: Boolean = false,
    val isCustomCard: Boolean = false,
    val campaignType: CampaignType = CampaignType.DEFAULT,
    val seeDetailsLabel: DetailsButtonType? = null,
) {

    /**
     * Label and styling are fixed when the object is built, so a layout-flag change needs a new
     * instance.
     */
    sealed class DetailsButtonType(
        val label: String,
        @DrawableRes val background: Int,
        @ColorRes val textColor: Int
    ) {

        /**
         * A null label falls back to the see_details string, while a null deeplink is kept as
         * null.
         */
        class Deeplink(
            label: String?,
            val deeplink: String?,
            bfLayoutEnabled: Boolean
        ) : DetailsButtonType(
            label = label ?: Pocket.getString(R.string.see_details),
            background = getBackground(bfLayoutEnabled),
            textColor = getTextColor(bfLayoutEnabled)
        )

        class Details(bfLayoutEnabled: Boolean) : DetailsButtonType(
            label = Pocket.getString(R.string.see_details),
            background = getBackground(bfLayoutEnabled),
            textColor = getTextColor(bfLayoutEnabled)
        )
        /**
         * This is the only subtype that passes inverted = true, so for the same layout flag its
         * colours differ from Details and Deeplink.
         */
        class Recommendation(bfLayoutEnabled: Boolean) : DetailsButtonType(
            label = Pocket.getString(R.string.see_recommendations),
            background = getBackground(bfLayoutEnabled, true),
            textColor = getTextColor(bfLayoutEnabled, true)
        )

        companion object {

            @DrawableRes
            private fun getBackground(
                bfLayoutEnabled: Boolean,
                inverted: Boolean = false
            ): Int {
                // With bfLayoutEnabled = true and inverted = false the result is the black
                // rectangle. With false and true it is the gradient. Both flags true, or both
                // false, give the gray ripple rectangle.
                return when {
                    bfLayoutEnabled && !inverted -> R.drawable.round_rectangle_black_8dp
                    !bfLayoutEnabled && inverted -> R.drawable.add_to_cart_by_againn_round_rectangle_gradient
                    else -> R.drawable.rounded_gray_ripple_rectangle_8dp
                }
            }

            @ColorRes
            private fun getTextColor(
                bfLayoutEnabled: Boolean,
                inverted: Boolean = false
            ): Int {
                // Worked cases: true/true gives primary_text, true/false gives white, false/true
                // gives white, and false/false gives primary.
                return when {
                    bfLayoutEnabled && inverted -> R.color.primary_text
                    bfLayoutEnabled && !inverted -> R.color.white
                    !bfLayoutEnabled && inverted -> R.color.white
                    else -> R.color.primary
                }
            }
        }
    }

    companion object {

        fun create(
            config: ProductListingConfig,
            product: Product? = null,
            heroCardEnabled: Boolean = false,
            overrideHero: Boolean = false,
            outOfStockImageUrl: String? = null,
            campaignType: CampaignType = CampaignType.DEFAULT
        ): MicrositeProductListingData {
            // Both checks must hold, so a product marked as a custom card still isn't treated as
            // one when the destination does not display custom cards.
            val isCustomCard = product?.isMicrositeCustomCard().normalize()
                && config.destination.displayCustomCards.normalize()

            // Branch order sets priority. A custom card always gets the deeplink button, even when
            // out of stock. The family Details button applies only when neither earlier case
            // matches.
            val seeDetailsLabel = when {
                isCustomCard -> DetailsButtonType.Deeplink(
                    label = product?.url?.label,
                    deeplink = product?.url?.deeplink,
                    bfLayoutEnabled = config.isBfLayoutEnabled
                )
                // Comparing with false means a missing product, offer or flags never counts as not
                // orderable.
                config.isATCRecEnabled && config.isOutOfStockRecEnabled &&
                    product?.offer?.flags?.mayBeOrdered == false -> {
                    DetailsButtonType.Recommendation(
                        bfLayoutEnabled = config.isBfLayoutEnabled
                    )
                }
                product?.resource?.isFamily().normalize() -> {
                    DetailsButtonType.Details(
                        bfLayoutEnabled = config.isBfLayoutEnabled
                    )
                }
                else -> null
            }

            return MicrositeProductListingData(
                outOfStockImageUrl = if (product?.offer?.flags?.mayBeOrdered == false) {
                    outOfStockImageUrl
                } else null,
                isHero = if (heroCardEnabled &&
                    product?.flags?.isHero.normalize()
                ) true else overrideHero,
                isCustomCard = isCustomCard,
                campaignType = campaignType,
                seeDetailsLabel = seeDetailsLabel
            )
        }
    }
}
