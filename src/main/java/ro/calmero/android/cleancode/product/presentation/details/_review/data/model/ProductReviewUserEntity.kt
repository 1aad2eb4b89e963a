/*
 * Describes a review's author as read by Gson, nesting the avatar entity so both serialize
 * together through java.io.Serializable.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * id falls back to -1 and isOfficial to false when their keys are missing, because every parameter
 * has a default.
 */
data class ProductReviewUserEntity(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("hash")
    val hash: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("is_official")
    val isOfficial: Boolean = false,
    @SerializedName("user_avatar")
    val avatar: ProductReviewUserAvatarEntity? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -4075939060435954332L
    }
}
