/*
 * Result type returned by the card-name update task, carrying a nullable Boolean "data" on top of
 * the shared base response fields.
 */
package ro.calmero.android.cleancode.checkout.payment.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.responses.BaseResponseEmag

data class PaymentCardNameUpdateResponse(

		@SerializedName("data")
		val data: Boolean? = null) : BaseResponseEmag(), Serializable {

    companion object {
        private const val serialVersionUID = 1334741353010791056L
    }
}
