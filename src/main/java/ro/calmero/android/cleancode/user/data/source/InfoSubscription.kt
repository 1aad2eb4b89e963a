/*
 * Subscription details parsed by Gson: two date strings, a nested MembershipType and three
 * capability flags that default to false.
 */
package ro.calmero.android.cleancode.user.data.source

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Dates stay raw strings with no parsing here, so callers interpret their format.
 */
data class InfoSubscription(
        @SerializedName("start_date")
        val startDate: String? = null,
        @SerializedName("end_date")
        val endDate: String? = null,
        @SerializedName("membership_type")
        val membershipType: MembershipType? = null,
        @SerializedName("has_associated_card")
        val hasAssociatedCard: Boolean = false,
        @SerializedName("can_invite")
        val canInvite: Boolean = false,
        @SerializedName("can_subscribe_trial")
        val canSubscribeTrial: Boolean = false
) : Serializable
