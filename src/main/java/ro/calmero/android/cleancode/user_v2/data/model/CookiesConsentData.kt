/*
 * Pairs the consent modal with its details modal under the keys modal and details_modal; either
 * may be null.
 */
package ro.calmero.android.cleancode.user_v2.data.model

import com.google.gson.annotations.SerializedName

data class CookiesConsentData(
	@SerializedName("modal")
	val modal: CookiesModalInfo? = null,
	@SerializedName("details_modal")
	val detailsModal: CookiesDetailsModalInfo? = null
)
