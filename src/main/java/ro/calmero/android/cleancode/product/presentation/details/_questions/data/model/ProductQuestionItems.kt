/*
 * One page of questions: items is null when the key is absent, and count defaults to 0.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.data.model

import com.google.gson.annotations.SerializedName

data class ProductQuestionItems(
    @SerializedName("items")
    val items: List<ProductQuestionEntity>? = null,
    @SerializedName("count")
    val count: Int = 0
)
