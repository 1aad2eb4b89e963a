/*
 * Wraps domain review pictures into picture wrappers carrying an upload status. Each list element
 * goes through the single-item form.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPicture
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPictureWrapper
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.UploadFileStatus

object ReviewWrapperMapper : DataDomainMapper<ReviewPicture, ReviewPictureWrapper> {

    /**
     * Every wrapped picture is marked UPLOAD_EDIT, regardless of its content. A null input yields
     * null rather than a wrapper.
     */
    override fun fromEntity(type: ReviewPicture?): ReviewPictureWrapper? = if (type != null) {
        ReviewPictureWrapper(
            picture = type,
            uploadFileStatus = UploadFileStatus.UPLOAD_EDIT
        )
    } else null

    /**
     * The input elements are non-null, so mapNotNull drops nothing here: the output keeps the
     * input's size and order.
     */
    override fun fromEntity(typeList: Collection<ReviewPicture>): List<ReviewPictureWrapper> = typeList
        .mapNotNull { fromEntity(it) }

    override fun toEntity(type: ReviewPictureWrapper?): ReviewPicture {
        throw IllegalAccessError("Not implemented")
    }

    override fun toEntity(typeList: Collection<ReviewPictureWrapper>): List<ReviewPicture> {
        throw IllegalAccessError("Not implemented")
    }
}
