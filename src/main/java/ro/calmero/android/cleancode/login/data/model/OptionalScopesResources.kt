/*
 * Gson maps a scope's logo, title and description into this class. Each field is nullable and
 * stays null when its key is absent.
 */
package ro.calmero.android.cleancode.login.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OptionalScopesResources(
    @SerializedName("logo_url") val logoUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
) : Serializable
