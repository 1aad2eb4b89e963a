/*
 * Holds delivery details that Gson reads from snake_case JSON keys. Each field is null when its
 * key is missing.
 */
package ro.calmero.android.cleancode.account.chat_options.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeliveryGeneralData(
    @SerializedName("delivery_method") val deliveryMethod: String? = null,
    @SerializedName("delivery_mode") val deliveryMode: String? = null,
    @SerializedName("entity_name") val entityName: String? = null,
    @SerializedName("delivery_status_content") val deliveryStatusContent: String? = null
) : Serializable
