/*
 * Holds one answer to a product question, filled by Gson from the annotated JSON keys. Missing
 * keys keep the defaults, such as id -1. A question lists these, and an update response wraps one.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductReviewUserEntity

data class AnswerEntity(
    @SerializedName("parent_id")
    val parentId: String? = null,
    @SerializedName("votes")
    val votes: Int = 0,
    @SerializedName("current_customer_has_voted")
    val currentCustomerHasVoted: Boolean = false,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("content_no_tags")
    val contentWithNoTags: String? = null,
    @SerializedName("user")
    val user: ProductReviewUserEntity? = null,
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("created")
    val creationDate: String? = null
) : Serializable {
    companion object {
        /**
         * Pattern for parsing creationDate, which is kept as a raw string: a literal T separator,
         * with no zone or fractional seconds.
         */
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
