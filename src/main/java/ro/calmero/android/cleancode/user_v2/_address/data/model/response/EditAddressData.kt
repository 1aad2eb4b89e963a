/*
 * Address id and success flag returned for an address edit; unset fields stay -1 and false.
 */
package ro.calmero.android.cleancode.user_v2._address.data.model.response

import com.google.gson.annotations.SerializedName

data class EditAddressData(

	@SerializedName("id")
	val id: Int = -1,

	@SerializedName("success")
	val success: Boolean = false,

)
