/*
 * Groups what Gson reads from one JSON object: an app name and logo URL, three AuthScope lists
 * keyed existing, new and optional, two link URLs and an OptionalScopesResources.
 */
package ro.calmero.android.cleancode.login.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so a key absent from the JSON leaves its property null. Callers
 * must check each one before use.
 */
data class AuthScopes(

    @SerializedName("app_name")
    val appName: String? = null,
    @SerializedName("logo_url")
    val appLogoUrl: String? = null,
    @SerializedName("existing_scopes")
    val existingScopes: List<AuthScope>? = null,
    @SerializedName("new_scopes")
    val newScopes: List<AuthScope>? = null,
    @SerializedName("optional_scopes")
    val optionalScopes: List<AuthScope>? = null,
    @SerializedName("terms_link")
    val termsAndConditionsUrl: String? = null,
    @SerializedName("gdpr_link")
    val gdprUrl: String? = null,
    @SerializedName("optional_scopes_resources")
    val optionalScopesRes: OptionalScopesResources? = null

) : Serializable
