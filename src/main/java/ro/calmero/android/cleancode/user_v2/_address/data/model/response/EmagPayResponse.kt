/*
 * Response carrying a required, non-null EmagPay value under the JSON key "data".
 */
package ro.calmero.android.cleancode.user_v2._address.data.model.response

import com.google.gson.annotations.SerializedName

import ro.calmero.android.holders.EmagPay
import ro.calmero.android.responses.BaseResponseEmag

data class EmagPayResponse(

	@SerializedName("data")
	val data: EmagPay,

	) : BaseResponseEmag()
