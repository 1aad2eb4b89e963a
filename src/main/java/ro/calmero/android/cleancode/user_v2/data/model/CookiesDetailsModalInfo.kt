/*
 * Gson model of the cookie details modal, holding its text, the accept-all and save-custom button
 * labels, and a nested CookiesSections; all fields may be null.
 */
package ro.calmero.android.cleancode.user_v2.data.model

import com.google.gson.annotations.SerializedName

data class CookiesDetailsModalInfo(
	@SerializedName("title")
	val title: String? = null,
	@SerializedName("description")
	val description: String? = null,
	@SerializedName("button_text_accept_all")
	val buttonTextAcceptAll: String? = null,
	@SerializedName("button_text_save_custom")
	val buttonTextSaveCustom: String? = null,
	@SerializedName("sections")
	val sections: CookiesSections? = null
)
