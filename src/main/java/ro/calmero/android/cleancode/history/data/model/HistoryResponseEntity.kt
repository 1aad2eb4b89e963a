/*
 * Wraps the history payload found under the JSON key "data" in the common response type, for the
 * RxJava list call.
 */
package ro.calmero.android.cleancode.history.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.responses.BaseResponseEmag

class HistoryResponseEntity(
    @SerializedName("data") val historyResponse: HistoryProductsEntity?
) : BaseResponseEmag(), Serializable {

    companion object {
        private const val serialVersionUID = 1921385920301378624L
    }
}
