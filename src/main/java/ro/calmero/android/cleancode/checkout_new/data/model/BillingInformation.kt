/*
 * Describes whether billing as a person or as a company can be chosen, read from JSON by Gson;
 * billing counts as available when either one is.
 */
package ro.calmero.android.cleancode.checkout_new.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BillingInformation(

	@SerializedName("person")
	val person: BillingType? = null,

	@SerializedName("company")
	val company: BillingType? = null,

	@SerializedName("disabled_notification")
	val disabledNotification: String? = null,

	) : Serializable {

	fun isPersonAvailable(): Boolean {
		// A missing entry or a null flag both count as available.
		return person?.isAvailable ?: true
	}

	fun isCompanyAvailable(): Boolean {
		return company?.isAvailable ?: true
	}

	fun isAvailable(): Boolean {
		return isPersonAvailable() || isCompanyAvailable()
	}
}
