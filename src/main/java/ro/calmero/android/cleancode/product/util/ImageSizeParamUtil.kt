/*
 * Builds the image-size strings that products, reviews, categories, recommendations and listings
 * use. Each size comes from ProductImageUtil.getBestImageSize for one ProductImageType and the
 * given screen width. Each size is written as a square NxN, and several sizes are joined with
 * commas in a fixed order.
 */
package ro.calmero.android.cleancode.product.util

fun getImageSizesForProduct(screenWidth: Int): String {
    val productSize = ProductImageUtil.getBestImageSize(ProductImageType.PRODUCT_DETAILS, screenWidth)
    val fullScreenSize = ProductImageUtil.getBestImageSize(ProductImageType.PRODUCT_DETAILS_FULL_SCREEN, screenWidth)
    val recoSize = ProductImageUtil.getBestImageSize(ProductImageType.RECOMMENDATION, screenWidth)
    // The order is product, full screen, then recommendation. For example, sizes 300, 600 and 200
    // give 300x300,600x600,200x200.
    return "${productSize}x${productSize},${fullScreenSize}x${fullScreenSize},${recoSize}x${recoSize}"
}

fun getImageSizesForProductReviews(screenWidth: Int): String {
    val reviewSize = ProductImageUtil.getBestImageSize(ProductImageType.REVIEWS_LISTING, screenWidth)
    val fullReviewSize = ProductImageUtil.getBestImageSize(ProductImageType.REVIEWS_FULL, screenWidth)
    // The listing size comes before the full review size. For example, 150 and 800 give
    // 150x150,800x800.
    return "${reviewSize}x${reviewSize},${fullReviewSize}x${fullReviewSize}"
}

fun getImageSizesForCategories(screenWidth: Int): String {
    val categorySize = ProductImageUtil.getBestImageSize(ProductImageType.CATEGORIES, screenWidth)
    return "${categorySize}x${categorySize}"
}

fun getImageSizesForRecommendations(screenWidth: Int): String {
    val recoSize = ProductImageUtil.getBestImageSize(ProductImageType.RECOMMENDATION, screenWidth)
    return "${recoSize}x${recoSize}"
}

fun getImageSizesForListing(screenWidth: Int): String {
    val listingSize = ProductImageUtil.getBestImageSize(ProductImageType.LISTING_V2, screenWidth)
    return "${listingSize}x${listingSize}"
}
