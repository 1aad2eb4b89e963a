/*
 * Holds the mutable state of one product listing request and turns it into the query-parameter
 * maps sent for the listing, more-categories, recommendation-ads and options requests. State
 * starts in the companion create from navigation args. The three update overloads then overwrite
 * it from a banner target, from loaded listing data or from another instance, and single-field
 * setters change filters, sort and the rupture item. asMap builds the shared base map, and each
 * other as*Map method derives from it. Parceling is written by hand, so writeToParcel and
 * createFromParcel must handle the same fields in the same order.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.util

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import ro.calmero.android.cleancode._common.extensions.getCategoryFilter
import ro.calmero.android.cleancode._common.extensions.hasAnySelectedItem
import ro.calmero.android.cleancode._common.extensions.isDeliveryEstimateFilter
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingData
import ro.calmero.android.cleancode.product.presentation.listing.util.mapDepartmentToRequest
import ro.calmero.android.cleancode.product.presentation.listing.util.mapToRecRequestValues
import ro.calmero.android.cleancode.product.presentation.listing.util.mapVendorsToRequest
import ro.calmero.android.cleancode.products.filters.utils.mapBase
import ro.calmero.android.holders.BannerGoto
import ro.calmero.android.holders.Category
import ro.calmero.android.holders.Filter
import ro.calmero.android.holders.Menu
import ro.calmero.android.holders.RuptureItem
import ro.calmero.android.holders.SortOption
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.responses.FilterConditions
import ro.calmero.android.responses.RuptureCategory
import ro.calmero.android.utils.RequestsUtils
import ro.calmero.android.utils.objects.tracking.trackingData.AdditionalTrackingParams

/**
 * Private fields can be changed only through the methods below, while the public vars can also be
 * assigned by callers.
 */
