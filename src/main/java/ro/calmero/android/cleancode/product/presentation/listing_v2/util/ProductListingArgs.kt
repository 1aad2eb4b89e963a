/*
 * Holds the navigation arguments of the product listing screen and converts them to and from a
 * Bundle using the string keys in the companion object. fromBundle reads each entry with a safe
 * cast, so a missing key or a value of another type becomes null instead of throwing. toBundle
 * writes every field, including the null ones. A round trip is not exact: null vendorIds and
 * filters come back as empty lists, and a null compareRef comes back as "compare_listing".
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.util

import android.net.Uri
import android.os.Build
import android.os.Bundle

import ro.calmero.android.holders.BannerGoto
import ro.calmero.android.holders.Category
import ro.calmero.android.holders.Filter
import ro.calmero.android.holders.SortOption
import ro.calmero.android.utils.objects.tracking.trackingData.AdditionalTrackingParams
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

data class ProductListingArgs(
    val searchGoto: BannerGoto? = null,
    val promotionGoto: BannerGoto? = null,
    val category: Category? = null,
    val vendorIds: List<String>? = null,
    val filters: List<Filter>? = null,
    val sortOption: SortOption? = null,
    val categoryLabel: String? = null,
    val navId: String? = null,
    val trackingData: TrackingData? = null,
    val bannerTrackingData: BannerTrackingData? = null,
    val compareRef: String? = null,
    val atcListingRef: String? = null,
    val listSource: String? = null,
    val referer: String? = null,
    val ref: String? = null,
    val campaignLabel: String? = null,
    val refStory: String? = null,
    val visualSearchImageUri: Uri? = null,
    val additionalTrackingParams: AdditionalTrackingParams? = null
) {
    companion object {
        private const val keySearchGoto = "search_criteria"
        private const val keyPromotionGoto = "products_promo"
        private const val keyCompareRef = "compare_listing"
        private const val keyListSource = "listSource"
        private const val keyATCListingRef = "listingRef"
        private const val keyBannerTrackingData = "url"
        private const val keyVendorIds = "vendorId"
        private const val keyFilters = "category_filters"
        private const val keyCategory = "category"
        private const val keySortOption = "sort"
        private const val keyCategoryLabel = "label"
        private const val keyReferer = "referer"
        private const val keyRef = "ref"
        private const val keyNavId = "nav_id"
        private const val keyTrackingData = "TrackingData"

        /**
         * These three keys are public, so code outside this class can read or write those Bundle
         * entries directly.
         */
        const val keyCampaignLabel = "ref_label_campaign"
        const val keyRefStory = "ref_story"
        const val keyVisualSearchImageUri = "visualSearchUri"
        private const val keyAdditionalTrackingParams = "additional_tracking_params"


        /**
         * A null bundle throws IllegalArgumentException, but a bundle with no recognized keys
         * gives an instance with mostly null fields.
         */
        fun fromBundle(bundle: Bundle?): ProductListingArgs {
            bundle ?: throw IllegalArgumentException("Bundle cannot be null")

            return ProductListingArgs(
                searchGoto = bundle.getSerializable(keySearchGoto) as? BannerGoto,
                promotionGoto = bundle.getSerializable(keyPromotionGoto) as? BannerGoto,
                category = bundle.getSerializable(keyCategory) as? Category,
                vendorIds = bundle.getStringArrayList(keyVendorIds)?.toList(),
                filters = (bundle.getSerializable(keyFilters) as? ArrayList<Filter>)?.toList(),
                sortOption = bundle.getSerializable(keySortOption) as? SortOption,
                categoryLabel = bundle.getString(keyCategoryLabel),
                navId = bundle.getString(keyNavId),
                trackingData = bundle.getSerializable(keyTrackingData) as? TrackingData,
                bannerTrackingData = bundle.getSerializable(keyBannerTrackingData) as? BannerTrackingData,
                compareRef = bundle.getString(keyCompareRef)
                    ?: "compare_listing",
                atcListingRef = bundle.getString(keyATCListingRef),
                listSource = bundle.getString(keyListSource),
                referer = bundle.getString(keyReferer),
                ref = bundle.getString(keyRef),
                campaignLabel = bundle.getString(keyCampaignLabel),
                refStory = bundle.getString(keyRefStory),
                visualSearchImageUri = bundle.getParcelable(keyVisualSearchImageUri),
                additionalTrackingParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(keyAdditionalTrackingParams, AdditionalTrackingParams::class.java)
                } else {
                    bundle.getSerializable(keyAdditionalTrackingParams) as? AdditionalTrackingParams
                }
            )
        }
    }
    /**
     * Strings are stored with putSerializable; since String is Serializable, fromBundle can still
     * read them back with getString.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putSerializable(keySearchGoto, searchGoto)
        putSerializable(keyPromotionGoto, promotionGoto)
        putSerializable(keyCompareRef, compareRef)
        putSerializable(keyATCListingRef, atcListingRef)
        putSerializable(keyListSource, listSource)
        putSerializable(keyBannerTrackingData, bannerTrackingData)
        putSerializable(keyReferer, referer)
        putSerializable(keyRef, ref)
        putSerializable(keyNavId, navId)
        putSerializable(keyTrackingData, trackingData)

        putSerializable(keyCategory, category)
        putSerializable(keySortOption, sortOption)
        putSerializable(keyCategoryLabel, categoryLabel)

        // Null lists are written as empty lists, so fromBundle returns empty lists for them rather
        // than null.
        putStringArrayList(keyVendorIds, ArrayList(vendorIds ?: emptyList()))
        putSerializable(keyFilters, ArrayList(filters ?: emptyList()))

        putSerializable(keyCampaignLabel, campaignLabel)
        putSerializable(keyRefStory, refStory)

        // The Uri is stored as a Parcelable and read back with getParcelable under the same public
        // key.
        putParcelable(keyVisualSearchImageUri, visualSearchImageUri)

        putSerializable(keyAdditionalTrackingParams, additionalTrackingParams)
    }


}
