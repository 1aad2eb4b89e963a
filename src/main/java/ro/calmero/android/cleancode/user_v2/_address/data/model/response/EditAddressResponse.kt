/*
 * Wraps an optional EditAddressData under the JSON key "data", on top of BaseResponseEmag.
 */
package ro.calmero.android.cleancode.user_v2._address.data.model.response

import com.google.gson.annotations.SerializedName

import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.responses.BaseResponseEmag

data class EditAddressResponse(

	@SerializedName("data")
	val data: EditAddressData? = null,

	) : BaseResponseEmag() {
	companion object {
		/**
		 * Builds a response with success set to true and the given address's id, without making
		 * any request.
		 */
		fun fromAddress(address: Address): EditAddressResponse {
			return EditAddressResponse(data = EditAddressData(id = address.id, success = true))
		}
	}
}
