/*
 * Models a benefits offer that Gson parses: titles, a trial title and web-view target, a list of
 * Benefit items, nested GeniusMessages texts, a pending flag and FastCheckoutsPaths.
 */
package ro.calmero.android.cleancode.product.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.holders.WebViewUrlItemEntity

/**
 * Some property names differ from their JSON keys, for example geniusTrialUrl reads
 * modal_mobile_path, so renames must keep the annotations. isPending stays false when its key is
 * absent.
 */
data class GeniusBenefitsEntity(

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("try_for_30_days_title")
    val try30DaysTitle: String? = null,

    @SerializedName("try_for_30_days_url")
    val try30DaysUrl: WebViewUrlItemEntity? = null,

    @SerializedName("benefits")
    val benefits: List<Benefit>? = null,

    @SerializedName("messages")
    val messages: GeniusMessages? = null,

    @SerializedName("modal_mobile_path")
    val geniusTrialUrl: String? = null,


    @SerializedName("pending")
    val isPending: Boolean = false,

    @SerializedName("fast_checkout_paths")
    val fastCheckoutPaths: FastCheckoutsPaths? = null
)
