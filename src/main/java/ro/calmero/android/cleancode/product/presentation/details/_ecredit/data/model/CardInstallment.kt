/*
 * Gson-mapped, Java-serializable holder for one optional best installment.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardInstallment(
    @SerializedName("best_installment")
    val bestInstallment: CreditInstallment? = null
) : Serializable {
    companion object {
        /**
         * Fixed serialization id; changing it stops previously serialized instances from
         * deserializing.
         */
        private const val serialVersionUID: Long = -683381691732249960L
    }
}
