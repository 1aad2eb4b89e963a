/*
 * Gson model of the data object in a microsite categories response, holding identity fields, a
 * category list, graphics, terms, flags, wow-deal position pairs and banner position numbers.
 * Every parameter has a default, so a key missing from the JSON leaves id at zero and the other
 * fields null.
 */
package ro.calmero.android.cleancode.microsite.data.model.response

import com.google.gson.annotations.SerializedName

import ro.calmero.android.cleancode.microsite.data.model.MicrositeCategoryEntity
import ro.calmero.android.cleancode.microsite.data.model.MicrositeFlagsEntity
import ro.calmero.android.cleancode.microsite.data.model.MicrositeGraphicsEntity
import ro.calmero.android.cleancode.microsite.data.model.MicrositeTermsEntity
import ro.calmero.android.cleancode.microsite.data.model.MicrositeWowDealEntity
import ro.calmero.android.holders.Url

data class GetMicrositeCategoriesData(

    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("sef_name")
    val sefName: String? = null,
    @SerializedName("categories")
    val categories: List<MicrositeCategoryEntity>? = null,
    @SerializedName("graphics")
    val graphics: MicrositeGraphicsEntity? = null,
    @SerializedName("terms")
    val terms: MicrositeTermsEntity? = null,
    @SerializedName("wow_deals")
    val wowDeals: List<MicrositeWowDealEntity>? = null,
    @SerializedName("dfp_banner_positions")
    val dfpBannerPositions: List<Int>? = null,
    @SerializedName("url")
    val url: Url? = null,
    @SerializedName("flags")
    val flags: MicrositeFlagsEntity? = null
)
