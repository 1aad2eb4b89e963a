/*
 * Defines string constants naming tracking event categories, kept on the companion object so
 * callers write GACustomCategoryEvents.EVENT_CHECKOUT without an instance.
 */
package ro.calmero.android.utils.objects.tracking.constants

class GACustomCategoryEvents {
    companion object {
        const val EVENT_ECOMMERCE = "Ecommerce"
        const val EVENT_CHECKOUT = "checkout"
        /**
         * EVENT_CHECKOUT and EVENT_CHECKOUT_CATEGORY are separate strings with different text, so
         * using one in place of the other yields a different category value.
         */
        const val EVENT_CHECKOUT_CATEGORY = "Delivery Options Checkout"
        const val EVENT_WISHLIST = "wishlist"
        const val EVENT_PROMOTIONS = "promotions"

        const val EVENT_SEARCH_RESULTS = "Search results"
        const val EVENT_SEARCH_OPEN_CATEGORY = "Search open"

        const val EVENT_DATA_DRIVEN_SUPRA_CATEGORY = "Data_driven_supracategory"

        const val EVENT_WEBVIEW_ERROR = "Webview Error"
        const val EVENT_LISTING_SCROLL_TO_NEXT_IMAGE = "Scroll to next image"
        const val EVENT_LISTING_VIEW_TYPE = "Listing View Type"
        const val EVENT_LISTING_VIEW_TYPE_CHANGE = "Listing View Type Change"
        /**
         * Uses lowercase with an underscore, unlike most of its capitalized neighbours.
         */
        const val EVENT_WEAK_INTERNET = "weak_internet"


        const val EVENT_APP_OPENED = "App Opened"

        const val EVENT_PRODUCT_WIDGET_TRACKING = "Product widget tracking"

    }
}
