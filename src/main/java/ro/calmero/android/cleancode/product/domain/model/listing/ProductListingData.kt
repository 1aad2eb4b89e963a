/*
 * Holds one page of product listing results along with filters, paging, category, menu, tracking
 * and campaign data, as a plain immutable bundle with no logic.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.dsa.ui.DSAListingLabelUIModel
import ro.calmero.android.cleancode.products.filters.data.model.response.QuickFilters
import ro.calmero.android.holders.Autocorrect
import ro.calmero.android.holders.DisplayData
import ro.calmero.android.holders.Filter
import ro.calmero.android.holders.Menu
import ro.calmero.android.holders.Pagination
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.SearchByFiltersFlags
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.holders.Url
import ro.calmero.android.holders.VoucherCampaignFlags
import ro.calmero.android.responses.Conditions
import ro.calmero.android.responses.Logger

/**
 * Only items, pickupPoints and the four paging integers are non-null, so consumers must handle
 * every other field being absent. No relationship between totalItems, offset, currentPage and
 * totalPages is enforced here, so they carry whatever the builder passed in.
 */
class ProductListingData(
    val items: List<ProductListingModel>,
    val filters: List<Filter>?,
    val quickFilters: QuickFilters?,
    val shortTitle: String?,
    val conditions: Conditions?,
    val displayData: DisplayData?,
    val autocorrect: Autocorrect?,
    val pagination: Pagination?,
    val category: SubCategory?,
    val landing: SubCategory?,
    val menu: Menu?,
    val deeplink: String?,
    val totalItems: Int,
    val offset: Int,
    val currentPage: Int,
    val totalPages: Int,
    val url: Url?,
    val pickupPoints: List<PickupPoint>,
    val flags: SearchByFiltersFlags?,
    val logger: Logger?,
    val displayTitle: String?,
    val adsZone: String?,
    val campaignLabels: List<CategoryNew>?,
    val dsaListingLabelUIModel: DSAListingLabelUIModel?,
    val visualSearchImageToken: String?,
    val voucherCampaignFlags: VoucherCampaignFlags?,
    val cmsCampaignId: String?
)
