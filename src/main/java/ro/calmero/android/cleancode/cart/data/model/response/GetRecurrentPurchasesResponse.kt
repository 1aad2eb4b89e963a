/*
 * Response wrapper carrying an optional GetRecurrentPurchasesData on top of BaseResponseEmag; as a
 * data class, its generated equality and copy cover only data.
 */
package ro.calmero.android.cleancode.cart.data.model.response

import java.io.Serializable
import ro.calmero.android.responses.BaseResponseEmag

data class GetRecurrentPurchasesResponse(
    val data: GetRecurrentPurchasesData? = null
) : BaseResponseEmag(), Serializable {
    companion object {
        private const val serialVersionUID: Long = 1001077266432863627L
    }
}
