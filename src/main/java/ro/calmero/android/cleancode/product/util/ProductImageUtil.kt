package ro.calmero.android.cleancode.product.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy

import kotlin.math.abs

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getNormalizedUrl
import ro.calmero.android.cleancode._common.extensions.original
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.hasBundleFirst
import ro.calmero.android.cleancode._common.extensions.hasMetroBundleFirst
import ro.calmero.android.cleancode.product.domain.model.ProductGalleryImage
import ro.calmero.android.cleancode.product.domain.model.listing.ProductImage
import ro.calmero.android.cleancode.product.util.ScreenResolution.Companion.getForScreenWidth
import ro.calmero.android.holders.GalleryVideo
import ro.calmero.android.holders.Image
import ro.calmero.android.holders.ImageGallery
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.glide.bundles.BundlesGenerateParams

// region GENERAL

/**
 * Returns the best image for [ImageGallery] to display based on your view parameters.
 *
 * It will return the size closest to bestSizePx in width
 *
 * @param imageType e.g. ProductImageType.LISTING
 * @param screenWidth in pixels
 */
fun ImageGallery.getBestImageUrl(
    imageType: ProductImageType,
    screenWidth: Int = 0
) =
    getClosestImageToWidth(imageType.getWidthForScreenResolution(getForScreenWidth(screenWidth)))

fun Product.getBestImageUrl(
    imageType: ProductImageType,
    screenWidth: Int = 0
): String? {
    return image?.getBestImageUrl(imageType, screenWidth) ?: return null
}

// endregion

/**
 * - if product is {@link bundle} or {@link bundle_offer} then should return images for referencePid and relatedPid
 */
fun Product.getBestBundleImageUrls(
    imageType: ProductImageType,
    screenWidth: Int = 0
): Pair<String?, String?> {
    val bestSizePx = imageType.getWidthForScreenResolution(getForScreenWidth(screenWidth))
    var firstImageUrl: String? = null
    var secondImageUrl: String? = null

    // We return main images for bundle products
    if (hasBundleFirst && !hasMetroBundleFirst) {
        val bundleOfferFlags = offer.flags
        val bundleFirst = offer?.bundleFirst
        val bundleItems = bundleFirst?.items
        // a used offer keeps the product's own thumb instead of the bundle items
        val usedFlag = bundleOfferFlags?.isUsed.normalize()
        // Bundle item urls are taken only when the offer is not used; with one item the second url
        // stays null.
        if (!usedFlag && bundleItems != null) {
            firstImageUrl = bundleItems.getOrNull(0)?.image?.getClosestImageToWidth(bestSizePx)
            secondImageUrl = bundleItems.getOrNull(1)?.image?.getClosestImageToWidth(bestSizePx)
        }
    }

    // Without a first bundle image we return the product's own thumb
    val mainImageUrl = if (firstImageUrl.isNullOrEmpty()) getBestImageThumbUrl(imageType, screenWidth) else firstImageUrl
    return mainImageUrl to secondImageUrl
}

// region GALLERY URLS

/**
 * Returns all the gallery image urls.
 * Returns null if the gallery is hidden or missing
 *
 * @param imageType e.g. ProductImageType.LISTING
 * @param screenWidth in pixels
 */
fun Product.getBestImageGalleryUrls(
    imageType: ProductImageType,
    screenWidth: Int = 0
): List<String>? {
    // A gallery present on the product is ignored unless the flag is set.
    if (flags?.isHasImageGallery.normalize()) {
        return imageGallery?.getBestImageGalleryUrls(imageType, screenWidth)
    }
    return null
}

/**
 * Returns all the gallery image urls.
 * Returns null if the offer has no gallery
 *
 * @param imageType e.g. ProductImageType.LISTING
 * @param screenWidth in pixels
 */
fun Offer.getBestImageGalleryUrls(
    imageType: ProductImageType,
    screenWidth: Int
): List<String>? {
    return imageGallery?.getBestImageGalleryUrls(imageType, screenWidth)
}

fun List<ImageGallery>.getBestImageGalleryUrls(
    imageType: ProductImageType,
    screenWidth: Int = 0
): List<String> {
    val bestSizePx = imageType.getWidthForScreenResolution(getForScreenWidth(screenWidth))
    val result = mutableListOf<String>()
    for (img in this) {
        img.getClosestImageToWidth(bestSizePx).let {
            // A gallery entry without any url becomes an empty string, so the result keeps one
            // item per gallery entry, in order.
            result.add(it ?: "")
        }
    }
    return result
}

