/*
 * Wraps the EasyCare data found under the JSON key "data", extending BaseResponseEmag; it is null
 * when that key is absent.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

data class EasyCareInfoResponse(
    @SerializedName("data")
    val data: EasyCareInfoData? = null,
): BaseResponseEmag()
