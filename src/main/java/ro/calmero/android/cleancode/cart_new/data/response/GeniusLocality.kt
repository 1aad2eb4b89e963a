/*
 * Gson model for one locality, holding its id, its names and Latin names, its region names and a
 * set of platform flags.
 */
package ro.calmero.android.cleancode.cart_new.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so any missing JSON key stays null. Serializable allows the whole
 * locality, including its Platform, to go through Java serialization.
 */
data class GeniusLocality(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("name_latin") val nameLatin: String? = null,
    @SerializedName("region_name") val regionName: String? = null,
    @SerializedName("region_name_latin") val regionNameLatin: String? = null,
    @SerializedName("platforms") val platforms: Platform? = null
) : Serializable
