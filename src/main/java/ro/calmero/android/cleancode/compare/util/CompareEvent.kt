package ro.calmero.android.cleancode.compare.util

import ro.calmero.android.holders.Product

/**
 * The product is optional, so events that need no product can leave it null.
 */
data class CompareEvent (val destination:Event, val product: Product? = null) {
    /**
     * The outcome of an attempt to add a product to compare.
     */
    enum class Event {
        /**
         * Product exists into Compare List
         * */
        Exist,
        /**
         * Product can not be added into Compare List because it has different category
         * */
        DifferentCategory,
        /**
         * Product is successfully added into Compare List
         * */
        Added,
        /**
         * The max Compare Product Items is reached and product can not be added into List
         * */
        MaxItems,
    }
}
