/*
 * Holds one product offer as Gson maps it from JSON, with nearly every field nullable and
 * defaulted so that missing keys leave null, or -1 for the id. Identity rests on the numeric id
 * alone, since equals and hashCode ignore every other field. toString prints every constructor
 * property. The class is Java Serializable with a fixed version number. campaignType and the
 * installation check live in the class body rather than the constructor.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimationInterval
import ro.calmero.android.cleancode.inappnotification.data.model.Link
import ro.calmero.android.cleancode.inappnotification.domain.model.InstallmentsNotification
import ro.calmero.android.cleancode.microsite.util.CampaignType
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.BuybackV2
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.CardInstallment
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.CreditInstallment
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.ECredit
import ro.calmero.android.cleancode.wallet.data.model.WalletInstallment
import ro.calmero.android.holders.bundles.BundleFirst
import ro.calmero.android.utils.objects.OfferDescription

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses, which is why
 * absent JSON keys keep these defaults instead of becoming zero. The id accepts either the "id" or
 * the "offer_id" key. Because equals, hashCode and toString are overridden below, only copy and
 * the componentN functions stay as the data class generates them.
 */
data class Offer(

    @SerializedName(value = "id", alternate = ["offer_id"]) var id: Int = -1,
    @SerializedName("price") var price: Price? = null,
    @SerializedName("flags") var flags: OfferFlags? = null,
    @SerializedName("vendor") val vendor: Vendor? = null,
    @SerializedName("delivery_vendor") val deliveryVendor: Vendor? = null,
    @SerializedName("availability") val availability: Availability? = null,
    @SerializedName("warranties") val warranties: Warranties? = null,
    @SerializedName("description") val description: OfferDescription? = null,
    @SerializedName("bundles") val _bundles: List<BundleFirst>? = null,
    @SerializedName("gifts") val gifts: List<Gift>? = null,
    var selectedGift: Gift? = null,
    @SerializedName("bundle_first") var bundleFirst: BundleFirst? = null,
    @SerializedName("green_tax") val greenTax: GreenTax? = null,
    @SerializedName("ref_code") var refCode: String? = null,
    @SerializedName("services_list") val servicesList: List<ServiceItemsGroup>? = null,
    @SerializedName("unified_badges") val unifiedBadges: List<UnifiedBadge>? = null,
    @SerializedName("loyalty") val loyalty: OfferLoyalty? = null,
    @SerializedName("banners") val banners: List<OfferBanner>? = null,
    @SerializedName("image") val image: ImageGallery? = null,
    @SerializedName("image_gallery") val imageGallery: List<ImageGallery>? = null,
    @SerializedName("labels") var labels: List<ProductLabel>? = null,
    @SerializedName("ecredit") val eCredit: ECredit? = null,
    @SerializedName("card_installments") val cardInstallment: CardInstallment? = null,
    @SerializedName("wallet_information") val walletInstallment: WalletInstallment? = null,
    @SerializedName("best_installment") val bestInstallment: CreditInstallment? = null,
    @SerializedName("url_genius") val urlGenius: String? = null,
    @SerializedName("url_genius_badge") val urlGeniusBadge: String? = null,
    @SerializedName("url_genius_bagde_rounded") val urlGeniusRoundBadge: String? = null,
    @SerializedName("legal_unit") val legalUnit: LegalUnit? = null,
    @SerializedName("slice_it") val sliceNotification: InstallmentsNotification? = null,
    @SerializedName("bnpl2") val bnpl2Notification: InstallmentsNotification? = null,
    @SerializedName("bnpl2_slice_it") val bnpl2SliceNotification: InstallmentsNotification? = null,
    @SerializedName("image360") val image360: Url? = null,
    @SerializedName("purchasable_type") val purchasableType: String? = null,
    @SerializedName("best_delivery_method") val bestDeliveryMethod: String? = null,
    @SerializedName("delivery_methods_details") val deliveryEstimate: Map<String?, DeliveryEstimationInterval?>? = null,
    @SerializedName("bnpl2_slice_it_is_eligible_card_expired") val bnpl2SliceCardExpiredNotification: InstallmentsNotification? = null,
    @SerializedName("bnpl2_slice_it_is_eligible_without_card") val bnpl2SliceNoSavedCardNotification: InstallmentsNotification? = null,
    @SerializedName("recycle_warranties") val recycleWarranty: RecycleWarranty? = null,
    @SerializedName("buyback_v2") val buybackV2: BuybackV2? = null,
    @SerializedName("genius_exclusive") val geniusExclusive: GeniusExclusive? = null,
    @SerializedName("vcr_campaign_id") val vcrCampaignId: String? = null,
    @SerializedName("link") val link: Link? = null,
    @SerializedName("voucher_code") val voucherCode: String? = null,
    @SerializedName("label_sef_name") val labelSefName: String? = null,
    @SerializedName("expiration") val expiration: String? = null,
    @SerializedName("is_saved") val isSaved: Boolean? = null,
    @SerializedName("saved_text") val savedText: String? = null,
) : Serializable {

    // Declared in the body, so it sits outside copy, equals and toString. copy() returns an Offer
    // whose campaignType is back to DEFAULT, and it has to be set again on the new instance.
    var campaignType: CampaignType = CampaignType.DEFAULT

    // This is an exact, case-sensitive match against purchasableTypeInstallation. A null
    // purchasableType, or any other value such as "Installation", gives false.
    val hasPurchasableInstallation: Boolean
        get() = purchasableType == purchasableTypeInstallation

    override fun equals(other: Any?): Boolean {
        // A null or non-Offer argument returns false before any id is compared.
        val offer = other as? Offer ?: return false
        // Only ids count. Two offers with id 42 but different prices are equal. Two offers parsed
        // without any id key both hold -1 and are also equal.
        return offer.id == id
    }

    // The hash is id alone, so it agrees with equals.
    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        // Lists each constructor property in declaration order, with nested values printed through
        // their own toString. campaignType is left out, so two offers that differ only there print
        // the same.
        return "Offer(id=$id, price=$price, flags=$flags, vendor=$vendor, deliveryVendor=$deliveryVendor, " +
            "availability=$availability, warranties=$warranties, description=$description, _bundles=$_bundles, " +
            "gifts=$gifts, selectedGift=$selectedGift, bundleFirst=$bundleFirst, greenTax=$greenTax, " +
            "refCode=$refCode, servicesList=$servicesList, unifiedBadges=$unifiedBadges, loyalty=$loyalty, banners=$banners, " +
            "image=$image, imageGallery=$imageGallery, labels=$labels, eCredit=$eCredit, cardInstallment=$cardInstallment, " +
            "walletInstallment=$walletInstallment, bestInstallment=$bestInstallment, urlGenius=$urlGenius, " +
            "urlGeniusBadge=$urlGeniusBadge, urlGeniusRoundBadge=$urlGeniusRoundBadge, legalUnit=$legalUnit, " +
            "sliceNotification=$sliceNotification, bnpl2Notification=$bnpl2Notification, bnpl2SliceNotification=$bnpl2SliceNotification, " +
            "image360=$image360, purchasableType=$purchasableType, bestDeliveryMethod=$bestDeliveryMethod, " +
            "deliveryEstimate=$deliveryEstimate, bnpl2SliceCardExpiredNotification=$bnpl2SliceCardExpiredNotification, " +
            "bnpl2SliceNoSavedCardNotification=$bnpl2SliceNoSavedCardNotification, recycleWarranty=$recycleWarranty, " +
            "buybackV2=$buybackV2, geniusExclusive=$geniusExclusive, vcrCampaignId=$vcrCampaignId, link=$link, " +
            "voucherCode=$voucherCode, labelSefName=$labelSefName, expiration=$expiration, isSaved=$isSaved, savedText=$savedText" +
            ")"
    }

    companion object {
        /**
         * A const in the companion compiles to a static field on Offer, which is where Java
         * serialization looks for it. Streams written earlier read back only while this value
         * stays unchanged.
         */
        private const val serialVersionUID: Long = 2092087438501848331L
        /**
         * The purchasableType value that hasPurchasableInstallation tests for.
         */
        const val purchasableTypeInstallation = "installation"
    }
}
