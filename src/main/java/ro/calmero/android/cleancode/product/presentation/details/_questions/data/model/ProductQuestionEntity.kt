/*
 * Holds one product question with its author and answers, filled by Gson from the annotated keys
 * and Serializable so it can be passed between components. The answers list and each entry in it
 * may be null. isActive is nullable, so an absent flag stays distinct from false.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductReviewUserEntity

data class ProductQuestionEntity(
    @SerializedName("answers")
    val answers: List<AnswerEntity?>? = null,
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("content_no_tags")
    val contentWithNoTags: String? = null,
    @SerializedName("user")
    val user: ProductReviewUserEntity? = null,
    @SerializedName("is_active")
    val isActive: Boolean? = null,
    @SerializedName("created")
    val creationDate: String? = null,
    @SerializedName("modified")
    val modifiedDate: String? = null,
    @SerializedName("published")
    val publishedDate: String? = null,
    @SerializedName("deleted")
    val deletedDate: String? = null
) : Serializable {
    companion object {
        /**
         * Fixes the serialization version so stored or passed instances stay readable after
         * compatible field changes.
         */
        private const val serialVersionUID = -2792372341300931837L
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
