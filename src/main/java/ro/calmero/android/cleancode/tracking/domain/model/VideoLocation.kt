package ro.calmero.android.cleancode.tracking.domain.model

/**
 * Enum class for video location
 */
enum class VideoLocation(val location: String) {
	/**
	 * location holds the hyphenated string form of each constant.
	 */
	mediaGallery("media-gallery"),
	productDescription("product-description")
}
