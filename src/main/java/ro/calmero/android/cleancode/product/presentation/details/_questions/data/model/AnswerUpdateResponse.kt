/*
 * Wraps the answer returned after an update under the data key, alongside the shared base response
 * fields.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

data class AnswerUpdateResponse(
    @SerializedName("data")
    val data: AnswerEntity? = null
) : BaseResponseEmag()
