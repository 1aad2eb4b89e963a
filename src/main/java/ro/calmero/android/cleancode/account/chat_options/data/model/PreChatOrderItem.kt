/*
 * One order entry holding general data, suborders and actions, mapped by Gson from snake_case
 * keys.
 */
package ro.calmero.android.cleancode.account.chat_options.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A key missing from the JSON leaves its field null.
 */
data class PreChatOrderItem(
    @SerializedName("general_data")
    val generalData: PreChatGeneralData? = null,
    @SerializedName("suborders")
    val suborders: List<PreChatSuborders>? = null,
    @SerializedName("actions")
    val actions: PreChatActions? = null
) : Serializable
