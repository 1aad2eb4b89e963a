/*
 * Holds the flags of an offer as read from JSON through Gson, with each JSON key mapped by
 * SerializedName to one Boolean property and one Int property, all defaulting to false or 0. The
 * raw unfair-price flag is kept under an underscore name, and the public hasUnfairPrice getter
 * derives the effective value from it and three other flags. The class is Java Serializable, so
 * its instances can be written to and read back from object streams.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every constructor property; the five var
 * properties can be reassigned after parsing, and reassigning hasBundleFirst changes what
 * hasUnfairPrice returns.
 */
data class OfferFlags(
    @SerializedName("is_main")
    val isMain: Boolean = false,
    @SerializedName("is_used")
    val isUsed: Boolean = false,
    @SerializedName("is_sales")
    val isSales: Boolean = false,
    @SerializedName("is_active")
    val isActive: Boolean = false,
    @SerializedName("has_discount")
    val hasDiscount: Boolean = false,
    @SerializedName("may_be_ordered")
    var mayBeOrdered: Boolean = false,
    @SerializedName("has_free_delivery")
    val hasFreeDelivery: Boolean = false,
    @SerializedName("has_ecredit")
    val hasEcredit: Boolean = false,
    @SerializedName("has_bundles")
    val hasBundles: Boolean = false,
    @SerializedName("has_gifts")
    val hasGifts: Boolean = false,
    @SerializedName("has_bundle_first")
    var hasBundleFirst: Boolean = false,
    @SerializedName("is_self_source")
    val isSelfSource: Boolean = false,
    @SerializedName("has_warranty")
    val hasWarranty: Boolean = false,
    @SerializedName("has_badges")
    val hasBadges: Boolean = false,
    @SerializedName("is_visible")
    var isVisible: Boolean = false,
    @SerializedName("has_services")
    val hasServices: Boolean = false,
    @SerializedName("has_buyback")
    val hasBuyback: Boolean = false,
    @SerializedName("has_delivery_estimate")
    val hasDeliveryEstimate: Boolean = false,
    @SerializedName("has_pickup")
    val hasPickup: Boolean = false,
    @SerializedName("has_unified_badges")
    val hasUnifiedBadges: Boolean = false,
    @SerializedName("has_two_hour_delivery")
    val hasTwoHourDelivery: Boolean = false,
    @SerializedName("has_three_hour_delivery")
    val hasThreeHourDelivery: Boolean = false,
    @SerializedName("has_loyalty_points")
    val hasLoyaltyPoints: Boolean = false,
    @SerializedName("has_display_as_metro")
    val displayAsMetro: Boolean = false,
    @SerializedName("is_fulfilment_by_emag")
    val fulfilmentByEmag: Boolean = false,
    @SerializedName("allow_separate_purchase")
    val allowSeparatePurchase: Boolean = false,
    @SerializedName("is_genius_eligible")
    val isGeniusEligible: Boolean = false,
    @SerializedName("has_unfair_price")
    val _hasUnfairPrice: Boolean = false,
    @SerializedName("genius_eligibility_type")
    val geniusEligibilityType: Int = 0,
    @SerializedName("show_legal_price")
    val showLegalPrice: Boolean = false,
    @SerializedName("only_in_showroom")
    val onlyInShowroom: Boolean = false,
    @SerializedName("has_buyback_v2")
    val hasBuybackV2: Boolean = false,
    @SerializedName("is_adult_only")
    var isAdult: Boolean = false,
    @SerializedName("is_genius_exclusive")
    var isGeniusExclusive: Boolean = false
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps streams written earlier readable; changing it makes
         * reading those streams fail with InvalidClassException.
         */
        private const val serialVersionUID = 488063095415390502L
    }

    // The getter has no backing field, so it is left out of equals, copy and Gson output. Example:
    // with the raw flag true, isMain true and the other two false it returns true; setting
    // hasBundleFirst to true makes it false.
    val hasUnfairPrice: Boolean
        get() = _hasUnfairPrice && isMain && !hasBundleFirst && !displayAsMetro
}
