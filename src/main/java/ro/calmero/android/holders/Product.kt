/*
 * Models a catalog product that Gson fills from JSON through the serialized names, and that is
 * Java-serializable and shown on both listing and compare screens through the two interfaces it
 * implements. Identity rests on partNumberKey alone: equals and hashCode both use it, so sets and
 * maps treat any two products with the same key as one, whatever their offers or names. The body
 * properties ref, campaignType and productImageUiModel sit outside the constructor, so they are
 * set after construction and are left out of copy() and toString. Top-level helpers also read the
 * current offer's id, and in Kotlin the member getOfferId takes precedence over the extension of
 * the same name.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import ro.calmero.android.cleancode._common.extensions.original

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.compare.presentation.model.DisplayableCompareListingItem
import ro.calmero.android.cleancode.dsa.data.DSAEntity
import ro.calmero.android.cleancode.microsite.util.CampaignType
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductFeedback
import ro.calmero.android.cleancode.product.presentation.details._size_guide.data.SizeGuideEntity
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationFlags
import ro.calmero.android.utils.objects.ProductDescription

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can build the
 * object through, leaving keys absent from the JSON at these defaults. A JSON null can still land
 * in a non-null field, because Gson writes fields reflectively. copy() passes only these
 * constructor values, so ref, campaignType and productImageUiModel on a copy start again at their
 * defaults.
 */
