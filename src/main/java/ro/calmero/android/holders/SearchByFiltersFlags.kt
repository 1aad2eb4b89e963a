/*
 * Gson-mapped search flags on rupture categories and ad eligibility, both false unless set.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

data class SearchByFiltersFlags(
    @SerializedName("has_more_rupture_categories")
    val hasMoreRuptureCategories: Boolean = false,
    @SerializedName("is_ads_eligible")
    val isEligibleForAds: Boolean = false
)