/**
 * Returns the best thumb image for [ImageGallery] to display based on your view parameters.
 *
 * It will return the size closest to bestSizePx in width
 *
 * @param imageType e.g. ProductImageType.LISTING
 * @param screenWidth in pixels
 */
fun Product.getBestImageThumbUrl(
    imageType: ProductImageType,
    screenWidth: Int = 0
): String? {
    val bestSizePx = imageType.getWidthForScreenResolution(getForScreenWidth(screenWidth))
    return image?.getClosestImageToWidth(bestSizePx)
}

// endregion

// region VIDEOS

/**
 * Returns all video data related to the product
 *
 * @param imageType e.g. ProductImageType.LISTING
 */
fun Product.getBestImageVideoGalleryUrls(
    imageType: ProductImageType,
    screenWidth: Int
): List<Pair<String, String>> {
    val screenResolution = getForScreenWidth(screenWidth)
    val bestSizePx = imageType.getWidthForScreenResolution(screenResolution)

    val result = mutableListOf<Pair<String, String>>()

    if (flags?.isHasVideoGallery.normalize()) {
        videoGallery?.forEach {
            val closestUrlsToWidth = it.getClosestUrlsToWidth(bestSizePx, screenResolution)
            val vThumbUrl = closestUrlsToWidth.first
            val vUrl = closestUrlsToWidth.second
            // Videos lacking either a thumb or a playable url are dropped, so the result can be
            // shorter than the gallery.
            if (vThumbUrl != null && vUrl != null) {
                result.add(vThumbUrl to vUrl)
            }
        }
    }

    return result
}

/**
 * Pair first is url for video thumb
 * Pair second is url for video
 */
fun GalleryVideo.getClosestUrlsToWidth(
    bestWidth: Int,
    screenResolution: ScreenResolution
): Pair<String?, String?> =
    thumbs?.getClosestImageToWidth(bestWidth) to mp4Videos?.getClosestVideoToWidth(
        screenResolution
    )

/**
 * Reads the width from a "WIDTHxHEIGHT" size string, so "500x400" gives 500; a missing size gives
 * 0 and a non-numeric width throws.
 */
fun Image.getSizeInInt(): Int = size
    ?.split("x")
    ?.firstOrNull()
    ?.toInt() ?: 0
// endregion

// region GALLERY UTIL

fun ImageGallery.getClosestImageToWidth(bestWidth: Int): String? {
    // Picks the resized image whose width differs least from bestWidth; with 300, 500 and 900
    // available and bestWidth 600, 500 wins. On a tie the first one in the list is kept.
    resizedImages?.minByOrNull { image ->
        abs(bestWidth - image.getSizeInInt())
    }?.getNormalizedUrl()?.let { return it }

    // Used when there are no resized images or the chosen one has no normalized url.
    return original
}

/**
 * @param screenResolution makes the highest resolution assumption on the best quality
 * @return the closest video url to the best resolution or null, if things went wrong.
 */
fun GalleryVideo.Mp4.getClosestVideoToWidth(screenResolution: ScreenResolution): String? =
    when (screenResolution) {
        // Each resolution prefers its own quality and otherwise falls back to the first available
        // url, searching from small to high.
        ScreenResolution.HD -> urlSmall?.url ?: getFirstAvailableOrNull()

        ScreenResolution.FULL_HD -> urlMedium?.url ?: getFirstAvailableOrNull()

        ScreenResolution.QUAD_HD -> urlHigh?.url ?: getFirstAvailableOrNull()
    }

/**
 * It searches from the first supplied one, to the last one.
 */
fun GalleryVideo.Mp4.getFirstAvailableOrNull(): String? = when {
    urlSmall != null -> urlSmall?.url
    urlMedium != null -> urlMedium?.url
    urlHigh != null -> urlHigh?.url
    else -> null
}

fun getBestImageSize(
    imageType: ProductImageType,
    screenWidth: Int
): Int {
    // A zero width means it is unknown and gives 0 here, while getForScreenWidth alone would pick
    // HD.
    if (screenWidth == 0) {
        return 0
    }
    return imageType.getWidthForScreenResolution(getForScreenWidth(screenWidth))
}

// endregion

// region GLIDE

