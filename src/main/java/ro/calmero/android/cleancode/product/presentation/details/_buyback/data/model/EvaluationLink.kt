/*
 * Pairs an evaluation id with an iframe URL and redirect URLs for accepting or refusing; unlike
 * the other models, its properties are mutable and it is not Serializable.
 */
package ro.calmero.android.cleancode.product.presentation.details._buyback.data.model

import com.google.gson.annotations.SerializedName

data class EvaluationLink(
    @SerializedName("evaluation_id") var evaluationId: Int? = null,
    @SerializedName("iframe_url") var iframeUrl: String? = null,
    @SerializedName("accept_redirect_url") var acceptUrl: String? = null,
    @SerializedName("refuse_redirect_url") var refuseUrl: String? = null
)
