/*
 * Builds the add-to-cart button state for one listing item from the product's offer flags, the
 * listing configuration and the current theme. The companion create reads dark theme mode once,
 * derives the enabled and animation flags, and then picks an animation asset path in priority
 * order. Showroom-only products come first, then items that cannot be ordered in dark theme, then
 * the dark listing variant when the Bf layout is on, and otherwise the default listing animation.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import ro.calmero.android.cleancode._common.extensions.getFamilyCharacteristicItem
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.utils.DarkThemeUtil
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.holders.Product

data class AddToCartConfig(
    val showATCButton: Boolean,
    val isEnabled: Boolean,
    val isAnimationEnabled: Boolean,
    val isBfLayoutEnabled: Boolean,
    val isGeniusExclusive: Boolean,
    val animationPath: String = animationPathListing,
) {
    companion object {

        // constants
        const val animationPathListing =
            "animations/listing/add_to_cart_listing.json"
        const val animationPathListingDark =
            "animations/listing/add_to_cart_listing_dark.json"
        const val animationPathShowroomReservation =
            "animations/listing/reserve_in_showroom_listing.json"
        const val animationPathShowroomReservationDark =
            "animations/listing/reserve_in_showroom_listing_dark.json"
        const val animationPathOOSDark =
            "animations/listing/add_to_cart_oos_dark.json"

        fun create(
            item: Product,
            config: ProductListingConfig,
            showATCButton: Boolean
        ): AddToCartConfig {
            // This value is read once and reused for the showroom and listing choices, while the
            // out-of-stock branch reads the theme flag again directly.
            val isDarkTheme = DarkThemeUtil.darkThemeModeEnabled
            // Animation is on only when getFamilyCharacteristicItem returns null for the product.
            val isAnimationEnabled = item.getFamilyCharacteristicItem() == null
            // A missing flags object yields null here, which normalize turns into the Boolean that
            // also drives the out-of-stock animation choice.
            val isEnabled = item.offer.flags?.mayBeOrdered.normalize()
            return AddToCartConfig(
                showATCButton,
                isEnabled = isEnabled,
                isAnimationEnabled = isAnimationEnabled,
                isBfLayoutEnabled = config.isBfLayoutEnabled,
                isGeniusExclusive = item.offer.flags?.isGeniusExclusive.normalize()
                        && config.destination.displayGeniusExclusiveBadge,
                animationPath = when {
                    // Showroom-only items always get the reservation animation, even when not
                    // orderable; its dark variant needs both the Bf layout and dark theme.
                    item.hasOnlyInShowroomFlag() -> when {
                        config.isBfLayoutEnabled && isDarkTheme -> animationPathShowroomReservationDark
                        else -> animationPathShowroomReservation
                    }

                    // Unlike the listing dark variant, this does not need the Bf layout: a
                    // non-orderable item in dark theme with Bf off still gets
                    // animationPathOOSDark, but in light theme it falls through to
                    // animationPathListing.
                    !isEnabled && DarkThemeUtil.darkThemeModeEnabled -> animationPathOOSDark
                    config.isBfLayoutEnabled && isDarkTheme -> animationPathListingDark
                    else -> animationPathListing
                },
            )
        }
    }
}
