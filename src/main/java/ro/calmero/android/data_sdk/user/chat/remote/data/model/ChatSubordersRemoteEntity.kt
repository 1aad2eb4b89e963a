/*
 * Maps one suborder of a chat order: its products plus two delivery-data objects read from
 * separate JSON keys.
 */
package ro.calmero.android.data_sdk.user.chat.remote.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * deliveryGeneralData and generalData share the type DeliveryGeneralRemoteEntity but fill
 * independently, so either may be null while the other is set.
 */
data class ChatSubordersRemoteEntity(
    @SerializedName(value = "products")
    val products: List<ChatOrderProductRemoteEntity>? = null,
    @SerializedName(value = "delivery_general_data")
    val deliveryGeneralData: DeliveryGeneralRemoteEntity? = null,
    @SerializedName(value = "general_data")
    val generalData: DeliveryGeneralRemoteEntity? = null,
) : Serializable
