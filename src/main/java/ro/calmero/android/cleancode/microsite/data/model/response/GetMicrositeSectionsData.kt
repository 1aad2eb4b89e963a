/*
 * Gson model of the data object in a microsite sections response. It has the same id, sef_name,
 * graphics, terms and flags keys as the categories data. In place of title, categories, wow deals,
 * banner positions and url, it carries a name, a section list and a type string.
 */
package ro.calmero.android.cleancode.microsite.data.model.response

import com.google.gson.annotations.SerializedName

import ro.calmero.android.cleancode.microsite.data.model.MicrositeFlagsEntity
import ro.calmero.android.cleancode.microsite.data.model.MicrositeGraphicsEntity
import ro.calmero.android.cleancode.microsite.data.model.MicrositeSectionEntity
import ro.calmero.android.cleancode.microsite.data.model.MicrositeTermsEntity

/**
 * Every parameter has a default, so a missing key leaves id at zero and the rest null; type stays
 * a raw string that this class never checks.
 */
data class GetMicrositeSectionsData(

    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("sef_name")
    val sefName: String? = null,
    @SerializedName("sections")
    val sections: List<MicrositeSectionEntity>? = null,
    @SerializedName("graphics")
    val graphics: MicrositeGraphicsEntity? = null,
    @SerializedName("terms")
    val terms: MicrositeTermsEntity? = null,
    @SerializedName("flags")
    val flags: MicrositeFlagsEntity? = null,
    @SerializedName("type")
    val type: String? = null
)
