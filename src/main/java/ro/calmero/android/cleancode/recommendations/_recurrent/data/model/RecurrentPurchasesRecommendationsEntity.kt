/*
 * Payload inside the recurrent-purchases response. It holds one recommendation entity and a
 * has_multiple flag, and either may be null.
 */
package ro.calmero.android.cleancode.recommendations._recurrent.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity

class RecurrentPurchasesRecommendationsEntity(

    @SerializedName("recommendations")
    val recommendations: RecommendationItemEntity? = null,

    @SerializedName("has_multiple")
    val hasMultiple: Boolean? = null

) : Serializable {

    companion object {
        /**
         * Keep this value stable so serialized copies remain readable after changes to the class.
         */
        private const val serialVersionUID = 7342685866383115175L
    }

}
