package ro.calmero.android.responses

import com.google.gson.annotations.SerializedName
import ro.calmero.android.holders.Banner

/**
 * The banners shown on the home screen.
 */
class BannersResponse : BaseResponseEmag() {

    @SerializedName("data")
    val data: List<Banner> = emptyList()

    companion object {
        private const val serialVersionUID = 1L
    }
}
