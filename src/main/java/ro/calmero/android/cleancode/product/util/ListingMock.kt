/*
 * Produces randomly filled badge groups to use as sample listing data. One Random, seeded from the
 * current time in seconds, is shared by every getter and helper, so each read of a mocked property
 * makes fresh draws and moves the shared sequence on. The order of draws inside each method
 * decides which badges appear and how they look. A getter returns null when none of its badges was
 * picked; otherwise it returns a group that holds the picked badges and null for the rest. Colors
 * come from a fixed list, and promo and discount labels are drawn from fixed lists.
 */
package ro.calmero.android.cleancode.product.util

import kotlin.random.Random
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode._common.utils.currentTimeInSeconds
import ro.calmero.android.cleancode.product.domain.model.listing.BadgeFormFactor
import ro.calmero.android.cleancode.product.domain.model.listing.ProductBadge
import ro.calmero.android.cleancode.product.domain.model.listing.ProductCampaignBadges
import ro.calmero.android.cleancode.product.domain.model.listing.ProductDiscountBadges
import ro.calmero.android.cleancode.product.domain.model.listing.ProductPromoBadges

object ListingMock {

    /**
     * Equal seeds give equal sequences, so runs whose first access falls within the same second
     * produce the same badges.
     */
    private val random = Random(currentTimeInSeconds())

    private val badgeLabels = listOf(
        "Deschide Romania",
        "Black Friday",
        "Revolutia Preturilor",
        "CRAZY DAYS",
        "Top favorite",
        "Recomandarea eMAG",
        "Super pret",
        "Doamne-ajuta",
        "This is a long one",
        "That's what she said",
        "Thiiiiiiiiiiiiiiiiiiiiiis is an even longer one"
    )

    private val promoLabels = listOf(
        "-10% reducere cu genius",
        "Primesti voucher de 10%",
        "Card cadou 50j de lei",
        "99 de puncte cadou",
        "Reducere 4 milioane",
        "Click aici sa vezi ce reducere primesti"
    )

    private val discountLabels = listOf(
        "-9999 LEI",
        "-5%",
        "-10%",
        "-20%",
        "-50%",
        "-100 Lei",
        "-4 Lei",
        "-99 Lei",
        "-500 Lei"
    )

    /**
     * The resource ids are mapped through Pocket.getColor once, when the object is first
     * initialised, and every getter reuses the mapped list.
     */
    private val colors = listOf(
        R.color.emag_red,
        R.color.primary,
        R.color.azure_radiance_blue,
        R.color.cerulean_blue,
        R.color.black,
        R.color.green,
        R.color.green_delivery_estimate,
        R.color.delivery_estimate_yellow,
        R.color.voucher_urgency_level_high,
        R.color.voucher_urgency_level_medium,
        R.color.voucher_urgency_level_low
    ).map(Pocket::getColor)

    /**
     * Four independent coin flips pick the badges; showDiscountBadge also decides the form factors
     * of the Genius-exclusive, Genius and gift badges, so a discount badge changes how its
     * neighbours are shaped.
     */
    val mockedDiscountBadges: ProductDiscountBadges? get() {
        val showGeniusExclusiveBadge = random.nextBoolean()
        val showGeniusBadge = random.nextBoolean()
        val showDiscountBadge = random.nextBoolean()
        val showGiftBadge = random.nextBoolean()

        // Each form factor is derived from two neighbour flags. For example, with the Genius and
        // gift badges both shown, the discount badge gets get(true, true). The Genius-exclusive
        // badge always passes false first, and the gift badge always passes false second.
        val geniusExclusiveFormFactor = BadgeFormFactor.get(false, showDiscountBadge)
        val discountFormFactor = BadgeFormFactor.get(showGeniusBadge, showGiftBadge)
        val giftFormFactor = BadgeFormFactor.get(showDiscountBadge, false)

        val geniusExclusiveBadge = if (showGeniusExclusiveBadge) ProductBadge(geniusExclusiveFormFactor) else null

        // The Genius badge reuses geniusExclusiveFormFactor rather than its own.
        val geniusBadge = if (showGeniusBadge) ProductBadge(geniusExclusiveFormFactor) else null

        val discountBadge = if (showDiscountBadge) randomDiscountBadge(discountFormFactor) else null

        val giftBadge = if (showGiftBadge) ProductBadge(giftFormFactor) else null

        // With all four flips false, a one in 16 chance, the getter returns null instead of an
        // empty group.
        return if (geniusExclusiveBadge != null || geniusBadge != null || discountBadge != null || giftBadge != null) {
            ProductDiscountBadges(geniusExclusiveBadge, geniusBadge, discountBadge, giftBadge)
        } else {
            null
        }
    }

    val mockedCampaignBadges: ProductCampaignBadges? get() {
        // takeIf builds the badge before it flips, so withChild is drawn first, then two colors,
        // then the keep flag. The sequence therefore advances the same way whether or not the
        // badge is kept. All three badges are dropped one time in eight, which returns null.
        val campaignBadge = randomProductBadge(withChild = random.nextBoolean()).takeIf { random.nextBoolean() }
        val commercialBadge = randomProductBadge().takeIf { random.nextBoolean() }
        // Only this badge takes its label from a string resource; it sets no color.
        val promotedBadge = ProductBadge(label = Pocket.getString(R.string.promoted)).takeIf { random.nextBoolean() }

        return if (campaignBadge != null || commercialBadge != null || promotedBadge != null) {
            ProductCampaignBadges(campaignBadge, commercialBadge, promotedBadge)
        } else {
            null
        }
    }

    val mockedPromoBadges: ProductPromoBadges? get() {
        // Two draws are always spent building the badge, and it is then kept with probability one
        // half.
        val badge = randomPromoBadge().takeIf { random.nextBoolean() }
        return if (badge != null) ProductPromoBadges(badge) else null
    }

    private fun <T> getRandom(list: List<T>): T {
        // The upper bound of nextInt is exclusive, so indexes run from 0 to size - 1. An empty
        // list makes the range empty, and the call throws.
        return list[random.nextInt(0, list.size)]
    }

    private fun randomProductBadge(
        formFactor: BadgeFormFactor = BadgeFormFactor.Middle,
        withChild: Boolean = false
    ): ProductBadge {
        val bgColor = getRandom(colors)
        // The child badge is always built so the random sequence stays the same
        val child = ProductBadge(label = "WOW", color = getRandom(colors))
        // The label is fixed and the form factor defaults to Middle, so only the colors and the
        // optional child vary.
        return ProductBadge(
            formFactor = formFactor,
            label = "Revolutia preturilor",
            color = bgColor,
            child = if (withChild) child else null
        )
    }

    private fun randomPromoBadge(): ProductBadge {
        return ProductBadge(
            label = getRandom(promoLabels),
            color = getRandom(colors)
        )
    }

    private fun randomDiscountBadge(formFactor: BadgeFormFactor): ProductBadge {
        return ProductBadge(
            formFactor = formFactor,
            label = getRandom(discountLabels),
            color = getRandom(colors)
        )
    }
}
