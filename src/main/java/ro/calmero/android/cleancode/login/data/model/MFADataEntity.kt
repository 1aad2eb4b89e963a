/*
 * Carries multi-factor data read by Gson: a list of MFAMethodEntity, a cooldown expiration time, a
 * customer id and a verification code id.
 */
package ro.calmero.android.cleancode.login.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON keys come from SerializedName, not from the property names.
 */
data class MFADataEntity(

    @SerializedName("mfa_methods")
    val methods: List<MFAMethodEntity>? = null,
    @SerializedName("cooldown_expiration_time")
    val cooldown: Int? = null,
    @SerializedName("customer_id")
    val customerId: Int? = null,
    @SerializedName("verification_code_id")
    val pushCodeId: Int? = null

) : Serializable {
    companion object {
        private const val serialVersionUID = 263984643101924401L
    }
}
