/*
 * Wraps the categories payload under the JSON "data" key and extends BaseResponseEmag; data stays
 * null when the key is absent.
 */
package ro.calmero.android.cleancode.microsite.data.model.response

import com.google.gson.annotations.SerializedName

import ro.calmero.android.responses.BaseResponseEmag

data class GetMicrositeCategoriesResponse(
    @SerializedName("data")
    val data: GetMicrositeCategoriesData? = null
) : BaseResponseEmag()
