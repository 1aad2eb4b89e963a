package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.cleancode.categories_new.domain.model.CategoriesWidgetsTypes
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew

/**
 * Used for Custom Category Links and Cards
 * {actionUA}: action of user interaction with one of the blocks
 * {phpSelf}: used to differentiate category navigation events from others
 * {referer}: the navigation category path, e.g: cat/notebook
 */
data class CategoriesNavEvents(
    val actionUA: String,
    val phpSelf: String,
    val referer: String
) {
    companion object {
        /**
         * Both custom links and cards share this one action, so only phpSelf tells them apart.
         */
        private const val ACTION_UA = "ignore_open_nav_custom_link"
        private const val CUSTOM_LINKS_PATH = "nav/custom_links"
        private const val CARDS_PATH = "nav/cards"

        /**
         * For navId "12" and sefName "laptops" phpSelf becomes
         * "nav/custom_links?nav_id=12&sef_name=laptops"; values are inserted without URL encoding.
         */
        fun fromCustomLinkNavId(
            navId: String,
            sefName: String,
            referer: String,
        ) =
            CategoriesNavEvents(
                ACTION_UA,
                "$CUSTOM_LINKS_PATH?nav_id=$navId&sef_name=$sefName",
                referer
            )

        /**
         * From [CategoryNew]
         */
        fun navEventFromCategoryType(category: CategoryNew, referer: String) = with(category) { when (this.type) {
            // Custom links always produce an event, built from the category's own id and sefName.
            CategoriesWidgetsTypes.CUSTOM_LINK -> fromCustomLinkNavId(id, sefName, referer)
            // Cards with a null or empty navRef yield null, so no event is sent.
            CategoriesWidgetsTypes.CARDS ->
                this.navRef?.takeIf { it.isNotEmpty() }?.let {
                    fromCardsNavRef(it, referer)
                }

            else -> null
        } }

        /**
         * For navRef "abc" phpSelf becomes "nav/cards?nav_id=abc".
         */
        fun fromCardsNavRef(
            navRef: String,
            referer: String,
        ) =
            CategoriesNavEvents(
                ACTION_UA,
                "$CARDS_PATH?nav_id=$navRef",
                referer
            )
    }
}
