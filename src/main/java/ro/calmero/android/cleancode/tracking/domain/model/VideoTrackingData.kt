/*
 * Serializable tracking details for a video: its product, an optional category and brand, and
 * where the video appears.
 */
package ro.calmero.android.cleancode.tracking.domain.model

import java.io.Serializable

data class VideoTrackingData(
	val productId: String,
	val categoryId: String?,
	val brandId: String?,
	val videoLocation: VideoLocation
) : Serializable {
	companion object {
		private const val serialVersionUID = -1306854869485913187L
	}
}
