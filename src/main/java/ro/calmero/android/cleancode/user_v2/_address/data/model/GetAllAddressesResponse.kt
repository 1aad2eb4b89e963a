/*
 * Gson response that holds the full address list under the "data" key and extends
 * BaseResponseEmag.
 */
package ro.calmero.android.cleancode.user_v2._address.data.model

import com.google.gson.annotations.SerializedName

import ro.calmero.android.responses.BaseResponseEmag

data class GetAllAddressesResponse(
    @SerializedName("data") val data: List<Address>
) : BaseResponseEmag()