data class ProductListingRequestParams(
	var query: String? = null,
	private var filters: List<Filter>? = null,
	private var vendorIds: List<String?>? = null,
	private var sortOption: SortOption? = null,
	private var ruptureItems: List<RuptureItem?>? = null,
	private var promotionId: String? = null,
	private var stock: String? = null,
	private var departments: List<String?>? = null,
	private var label: String? = null,
	var categoryId: String? = null,
	var ruptureItem: RuptureItem? = null,
	var listSource: String? = null,
	private var ruptureCategory: RuptureCategory? = null,
	var filterCondition: FilterConditions? = null,
	private var menu: Menu? = null,
	private var listingCategory: SubCategory? = null,
	private var campaignLabel: String? = null,
	private var deliveryEstimationFilterParams: MutableMap<String, String?> = mutableMapOf(),
	var imageToken: String? = null,
	private var additionalTrackingParams: AdditionalTrackingParams? = null,
	private var cmsCampaignId: String? = null,
) : Parcelable {
	/**
	 * Only the fields a banner target carries are replaced; departments, promotionId and
	 * filterCondition keep their old values, ruptureItems is cleared, and a query of " Phone "
	 * becomes "phone".
	 */
	fun update(goto: BannerGoto) {
		filters = goto.filters
		vendorIds = goto.vendorIds
		sortOption = goto.sort
		label = goto.label
		categoryId = goto.categoryId
		ruptureItems = null
		query = goto.query?.lowercase()?.trim()
		campaignLabel = goto.campaignLabel
	}

	fun update(listingData: ProductListingData, isListingConditionsDepartmentUsed: Boolean) {
		vendorIds = null
		// The listing category id is used only when the menu has no items; otherwise the display
		// rupture category id is used, then the conditions' ruptureCategoryId, so category 12 with
		// menu items present is skipped.
		categoryId = listingData.category?.id?.takeIf { listingData.menu?.items == null }?.toString() ?: listingData.displayData?.ruptureCategory?.id?.toString() ?: listingData.conditions?.ruptureCategoryId?.toString()
		// A null page type keeps the previous listSource instead of clearing it.
		listSource = listingData.conditions?.filterConditions?.pageType ?: listSource
		filters = listingData.filters
		// A single selected department becomes a one-element list and takes precedence over the
		// full menu item list.
		ruptureItems = listingData.menu?.singleSelectedDepartment?.let(::listOf) ?: listingData.menu?.items
		// This may overwrite label, query, promotionId, stock and departments set earlier in this
		// call or before it.
		updateFilterConditions(listingData.conditions?.filterConditions, isListingConditionsDepartmentUsed)
		ruptureCategory = listingData.displayData?.ruptureCategory
		menu = listingData.menu
		listingCategory = listingData.category
		imageToken = listingData.visualSearchImageToken
		cmsCampaignId = listingData.cmsCampaignId
	}

	/**
	 * query, categoryId, listSource and imageToken are not copied here, and the delivery
	 * estimation map is assigned by reference, so both instances then share the same map.
	 */
	fun update(newParams: ProductListingRequestParams, isListingConditionsDepartmentUsed: Boolean) {
		vendorIds = null

		menu = newParams.menu
		sortOption = newParams.sortOption
		filters = newParams.filters
		ruptureItems = newParams.ruptureItems
		updateFilterConditions(newParams.filterCondition, isListingConditionsDepartmentUsed)
		ruptureCategory = newParams.ruptureCategory
		listingCategory = newParams.listingCategory
		ruptureItem = newParams.ruptureItem
		deliveryEstimationFilterParams = newParams.deliveryEstimationFilterParams
	}

	/**
	 * With a null condition no field but filterCondition changes; otherwise an already set
	 * promotionId is kept, and only the first promotion and the first stock entry are used.
	 */
	private fun updateFilterConditions(filterCondition: FilterConditions?, isListingConditionsDepartmentUsed: Boolean) {
		filterCondition?.let{
			label = it.label
			query = it.query
			promotionId = promotionId ?: it.promotion?.firstOrNull()
			stock = it.stock?.firstOrNull()
			departments = if (isListingConditionsDepartmentUsed) it.department else null
		}

		this.filterCondition = filterCondition
	}

	fun updateFilter(filter: Filter) {
		// A delivery-estimate filter with nothing selected removes all collected delivery
		// estimation params, so they stop being sent.
		if (filter.isDeliveryEstimateFilter && !filter.hasAnySelectedItem) {
			deliveryEstimationFilterParams.clear()
		}
		// The list is copied before it changes, an equal filter is replaced at its index, and any
		// other filter is appended; with no list yet the result is a one-element list.
		filters =
			filters?.toMutableList()?.apply { indexOf(filter).takeIf { it >= 0 }?.let { index -> set(index, filter) } ?: add(filter) }
				?: listOf(filter)
	}

	fun updateSort(sort: SortOption) {
		sortOption = sort
	}

	fun updateRuptureItem(ruptureItem: RuptureItem) {
		// Clearing categoryId lets asMap use this rupture item's filter map and keeps the rupture
		// item list out of the request.
		this.categoryId = null
		this.ruptureItem = ruptureItem
	}

	/**
	 * Pairs with existing keys overwrite the stored values.
	 */
	fun addDeliveryEstimationsFilterParams(vararg params: Pair<String, String?>) {
		deliveryEstimationFilterParams.putAll(params)
	}

	fun asMap(): Map<String, Any?> {
		// drop the stock value once a selected filter holds it as an unselected item
		filters?.forEach { filter ->
			if (filter.isSelected == true) {
				// This check clears the stored stock field for good, so every later map, including
				// ones built from another as*Map method, lacks it.
				if (filter.items?.any { !it.isSelected && it.id == stock }.normalize()) {
					stock = null
				}
			}
		}

		// Maps are joined with +, so on a key clash the later map wins. categoryId is sent only
		// when the rupture item is null or gives an empty map, for example a category item with id
		// 0. The rupture item list is sent only when neither categoryId nor ruptureItem is set.
		return mapBase(
			query = query,
			label = label,
			categoryId = (ruptureItem?.getFilterMap() ?: emptyMap()).takeIf(Map<*, *>::isEmpty)?.let { categoryId },
			promotionId = promotionId,
			stock = stock,
			campaignLabel = campaignLabel,
		) + RequestsUtils.listingFiltersListToMap(filters) +
				mapVendorsToRequest(vendorIds?.filterNotNull()) +
				mapDepartmentToRequest(departments?.filterNotNull()) +
				RequestsUtils.sortOptionToMap(sortOption) +
				(if (categoryId != null || ruptureItem != null) emptyMap() else RequestsUtils.sapiListingRuptureItemListToMap(ruptureItems)) +
				(ruptureItem?.getFilterMap()
					?: emptyMap()) + staticParams + deliveryEstimationFilterParams + mutableMapOf<String, String>().apply {
					additionalTrackingParams?.let {
						// Vendor "5" with products A and B gives rec[cart][5][0]=A and
						// rec[cart][5][1]=B, and the index restarts at 0 for each vendor.
						it.recVendorProducts.groupBy { recVendorProduct -> recVendorProduct.vendorId }
							.forEach { (vendorId, recVendorProducts) ->
								recVendorProducts.forEachIndexed { index, item ->
									put("rec[cart][$vendorId][$index]", item.productId)
								}
							}
						it.recSource?.let { recSource ->
							put("rec[source]", recSource)
						}
						it.recDocId?.let { recDocId ->
							put("rec[doc_id]", recDocId)
						}
					}
				}
	}

	fun asMoreCategoriesMap(): Map<String, Any?> = asMap().toMutableMap().apply {
		// putIfAbsent keeps a page type that asMap already produced.
		putIfAbsent("filters[page_type]", filterCondition?.pageType)
	}

	fun asRecAdsMap(): Map<String, Any?> {
		// Rupture item rec values are added only without a categoryId, and they win over asMap
		// entries with the same key; cms_campaign_id is added only when non-empty and not already
		// present.
		val map = asMap() + (if (categoryId != null) emptyMap() else ruptureItems?.filterNotNull()?.mapToRecRequestValues() ?: emptyMap())
		return map.toMutableMap().apply { if (cmsCampaignId.isNullOrEmpty().not()) putIfAbsent("cms_campaign_id", cmsCampaignId) }
	}

	/**
	 * Only the first "[" is rewritten, so "filters[page_type]" becomes
	 * "options[filters][page_type]". The static options are added last and override any clashing
	 * keys.
	 */
	fun asOptionsMap(): Map<String, Any?> = asMap().mapKeys { "options[${it.key.replaceFirst("[", "][", ignoreCase = true)}" } + staticOptionsParams

	/**
	 * For type "category" only a positive id is added, so id 0 gives an empty map; any other type
	 * adds sefName, or an empty string when it is null.
	 */
	private fun RuptureItem.getFilterMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
		if (type == "category") {
			if (id > 0) put("filters[$type][]", id.toString())
		} else {
			put("filters[$type][]", sefName ?: "")
		}
	}

	fun clearFilters() {
		// Stock is cleared only when a filter of type stock exists; all filters are dropped in
		// either case.
		filters?.find { it.type?.name == "stock" }?.let {
			filterCondition?.clearStock()
			stock = null
		}
		filters = null
	}

	fun hasAnySelectedFilter(): Boolean = filters?.any { it.isSelected }.normalize()

	fun getFilters(): List<Filter>? = filters

	companion object {
		/**
		 * Added to every map that asMap builds.
		 */
		private val staticParams = mapOf("fields[quick_filters]" to "1")
		private val staticOptionsParams = mapOf("options[page_type]" to "listing", "options[platform]" to "app")

		/**
		 * Values from searchGoto win over the plain args. A categoryId of 0 or less falls back to
		 * the category filter's id, and a non-numeric searchGoto categoryId makes toInt throw.
		 */
		fun create(args: ProductListingArgs): ProductListingRequestParams {
			val filters = args.searchGoto?.filters ?: args.filters
			val vendorIds = args.searchGoto?.vendorIds ?: args.vendorIds
			val sortOption = args.searchGoto?.sort ?: args.sortOption
			val label = args.searchGoto?.label ?: args.categoryLabel
			val categoryId = args.searchGoto?.categoryId?.toInt() ?: args.category?.id

			return ProductListingRequestParams(
				query = args.searchGoto?.query?.lowercase(Locale.getDefault())?.trim(),
				filters = filters,
				vendorIds = vendorIds,
				sortOption = sortOption,
				label = label,
				promotionId = args.promotionGoto?.id,
				listSource = args.listSource,
				campaignLabel = args.campaignLabel,
				categoryId = (categoryId?.takeIf { it > 0 } ?: filters.getCategoryFilter()?.id)?.toString(),
				additionalTrackingParams = args.additionalTrackingParams,
			)
		}

		@JvmField
		val CREATOR = object : Parcelable.Creator<ProductListingRequestParams> {
			// Reads follow the write order exactly. The filter and rupture item lists start with a
			// flag, where 0 means null, followed by a count.
			override fun createFromParcel(parcel: Parcel) = ProductListingRequestParams(
				query = parcel.readString(),
				filters = if (parcel.readInt() != 0) ArrayList<Filter>().apply {
					repeat(parcel.readInt()) {
						add(parcel.readSerializable() as Filter)
					}
				} else null,
				vendorIds = parcel.createStringArrayList(),
				sortOption = parcel.readSerializable() as? SortOption,
				ruptureItems = if (parcel.readInt() != 0) ArrayList<RuptureItem?>().apply {
					repeat(parcel.readInt()) {
						add(parcel.readSerializable() as? RuptureItem?)
					}
				} else null,
				promotionId = parcel.readString(),
				stock = parcel.readString(),
				departments = parcel.createStringArrayList(),
				label = parcel.readString(),
				categoryId = parcel.readString(),
				ruptureItem = parcel.readSerializable() as? RuptureItem?,
				listSource = parcel.readString(),
				ruptureCategory = parcel.readSerializable() as? RuptureCategory?,
				filterCondition = parcel.readSerializable() as? FilterConditions,
				menu = parcel.readSerializable() as? Menu,
				listingCategory = parcel.readSerializable() as? SubCategory,
				campaignLabel = parcel.readString(),
				deliveryEstimationFilterParams = mutableMapOf<String, String?>().apply {
					repeat(parcel.readInt()) {
						// A null key in the parcel makes the !! throw.
						put(parcel.readString()!!, parcel.readString())
					}
				},
				imageToken = parcel.readString(),
				additionalTrackingParams = parcel.readSerializable() as? AdditionalTrackingParams,
				cmsCampaignId = parcel.readString(),
			)

			override fun newArray(size: Int): Array<ProductListingRequestParams?> = arrayOfNulls(size)
		}
	}

	/**
	 * Returns 0 because none of the written fields holds a file descriptor.
	 */
	override fun describeContents(): Int = 0

	/**
	 * Any field added, removed or reordered here must change the same way in createFromParcel, or
	 * later reads shift onto the wrong values.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(query)
			filters?.let {
				writeInt(1)
				writeInt(it.size)
				it.forEach(::writeSerializable)
			} ?: writeInt(0)
			writeStringList(vendorIds)
			writeSerializable(sortOption)
			ruptureItems?.let {
				writeInt(1)
				writeInt(it.size)
				it.forEach(::writeSerializable)
			} ?: writeInt(0)
			writeString(promotionId)
			writeString(stock)
			writeStringList(departments)
			writeString(label)
			writeString(categoryId)
			writeSerializable(ruptureItem)
			writeString(listSource)
			writeSerializable(ruptureCategory)
			writeSerializable(filterCondition)
			writeSerializable(menu)
			writeSerializable(listingCategory)
			writeString(campaignLabel)
			// The map is never null, so it gets no flag, only a count followed by alternating keys
			// and values.
			writeInt(deliveryEstimationFilterParams.size)
			deliveryEstimationFilterParams.forEach {
				writeString(it.key)
				writeString(it.value)
			}
			writeString(imageToken)
			writeSerializable(additionalTrackingParams)
			writeString(cmsCampaignId)
		}
	}
}
