/*
 * Collects string labels for tracked actions as compile-time constants on the companion object,
 * grouped by comments and blank lines into ecommerce, wishlist, delivery option, listing and
 * product widget entries. The values mix lowercase underscore forms with capitalized phrases, and
 * string comparison treats these spellings as different.
 */
package ro.calmero.android.utils.objects.tracking.constants

class GACustomActions {
    companion object {
        //ecommerce
        const val ACTION_PRESELECT = "Preselected "
        const val ACTION_SELECT = "Select "
        const val ACTION_VIEW = "View "
        const val ACTION_PAYMENT = "payment"
        const val ACTION_DELIVERY = "delivery"
        const val ACTION_INTENTION = "intention"

        const val ACTION_ADD_TO_WISHLIST = "add_to_wishlist"
        const val ACTION_REMOVE_FROM_WISHLIST = "remove_from_wishlist"

        const val ACTION_PAID_SCHEDULED_DELIVERY = "Scheduled Paid Delivery Option"
        const val ACTION_FREE_SCHEDULED_DELIVERY = "Free Scheduled Delivery Option"
        const val ACTION_PAID_SAME_DAY_DELIVERY = "Same Day Paid Delivery Option"
        const val ACTION_FREE_SAME_DAY_DELIVERY = "Free Same Day Delivery Option"
        const val ACTION_STANDARD_DELIVERY = "Standard Delivery Option"
        const val ACTION_PICKUP_DELIVERY = "Pickup Delivery Option"
        const val ACTION_LISTING_SCROLL = "Scroll"
        const val ACTION_NO_RESULTS = "No Results"
        const val ACTION_APP_OPENED_UTM = "App Opened with UTM"

        const val ACTION_PRODUCT_WIDGET_LIST_IMPRESSION = "Product widget list impression"
        const val ACTION_PRODUCT_WIDGET_CLICK = "Product widget click"
        const val ACTION_PRODUCT_WIDGET_ATTRIBUTION = "Product widget attribution"
    }
}
