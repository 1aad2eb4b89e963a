/*
 * Response whose "data" key holds the list of Address values; the repository passes this list to
 * the local source's addAll.
 */
package ro.calmero.android.cleancode.user_v2._address.data.model.response

import com.google.gson.annotations.SerializedName

import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.responses.BaseResponseEmag

data class GetAllAddressesResponse(

	@SerializedName("data")
	val data: List<Address>,

	) : BaseResponseEmag()