fun ProductGalleryImage.getDisplayGlide(
    ctx: Context
): RequestBuilder<Drawable> = when (this.type) {
    ProductGalleryImage.Type.NORMAL, ProductGalleryImage.Type.VIDEO ->
        Glide
            .with(ctx)
            .load(this.mainImageUrl)

    ProductGalleryImage.Type.BUNDLE -> {
        val mParams = BundlesGenerateParams(
            firstProductImageUrl = this.mainImageUrl,
            secondProductImageUrl = this.secondImageUrl ?: "",
            separatorDrawableRes = R.drawable.icon_plus_sign_big_black
        )

        Glide
            .with(ctx)
            .load(mParams)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    }
}

fun ImageView.load(url: String?, @DrawableRes errorRes: Int? = null) {
    // A null url hides the view and starts no load; a non-null url makes it visible even if the
    // load fails.
    visibility = if (url != null) {
        Glide.with(context).load(url).also { if (errorRes != null) it.error(errorRes) }.into(this)
        View.VISIBLE
    } else View.GONE
}

fun ImageView.loadBundle(
    firstImage: String,
    secondImage: String,
    @DrawableRes errorRes: Int? = null
) {
    val mParams = BundlesGenerateParams(
        firstProductImageUrl = firstImage,
        secondProductImageUrl = secondImage,
        separatorDrawableRes = R.drawable.icon_plus_sign_big_black
    )

    Glide.with(context).load(mParams).diskCacheStrategy(DiskCacheStrategy.RESOURCE).also {
        if (errorRes != null) it.error(errorRes)
    }.into(this)
}

fun ImageView.load(productImage: ProductImage, @DrawableRes errorRes: Int? = null) {
    // A secondary url means a bundle; without one only the main image is loaded.
    productImage.secondaryImageUrl?.let {
        loadBundle(productImage.mainImageUrl, it, errorRes)
    } ?: this.load(productImage.mainImageUrl, errorRes)
}
// endregion

/**
 * Static entry points for the functions above, called as ProductImageUtil.f(receiver, ...) by
 * Kotlin and Java callers alike.
 */
object ProductImageUtil {

    @JvmStatic
    fun getBestImageUrl(gallery: ImageGallery, imageType: ProductImageType, screenWidth: Int = 0) =
        gallery.getBestImageUrl(imageType, screenWidth)

    @JvmStatic
    fun getBestImageUrl(product: Product, imageType: ProductImageType, screenWidth: Int = 0) =
        product.getBestImageUrl(imageType, screenWidth)

    @JvmStatic
    fun getBestBundleImageUrls(product: Product, imageType: ProductImageType, screenWidth: Int = 0) =
        product.getBestBundleImageUrls(imageType, screenWidth)

    @JvmStatic
    fun getBestImageGalleryUrls(product: Product, imageType: ProductImageType, screenWidth: Int = 0) =
        product.getBestImageGalleryUrls(imageType, screenWidth)

    @JvmStatic
    fun getBestImageGalleryUrls(offer: Offer, imageType: ProductImageType, screenWidth: Int) =
        offer.getBestImageGalleryUrls(imageType, screenWidth)

    @JvmStatic
    fun getBestImageGalleryUrls(images: List<ImageGallery>, imageType: ProductImageType, screenWidth: Int = 0) =
        images.getBestImageGalleryUrls(imageType, screenWidth)

    @JvmStatic
    fun getBestImageThumbUrl(product: Product, imageType: ProductImageType, screenWidth: Int = 0) =
        product.getBestImageThumbUrl(imageType, screenWidth)

    @JvmStatic
    fun getBestImageVideoGalleryUrls(product: Product, imageType: ProductImageType, screenWidth: Int) =
        product.getBestImageVideoGalleryUrls(imageType, screenWidth)

    @JvmStatic
    fun getClosestImageToWidth(gallery: ImageGallery, bestWidth: Int) = gallery.getClosestImageToWidth(bestWidth)

    @JvmStatic
    fun getBestImageSize(imageType: ProductImageType, screenWidth: Int) =
        ro.calmero.android.cleancode.product.util.getBestImageSize(imageType, screenWidth)

    @JvmStatic
    fun getDisplayGlide(image: ProductGalleryImage, ctx: Context) = image.getDisplayGlide(ctx)

    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView, url: String?, @DrawableRes errorRes: Int? = null) = view.load(url, errorRes)

    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView, productImage: ProductImage, @DrawableRes errorRes: Int? = null) =
        view.load(productImage, errorRes)
}
