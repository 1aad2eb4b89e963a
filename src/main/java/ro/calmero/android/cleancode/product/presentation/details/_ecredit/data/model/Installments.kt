/*
 * Gson wrapper holding the installment list; the list is null when the field is absent.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Installments (
    @SerializedName("installments")
	val installments: List<Installment>? = null

) : Serializable {
    companion object {
        private const val serialVersionUID = 2288627338869973992L
    }
}
