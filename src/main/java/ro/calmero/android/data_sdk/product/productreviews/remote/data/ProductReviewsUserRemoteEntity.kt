/*
 * Describes a review author parsed from JSON by Gson, with the avatar as a nested entity; every
 * field is nullable except isOfficial.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a missing
 * key keeps its default value.
 */
data class ProductReviewsUserRemoteEntity(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("hash")
    val hash: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("is_official")
    val isOfficial: Boolean = false,

    @SerializedName("user_avatar")
    val avatar: ProductReviewsUserAvatarRemoteEntity? = null
) : Serializable
