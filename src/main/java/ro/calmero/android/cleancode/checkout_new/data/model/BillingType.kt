/*
 * One billing kind's availability flag and notice text; BillingInformation treats a null flag as
 * available.
 */
package ro.calmero.android.cleancode.checkout_new.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BillingType(

	@SerializedName("is_available")
	val isAvailable: Boolean? = null,

	@SerializedName("notification")
	val notification: String? = null
): Serializable
