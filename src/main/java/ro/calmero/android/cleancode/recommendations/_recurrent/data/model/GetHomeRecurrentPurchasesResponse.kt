/*
 * Response wrapper whose data object carries the recurrent-purchase recommendations, alongside the
 * fields inherited from BaseResponseEmag.
 */
package ro.calmero.android.cleancode.recommendations._recurrent.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

class GetHomeRecurrentPurchasesResponse(

    @SerializedName("data")
    val recurrentRecommendations: RecurrentPurchasesRecommendationsEntity? = null

) : BaseResponseEmag() {

    companion object {
        /**
         * Keep this ID fixed, because changing it makes previously serialized instances fail to
         * deserialize.
         */
        private const val serialVersionUID: Long = 6536413899325677480
    }
}
