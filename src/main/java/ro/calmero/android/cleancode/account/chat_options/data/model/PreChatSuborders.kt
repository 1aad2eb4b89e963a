/*
 * One suborder: its products and its delivery information.
 */
package ro.calmero.android.cleancode.account.chat_options.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * deliveryGeneralData and generalData share one type but read different keys, so each can be null
 * on its own.
 */
data class PreChatSuborders(
    @SerializedName("products")
    val products: List<PreChatOrderProductEntity>? = null,
    @SerializedName("delivery_general_data")
    val deliveryGeneralData: DeliveryGeneralData? = null,
    @SerializedName("general_data")
    val generalData: DeliveryGeneralData? = null
) : Serializable
