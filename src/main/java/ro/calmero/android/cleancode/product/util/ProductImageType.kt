/*
 * Holds, per image placement, the target image width in pixels for each of three screen resolution
 * classes.
 */
package ro.calmero.android.cleancode.product.util

enum class ProductImageType(
    private val sizeHD: Int,
    private val sizeFHD: Int,
    private val sizeQHD: Int
) {
    LISTING(300, 350, 400),
    LISTING_V2(500, 900, 1200),
    RECOMMENDATION(300, 300, 350),
    PRODUCT_DETAILS(500, 900, 1200),
    PRODUCT_DETAILS_FULL_SCREEN(700, 1000, 1400),
    HOME_BANNERS(400, 600, 800),
    REVIEWS_LISTING(100, 200, 300),
    REVIEWS_FULL(700, 1000, 1400),
    CATEGORIES(300, 300, 350),
    MICROSITE(300, 300, 350),
    INSTALLATION_SERVICE(300, 300, 350);

    /**
     * The when covers every ScreenResolution, so a new resolution fails to compile until each
     * constant gets a width; e.g. LISTING at FULL_HD gives 350.
     */
    fun getWidthForScreenResolution(screenResolution: ScreenResolution): Int =
        when (screenResolution) {
            ScreenResolution.HD -> sizeHD
            ScreenResolution.FULL_HD -> sizeFHD
            ScreenResolution.QUAD_HD -> sizeQHD
        }
}
