/*
 * Response body whose JSON "data" field holds the resolved deeplink, possibly null.
 */
package ro.calmero.android.cleancode.deeplink.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

data class UriToDeeplinkResponse(
	@SerializedName("data") val deeplink: String?
) : BaseResponseEmag()
