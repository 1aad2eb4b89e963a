/*
 * Gson model for one installment program, serializable so it can travel in bundles or intents.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Installment (
	@SerializedName("program_code")
	val programCode: String? = null,
	@SerializedName("program_name")
	val programName: String? = null,
	@SerializedName("standard")
	val standard: Map<String, Double>? = null,

	@SerializedName("extended")
	val extended: Map<String, Double>? = null,
	@SerializedName("card_logo")
	val cardLogo: String? = null,
	@SerializedName("bank")
	val bank: String? = null

) : Serializable {
	/**
	 * Null fields print literally, e.g. bank "X" with no program name gives "X - null".
	 */
	override fun toString(): String {
		return "$bank - $programName"
	}
	companion object {
		private const val serialVersionUID = 4284821075244370625L
	}
}
