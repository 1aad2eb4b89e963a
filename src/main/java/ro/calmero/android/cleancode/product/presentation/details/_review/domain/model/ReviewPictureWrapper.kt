/*
 * Pairs a review picture with an upload status and a progress id that defaults to a new random
 * UUID.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

import java.io.Serializable
import java.util.UUID

import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.UploadFileStatus

data class ReviewPictureWrapper(val picture: ReviewPicture, val progressId: String = UUID.randomUUID().toString(), var uploadFileStatus: UploadFileStatus = UploadFileStatus.UPLOAD_UNKNOWN) :
        GalleryItem,
        Serializable {

    /**
     * The gallery shows the original URL here, not the big one that ReviewPicture uses.
     */
    override val url: String get() {
        return picture.original
    }
}
