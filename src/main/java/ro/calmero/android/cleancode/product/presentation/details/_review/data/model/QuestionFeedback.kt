/*
 * Holds a question count and an optional first question, read through Gson key names and
 * Serializable with a fixed serialVersionUID; count defaults to 0 and firstQuestion to null.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.ProductQuestionEntity

data class QuestionFeedback(
    @SerializedName("count")
    val count: Int = 0,

    @SerializedName("first_item")
    val firstQuestion: ProductQuestionEntity? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 8030104406965661708L
    }
}
