/*
 * Groups the cookie settings read from JSON into one preferences entry and three cookie groups,
 * functional, analytics and advertising, each null by default.
 */
package ro.calmero.android.cleancode.user_v2.data.model

import com.google.gson.annotations.SerializedName

data class CookiesSections(
	@SerializedName("preferences")
	val preferences: CookiesPreferences? = null,
	@SerializedName("functional")
	val functional: CookiesGroupInfo? = null,
	@SerializedName("analytics")
	val analytics: CookiesGroupInfo? = null,
	@SerializedName("advertising")
	val advertising: CookiesGroupInfo? = null
)
