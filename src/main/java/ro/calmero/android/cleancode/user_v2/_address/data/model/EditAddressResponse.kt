/*
 * Response wrapper for an address edit result, which fromAddress can also build locally from an
 * existing Address.
 */
package ro.calmero.android.cleancode.user_v2._address.data.model

import com.google.gson.annotations.SerializedName

import ro.calmero.android.responses.BaseResponseEmag

data class EditAddressResponse(
    @SerializedName("data") val data: EditAddressData? = null
) : BaseResponseEmag() {

    companion object {

        /**
         * Builds a successful result that carries the given address's id.
         */
        fun fromAddress(address: Address) = EditAddressResponse(
            data = EditAddressData(id = address.id, success = true)
        )
    }
}
