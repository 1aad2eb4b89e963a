/*
 * Holds delivery details read from JSON by Gson, each field mapped to a snake_case key and left
 * null when absent; Serializable permits Java serialization of instances.
 */
package ro.calmero.android.data_sdk.user.chat.remote.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeliveryGeneralRemoteEntity(
  @SerializedName("delivery_method")
  val deliveryMethod: String? = null,

  @SerializedName("delivery_mode")
  val deliveryMode: String? = null,

  @SerializedName("entity_name")
  val entityName: String? = null,

  @SerializedName("delivery_status_content")
  val deliveryStatusContent: String? = null,
) : Serializable