data class Product(

        @SerializedName("offer")
        var offer: Offer = Offer(),
        @SerializedName("part_number_key")
        var partNumberKey: String = "",
        @SerializedName("multiple_offers")
        val multipleOffers: ArrayList<Offer> = ArrayList(),
        @SerializedName("associated_services")
        var associatedServices: List<Product> = emptyList(),
        @SerializedName("flags")
        val flags: ProductFlags = ProductFlags(),
        @SerializedName("category")
        var category: Category = Category(),
        @SerializedName("name")
        var name: String = "",
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("product_id")
        val productId: Int = 0,
        @SerializedName("ref_code")
        val refCode: String = "",
        @SerializedName("feedback")
        var feedback: ProductFeedback = ProductFeedback(),

        @SerializedName("used_offers")
        val usedOffers: ArrayList<Offer> = ArrayList(),
        @SerializedName("used_offers_count")
        var usedOffersCount: Int = 0,
        @SerializedName("offers_count")
        val offersCount: Int = 0,

        @SerializedName("family_id")
        var familyId: Int = 0,
        @SerializedName("title_without_brand")
        var nameWithoutBrand: String? = null,
        @SerializedName("brand")
        var brand: Brand? = null,
        @SerializedName("image")
        var image: ImageGallery? = null,
        @SerializedName("hero_image")
        val heroImage: ImageGallery? = null,
        @SerializedName("image_gallery")
        var imageGallery: ArrayList<ImageGallery>? = null,
        @SerializedName("image360")
        var image360: Url? = null,
        @SerializedName("video_gallery")
        var videoGallery: ArrayList<GalleryVideo>? = null,
        @SerializedName("description")
        var description: ProductDescription? = null,
        @SerializedName("characteristics")
        var characteristics: ProductCharacteristicsData? = null,
        @SerializedName("url")
        var url: Url? = null,
        @SerializedName("sef_name")
        var sefName: String? = null,
        @SerializedName("family")
        var family: Family? = null,
        @SerializedName("family_characteristics")
        var familyCharacteristics: Family? = null,
        @SerializedName("resource")
        var resource: Resource? = null,
        @SerializedName("webview_urls")
        val webViewUrls: WebViewUrlsEntity? = null,
        @SerializedName("scm_super_category")
        var scmSuperCategory: Category? = null,
        @SerializedName("aid")
        val aid: String? = null,
        /**
         * Data used for the cart button
         */
        @SerializedName("cart_button")
        var cartButtonLayout: CartButtonLayout? = null,
        /**
         * Product campaigns
         */
        @SerializedName("campaigns")
        var campaigns: List<ProductCampaign>? = null,
        /**
         * Product labels
         */
        @SerializedName("labels")
        val labels: List<ProductLabel>? = null,
        @SerializedName("documents")
        var documents: List<ProductDocument>? = null,
        @SerializedName("rec_flags")
        val recommendationFlags: RecommendationFlags? = null,
        @SerializedName("fashion_reference")
        val fashionReference: FashionReference? = null,
        @SerializedName("nav_ref")
        val navRef: String? = null,
        /**
         * The smallest price that the product can have.
         */
        @SerializedName("smallest_price")
        val smallestPrice: Price? = null,
        @SerializedName("dsa")
        val dsa: DSAEntity? = null,
        @SerializedName("size_guide")
        val sizeGuide: SizeGuideEntity? = null,
        @SerializedName("brand_name")
        val brandName: String? = null,
        @SerializedName("general_product_safety_regulation")
        val gspr: GSPR? = null
) : Serializable, DisplayableProductListingItem, DisplayableCompareListingItem {

    // Replaces the data-class equality by comparing only partNumberKey. Two products with the same
    // key but different offers, prices or names are equal, and a product whose key is still the
    // default matches any other such product.
    override fun equals(other: Any?): Boolean {
        try {
            // 'is' is false for null, so a null argument needs no separate check.
            if (other is Product) {
                if (other.partNumberKey == this.partNumberKey) {
                    return true
                }
            }
        } catch (e: Exception) {
        }
        // A null or non-Product argument ends here, as does any pair whose keys differ.
        return false
    }

    // The hash comes from partNumberKey alone, matching equals.
    override fun hashCode(): Int {
        // partNumberKey is a var, so changing it while the product sits in a HashSet or serves as
        // a HashMap key leaves it filed under the old hash, where lookups no longer find it.
        return partNumberKey.hashCode()
    }

    override fun toString(): String {
        // Prints the constructor properties in declaration order, each nested value through its
        // own toString. It leaves out the body properties ref, campaignType, productImageUiModel
        // and isAd, and with galleries and offer lists the text can grow long.
        return "Product(offer=$offer, partNumberKey=$partNumberKey, multipleOffers=$multipleOffers, associatedServices=$associatedServices, flags=$flags, category=$category, name=$name, id=$id, productId=$productId, refCode=$refCode, feedback=$feedback, usedOffers=$usedOffers, usedOffersCount=$usedOffersCount, offersCount=$offersCount, familyId=$familyId, nameWithoutBrand=$nameWithoutBrand, brand=$brand, image=$image, heroImage=$heroImage, imageGallery=$imageGallery, image360=$image360, videoGallery=$videoGallery, description=$description, characteristics=$characteristics, url=$url, sefName=$sefName, family=$family, familyCharacteristics=$familyCharacteristics, resource=$resource, webViewUrls=$webViewUrls, scmSuperCategory=$scmSuperCategory, aid=$aid, cartButtonLayout=$cartButtonLayout, campaigns=$campaigns, labels=$labels, documents=$documents, recommendationFlags=$recommendationFlags, fashionReference=$fashionReference, navRef=$navRef, smallestPrice=$smallestPrice, dsa=$dsa, sizeGuide=$sizeGuide, brandName=$brandName, gspr=$gspr)"
    }


    /**
     * The id of the current offer, for Java callers and callers that import [getOfferId].
     */
    fun getOfferId(): Int = offer.id

    /**
     * The original url of the product's main image, or null when it has none.
     */
    fun getFirstImageUrl(): String? = image?.original

    /**
     * The ref of the screen the product is listed on, set by that screen.
     */
    var ref: String? = null

    /**
     * A promoted (ad) product is one served with an ad id.
     */
    val isAd: Boolean
        get() = !aid.isNullOrEmpty()

    /**
     * The microsite campaign the product is shown in, set together with its offer's.
     */
    var campaignType: CampaignType = CampaignType.DEFAULT

    /**
     * The image urls the legacy listing shows for the product, set by its presenter; not serialized.
     */
    @Transient
    var productImageUiModel: ProductImageUiModel? = null

    companion object {
        private const val serialVersionUID = 5537856437917490202L
    }
}

/**
 * Facility for getting current product's offer id.
 */
val Product.offerId: Int
    get() = offer.id

/**
 * The id of the current offer; the member of the same name answers first where both are seen.
 */
@JvmName("offerIdOf")
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun Product.getOfferId(): Int = offer.id
