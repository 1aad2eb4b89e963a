/*
 * Top-level reply for a question list, carrying the items and count under the data key beside the
 * shared base fields.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

data class ProductQuestionResponse(
    @SerializedName("data")
    val data: ProductQuestionItems? = null
) : BaseResponseEmag()
