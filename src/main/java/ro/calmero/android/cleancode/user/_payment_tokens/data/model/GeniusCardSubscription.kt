/*
 * Gson-mapped, Java-serializable payload carrying a subscription id and a notice message, both
 * nullable.
 */
package ro.calmero.android.cleancode.user._payment_tokens.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GeniusCardSubscription(

    @SerializedName("subscription_id")
    val subscriptionId: String? = null,

    @SerializedName("notice_message")
    val noticeMessage: String? = null,

) : Serializable
{
    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances readable while the fields stay
         * compatible.
         */
        private const val serialVersionUID: Long = -7505805035191847627L
    }
}
