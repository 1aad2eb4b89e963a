/*
 * One cookie entry read through Gson; every field maps to its SerializedName key and stays null
 * when that key is absent.
 */
package ro.calmero.android.cleancode.user_v2.data.model

import com.google.gson.annotations.SerializedName

data class Cookie(
	@SerializedName("id")
	val id: String? = null,
	@SerializedName("name")
	val name: String? = null,
	@SerializedName("description")
	val description: String? = null,
	@SerializedName("type")
	val type: String? = null,
	@SerializedName("platform")
	val platform: String? = null,
	@SerializedName("version")
	val version: Int? = null
)
