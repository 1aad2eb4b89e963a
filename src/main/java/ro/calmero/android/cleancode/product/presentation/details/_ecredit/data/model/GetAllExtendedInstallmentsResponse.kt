/*
 * Gson response whose data field holds the installment programs, if the server sends any.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

data class GetAllExtendedInstallmentsResponse(
    @SerializedName("data")
    val data: Installments? = null,
) : BaseResponseEmag() {
    companion object {
        private const val serialVersionUID = -7138309148233974948L
    }
}
