/*
 * Carries one cookie group as Gson reads it from snake_case JSON keys: its title, short and long
 * texts, mandatory flag and list of cookies.
 */
package ro.calmero.android.cleancode.user_v2.data.model

import com.google.gson.annotations.SerializedName

data class CookiesGroupInfo(
	@SerializedName("title")
	val title: String? = null,
	@SerializedName("description")
	val description: String? = null,
	@SerializedName("long_description")
	val longDescription: String? = null,
	@SerializedName("is_mandatory")
	val isMandatory: Boolean = false,
	@SerializedName("cookies")
	val cookies: List<Cookie>? = null
)
