/*
 * Models one vendor's line in a cart or order as Gson reads it from JSON, binding each property to
 * a snake_case key through @SerializedName. Because every constructor parameter has a default, a
 * key missing from the JSON leaves that default in place rather than null for the non-nullable
 * fields. The line carries either a single product or a bundle list, along with pricing, delivery
 * flags, badges, wallet data, vouchers and notifications. The line and its nested types implement
 * Serializable, so a whole line can go through Java serialization. isService is marked @Transient,
 * so neither Gson nor Java serialization carries it, and it reads back as false.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationEntity
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.CreditInstallment
import ro.calmero.android.cleancode.wallet.data.model.Badge

/**
 * id, primaryProduct and hasElectronicDelivery are var, so they can be changed after parsing; the
 * other properties are fixed once the line is built.
 */
data class VendorLine(
    @SerializedName("line_id")
    var id: String = "",
    @SerializedName("line_total")
    val total: Double = 0.0,
    @SerializedName("line_quantity")
    val quantity: Int = 0,
    @SerializedName("pricing_info")
    val pricingInfo: Price? = null,
    @SerializedName("line_single")
    var primaryProduct: LineSingle? = null,
    @SerializedName("line_bundle")
    val bundleProductsList: List<LineSingle> = listOf(),
    @SerializedName("line_type")
    val type: String = "",
    @SerializedName("bundle_info")
    val bundleInfo: BundleInfo? = null,
    @SerializedName("vendor")
    val vendor: Vendor? = null,

    @SerializedName("electronic_delivery")
    var hasElectronicDelivery: Boolean = false,
    @SerializedName("showroom_delivery")
    val hasShowroomDelivery: Boolean = false,
    @SerializedName("line_quantity_restriction")
    val quantityRestriction: LineQuantityRestriction? = null,
    @SerializedName("unified_badges")
    val unifiedBadges: List<UnifiedBadge>? = null,
    @SerializedName("wallet_information")
    val walletInformation: WalletInformation? = null,
    @SerializedName("recycle_warranties")
    val recycleWarranty: RecycleWarranty? = null,
    @SerializedName("is_adult_only")
    val isAdultOnly: Boolean = false,
    @SerializedName("notifications")
    val notifications: List<InAppNotificationEntity>? = null,
    @SerializedName("line_applicable_vouchers")
    val lineApplicableVouchers: List<LineApplicableVoucher>? = null,
    @SerializedName("line_vouchers")
    val lineVouchers: List<LineVouchers>? = null,
    /**
     * Set by the app on the lines it builds for a cart's services; never sent by the server.
     */
    @Transient
    val isService: Boolean = false,

) : Serializable {

    companion object {
        /**
         * A fixed UID lets earlier serialized lines still read back after compatible edits;
         * changing it makes those older forms fail with InvalidClassException.
         */
        private const val serialVersionUID: Long = 5940348442259300286L
        /**
         * A value the type field can hold, for callers to compare against.
         */
        const val LINE_TYPE_DONATION = "donation"
    }

    // Both parts are nullable, since the server may send either one, both or neither.
    data class WalletInformation(
        @SerializedName("badge")
        val badge: Badge? = null,
        @SerializedName("best_installment")
        val bestInstallment: CreditInstallment? = null
    ) : Serializable

    // When the JSON omits discount_with_vat, discountWithVat reads as 0.0.
    data class LineVouchers(
        @SerializedName("discount_with_vat")
        val discountWithVat: Double = 0.0,
        @SerializedName("discount_description")
        val discountDescription: String? = null,
        @SerializedName("currency")
        val currency: Currency? = null,
    ) : Serializable

    // When their keys are absent, isApplicable and isApplied both read as false.
    data class LineApplicableVoucher(
        @SerializedName("campaign_id")
        val campaignId: String? = null,
        @SerializedName("voucher_code")
        val voucherCode: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("campaign_link")
        val campaignLink: ApplicableVoucherCampaignLink? = null,
        @SerializedName("button_text")
        val buttonText: String? = null,
        @SerializedName("is_applicable")
        val isApplicable: Boolean = false,
        @SerializedName("is_applied")
        val isApplied: Boolean = false,
    ) : Serializable

    // Both name and deeplink may be null, so callers must check them before use.
    data class ApplicableVoucherCampaignLink(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("deeplink")
        val deeplink: String? = null,
    ) : Serializable
}
