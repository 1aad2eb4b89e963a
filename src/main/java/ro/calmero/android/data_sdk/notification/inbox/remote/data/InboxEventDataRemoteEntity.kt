/*
 * Maps one inbox event from a JSON response through Gson's SerializedName keys.
 */
package ro.calmero.android.data_sdk.notification.inbox.remote.data

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, so a key absent from the JSON stays null. The
 * createdAt value is a Long number, while startDate and endDate are kept as raw strings.
 */
data class InboxEventDataRemoteEntity(
    @SerializedName("id") val id: String? = null,
    @SerializedName("externalId") val externalId: String? = null,
    @SerializedName("externalGroupId") val externalGroupId: String? = null,
    @SerializedName("appId") val appId: String? = null,
    @SerializedName("customerId") val customerId: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("attributes") val attributes: InboxEventAttributesRemoteEntity? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("readStatus") val readStatus: Boolean? = null,
    @SerializedName("createdAt") val createdAt: Long? = null
)
