/*
 * Gson model of a review comment with its author, activity flag and creation timestamp string. It
 * is Java-serializable and keeps the expected date pattern alongside.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * parentId and id default to -1 when absent. id is nullable, so an explicit JSON null still yields
 * null.
 */
data class ProductReviewCommentEntity(
    @SerializedName("parent_id") val parentId: Int = -1,
    @SerializedName("type") val type: String? = null,
    @SerializedName("id") val id: Int? = -1,
    @SerializedName("content") val content: String? = null,
    @SerializedName("content_no_tags") val contentWithNoTags: String? = null,
    @SerializedName("user") val user: ProductReviewUserEntity? = null,
    @SerializedName("is_active") val isActive: Boolean = false,
    @SerializedName("created") val creationDate: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 238803695996318547L
        /**
         * Pattern for creationDate: four-digit year, month, day, a literal T, then 24-hour time,
         * with no fraction or zone offset.
         */
        const val DATE_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
