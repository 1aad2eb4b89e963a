/*
 * Holds named integer constants for tracking custom dimensions on a companion object; as const val
 * they are inlined into callers at compile time, so changing one means recompiling its callers.
 */
package ro.calmero.android.utils.objects.tracking.constants

class CustomDimensions {
    companion object {
        const val itemSupracategoryName = 7
        const val itemVendorName = 11

        /**
         * The values skip 8 to 10 and 12 to 18.
         */
        const val itemResealed = 19
        const val itemAvailability = 20
        const val itemOfferId = 21
        const val itemCategoryName = 22
        const val itemName = 23
        const val itemSupraCategoryWishlist = 24
        const val utmCmpId = 25
        const val extCmpId = 26

    }
}
