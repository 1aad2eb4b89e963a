/*
 * Holds the text, images, colors and button link for an info notification card, and builds it from
 * several source models. The companion factories map a services widget notification, a Genius
 * discount or an in-app notification into this type; each returns null when its source is null and
 * decides which color field receives the source color. getUrlIncludingRef then derives the button
 * target by adding a ref query parameter made from baseRef and the screen name. For external
 * deeplinks or redirect URLs, the ref goes onto the nested "url" target instead of the outer link.
 */
package ro.calmero.android.cleancode.ui.info_notification

import android.net.Uri
import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.account.domain.model.DisplayableAccountItem
import ro.calmero.android.cleancode.cart.data.model.response.GeniusDiscountThankYou
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.orders.domain.OrderDisplayableItem
import ro.calmero.android.deeplinks.isExternalDeeplink
import ro.calmero.android.deeplinks.isRedirectUrl
import ro.calmero.android.holders.ARGB
import ro.calmero.android.holders.ServicesWidgetNotification
import ro.calmero.android.utils.objects.tracking.utils.addQueryParameterToUrl
import ro.calmero.android.utils.objects.tracking.utils.replaceOrAddQueryParamToUrl

/**
 * The nullable ARGB fields carry colors taken from source data. The Int *Res fields hold color
 * resource ids, with defaults that apply whenever a factory doesn't override them.
 */
data class InfoNotificationData(
    val title: String? = null,
    val subtitle: String? = null,
    val buttonText: String? = null,
    val buttonUrl: String? = null,
    val baseRef: String? = null,
    val startImageResourceUrl: String? = null,
    val endImageResourceUrl: String? = null,
    val buttonTextColor: ARGB? = null,
    val buttonBackgroundColor: ARGB? = null,
    val startDrawableResource: Int? = null,
    val endDrawableResource: Int? = null,
    val cardBackground: Int = R.color.card_primary_background,
    val buttonTextColorRes: Int = R.color.primary_variant,
    val buttonBackgroundColorRes: Int = R.color.widget_background,
    val cardStrokeColor: Int? = null,
    val displayScreen: NotificationScreenName? = null
) : DisplayableProductListingItem, DisplayableAccountItem,
    OrderDisplayableItem {

    /**
     * Returns buttonUrl unchanged when baseRef is null. Otherwise the ref value is baseRef
     * followed by the screen name, or baseRef alone when there is no displayScreen. For example,
     * baseRef "home_" with screen name "cart" gives ref=home_cart.
     */
    fun getUrlIncludingRef(): String? {
        return if (baseRef != null) {
            // Two cases fall back to the plain buttonUrl: an exception while parsing or rewriting,
            // and a null result from the rewrite. A malformed link therefore still yields the
            // original target.
            try {
                val uri = Uri.parse(buttonUrl)
                if (uri.isExternalDeeplink() || uri.isRedirectUrl()) {
                    // The ref goes on the wrapped target URL, which is then put back into the "url" parameter
                    val redirectionUrl = uri.getQueryParameter("url")
                    val refAdded = addQueryParameterToUrl(
                        redirectionUrl,
                        refKey,
                        baseRef + (displayScreen?.screenName ?: "")
                    )
                    // Puts the rewritten inner URL into the outer link's "url" parameter, so the
                    // outer link still wraps the target, which now carries the ref.
                    replaceOrAddQueryParamToUrl(buttonUrl ?: "", "url", refAdded)
                } else {
                    // Links that don't wrap another URL get the ref added directly to their own
                    // query.
                    addQueryParameterToUrl(
                        buttonUrl,
                        refKey,
                        baseRef + (displayScreen?.screenName ?: "")
                    )
                }
            } catch (e: Exception) {
                buttonUrl
            } ?: buttonUrl
        } else {
            buttonUrl
        }
    }

    companion object {

        private const val refKey = "ref"

        /**
         * Maps a services widget notification and puts its color on the button text. The
         * positional arguments fill title, subtitle, buttonText, buttonUrl and baseRef in
         * declaration order.
         */
        fun create(
            data: ServicesWidgetNotification?,
            displayScreen: NotificationScreenName?
        ) = data?.run {
            InfoNotificationData(
                headline,
                body,
                buttonText,
                buttonDeeplink,
                baseRef,
                endImageResourceUrl = imageUrl,
                buttonTextColor = color,
                displayScreen = displayScreen
            )
        }

        /**
         * Same mapping as create, except that the source color becomes the button background and
         * the button text uses the white color resource.
         */
        fun createUserNotification(
            data: ServicesWidgetNotification?,
            displayScreen: NotificationScreenName?
        ) = data?.run {
            InfoNotificationData(
                headline,
                body,
                buttonText,
                buttonDeeplink,
                baseRef,
                endImageResourceUrl = imageUrl,
                buttonBackgroundColor = color,
                buttonTextColorRes = R.color.white,
                displayScreen = displayScreen
            )
        }

        /**
         * Sets no baseRef, so getUrlIncludingRef returns buttonLink unchanged. The title stays
         * null and the body is shown as the subtitle.
         */
        fun createGeniusDiscountNotification(
            data: GeniusDiscountThankYou?,
            displayScreen: NotificationScreenName?
        ) = data?.run {
            InfoNotificationData(
                title = null,
                subtitle = body,
                buttonText = buttonText,
                buttonUrl = buttonLink,
                endImageResourceUrl = image,
                buttonTextColorRes = R.color.primary_text,
                displayScreen = displayScreen
            )
        }

        /**
         * Passes htmlContent as the subtitle, adds a stroke color, and sets a local drawable id
         * alongside the logo URL. With no baseRef or displayScreen, this card's link also gets no
         * ref.
         */
        fun create(inAppNotificationItem: InAppNotificationItem?): InfoNotificationData? {
            return if (inAppNotificationItem != null) {
                InfoNotificationData(
                    title = inAppNotificationItem.title,
                    subtitle = inAppNotificationItem.htmlContent,
                    buttonText = inAppNotificationItem.detailsButtonText,
                    buttonUrl = inAppNotificationItem.url,
                    endImageResourceUrl = inAppNotificationItem.logoImageUrl,
                    cardBackground = R.color.card_primary_background,
                    buttonTextColorRes = R.color.primary_variant,
                    buttonBackgroundColorRes = R.color.widget_background,
                    cardStrokeColor = R.color.widget_background,
                    endDrawableResource = inAppNotificationItem.imageResId,
                )
            } else null

        }


    }
}
