/*
 * Membership code and trial marker from JSON; isTrial is nullable, so a missing key differs from
 * false.
 */
package ro.calmero.android.cleancode.user.data.source

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MembershipType(
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("is_trial")
        val isTrial: Boolean? = null
) : Serializable
