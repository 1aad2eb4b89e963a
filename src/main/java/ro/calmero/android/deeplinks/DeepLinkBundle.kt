package ro.calmero.android.deeplinks

import android.net.Uri
import android.os.Bundle
import com.google.code.regexp.Pattern
import ro.calmero.android.cleancode.home.presentation.view.FragmentHome
import ro.calmero.android.cleancode.mfa_approve.ActivityMFAApproveFlow
import ro.calmero.android.cleancode.network.NetworkInjectionHelper
import ro.calmero.android.cleancode.orders.ActivityOrders
import ro.calmero.android.cleancode.recommendations_v2.presentation.tgt.TgtArgs
import ro.calmero.android.cleancode.search.visual_search.domain.model.VisualSearchArgs
import ro.calmero.android.holders.BannerGoto
import ro.calmero.android.holders.Filter
import ro.calmero.android.holders.FilterType
import ro.calmero.android.holders.Item
import ro.calmero.android.holders.SortOption
import ro.calmero.android.utils.FiltersUtils
import ro.calmero.android.utils.objects.tracking.utils.getQueryParametersUrlQuerySanitizer

/**
 * Returns a key-based bundlers that can be use at deep link handling on each activity
 */
val Uri.deepLinkBundle: Bundle?
    get() {
        val deepLinkBundle = when {
            isSupermarketDeepLink(this) -> supermarketDeepLinkBundle
            isProductDetailsDeepLink(this) -> productDetailsDeepLinkBundle
            isProductFamilyDeepLink(this) -> productFamilyDeepLinkBundle
            isProductFeedbackDeepLink(this) -> productFeedbackDeepLinkBundle
            isHistoryDeepLink(this) -> historyDeepLinkBundle
            isMenuDeepLink(this) -> menuDeepLinkBundle
            isLandingDeepLink(this) -> landingDeepLinkBundle
            isPromotionDeepLink(this) -> promotionDeepLinkBundle
            isCartDeepLink(this) -> cartDeepLinkBundle
            isOrderDetailsDeepLink(this) -> orderDetailsDeepLinkBundle
            isOrdersListDeepLink(this) -> Bundle()
            isMyAccountDeepLink(this) -> Bundle()
            isChangePasswordDeepLink(this) -> Bundle()
            isAddressesListDeepLink(this) -> Bundle()
            isCompaniesListDeepLink(this) -> Bundle()
            isLoginDeepLink(this) -> Bundle()
            isRegisterDeepLink(this) -> Bundle()
            isPublicFavoriteDeepLink(this) -> publicFavoriteListDeepLinkBundle
            isFavoriteDeepLink(this) -> Bundle()
            isLabelCampaignDeeplink(this) -> labelCampaignBundle
            isListingDeepLink(this) -> listingDeepLinkBundle
            isBFDeepLink(this) -> bfDeepLinkBundle
            isUpgradeDeepLink(this) -> null
            isVoucherListDeepLink(this) -> Bundle()
            isAddVoucherDeepLink(this) -> addVoucherDeepLinkBundle
            isVoucherDetailsDeepLink(this) -> voucherDetailsDeepLinkBundle
            isResetPasswordDeepLink(this) -> forgetPasswordDeepLinkBundle
            isWarrantiesDeepLink(this) -> Bundle()
            isHomePageDeepLink(this) -> null
            isAddReviewDeepLink(this) -> addReviewDeepLinkBundle
            isWebUrlDeepLink(this) -> webUrlDeepLinkBundle
            isCardListDeepLink(this) -> Bundle()
            isProductResealedListDeepLink(this) -> productResealedListDeepLinkBundle
            isBlackoutDeepLink(this) -> blackoutDeepLinkBundle
            isUserReviewsDeepLink(this) -> Bundle()
            isBuyAgainDeepLink(this) -> Bundle()
            isVendorListingDeepLink(this) -> listingDeepLinkBundle
            isNavDeepLink(this) -> navBundle
            isGeniusCampaignDeepLink(this) -> geniusCampaignBundle
            isTgtRecDeepLink(this) -> tgtRecBundle
            isTgtProductListDeepLink(this) -> tgtProductListBundle
            isPickUpPointDetailsDeepLink(this) -> pickupPointDeepLinkBundle
            isMFASettingsDeeplink(this) -> Bundle()
            isValidatePhoneDeeplink(this) -> Bundle()
            isGeniusFamilyDeeplink(this) -> geniusFamilyDeeplinkBundle
            isProductReviewsDeepLink(this) -> productReviewsDeepLinkBundle
            isQrOrderDeeplink(this) -> QrOrderDetailsDeepLinkBundle
            isRedirectUrl(this) -> redirectUrlBundle
            isRecViewMoreUrl(this) -> recViewMoreBundle
            isExternalDeeplink(this) -> externalBundle
            isCompareDeeplink(this) -> compareBundle
            isMfaPushDeepLink(this) -> mfaPushIdDeepLinkBundle
            isVisualSearchDeeplink(this) -> visualSearchDeepLinkBundle
            isCustomerInboxDeepLink(this) -> customerInboxBundle
            isOpenSearchDeeplink(this) -> Bundle()
            isOneLink(this) -> null
            isAccountNotificationsDeepLink(this) -> Bundle()
            else -> basicUrlBundle
        }
        return deepLinkBundle
    }

private val Uri.supermarketDeepLinkBundle: Bundle
    get() {
        return Bundle().apply {
            putString("supermarketUrl", this@supermarketDeepLinkBundle.toString())
        }
    }

val Uri.productDetailsDeepLinkBundle: Bundle?
    get() {
        val bundle = Bundle()

        val pathPattern = if (isValidDeepLink(this)) {
            "product/([A-Z0-9]+)/?$"
        } else {
            "^/[^/]+/pd/([^/]+)/?(#\\w*)?/?(\\?.*)?$"
        }

        val productPnk = getMatcherGroup(pathPattern, getMatchablePath(this))
        val fragment: String = fragment.orEmpty()
        val ref = getQueryParameter("ref")

        val isResealed = fragment.isNotBlank() && (
                fragment.equals("resigilate", true) ||
                fragment.equals("used-products", true)
            )

        if (isResealed){
            bundle.putBoolean("isResealed", true)
        }

        if (productPnk.isNullOrBlank()) return null

        bundle.putString("productPnk", productPnk)
        bundle.putSerializable("refParameter", ref)
        return bundle
    }

val Uri.mfaPushIdDeepLinkBundle: Bundle
    get() {
        val bundle = Bundle()
        val mfaId = pathSegments.getOrNull(1)
        val args = ActivityMFAApproveFlow.Args(mfaId?.toInt())
        bundle.putAll(args.toBundle())
        return bundle
    }

val Uri.visualSearchDeepLinkBundle: Bundle
    get() {
        return Bundle().apply {
            val args = VisualSearchArgs()
            putAll(args.toBundle())
        }
    }

val Uri.customerInboxBundle: Bundle
    get() {
        return Bundle().apply {
            val args = FragmentHome.Args(null, FragmentHome.Args.HomeDeeplinkDestination.CUSTOMER_INBOX)
            putAll(args.toBundle())
        }
    }

val Uri.productFamilyDeepLinkBundle: Bundle?
    get() {
        return if (isValidDeepLink(this)) {
            val bundle = Bundle()
            val productPnk = getMatcherGroup("families/([A-Z0-9]+)/?$", getMatchablePath(this))
            val ref = getQueryParameter("ref")
            val characteristics = query.orEmpty()
                .split("&")
                .filter { it.isNotEmpty() && it.startsWith("characteristics", ignoreCase = true) }
                .map { characteristic ->
                    characteristic
                        .replace("characteristics", "")
                        .replace("[", "")
                        .replace("]", "")
                }
                .mapNotNull { characteristic ->
                    val split = characteristic.split("=")
                    if (split.size == 2) Pair(split[1], split[0]) else null
                }
                .toMap()


            if (productPnk.isNullOrBlank()) return null

            bundle.apply {
                putString("productFamilyId", productPnk)
                putSerializable("productFamilyCharacteristics", HashMap(characteristics))
                putSerializable("refParameter", ref)
            }
        } else {
            Bundle().apply { putString("PRODUCT_FAMILY_URL", this@productFamilyDeepLinkBundle.toString()) }
        }
    }

val Uri.productFeedbackDeepLinkBundle: Bundle?
    get() {
        val bundle = Bundle()

        val isAddReview = getMatchablePath(this).contains("/add")
        val isEditReview = getMatchablePath(this).contains("/edit")

        val pos = if (isValidDeepLink(this)) 0 else 3
        val productPnk = pathSegments.getOrNull(pos)
        val reviewId = pathSegments.getOrNull(pos + 2)

        if (productPnk.isNullOrBlank()) return null

        when {
            isAddReview -> bundle.putBoolean("add_review", true)
            reviewId.isNullOrBlank() -> return null
            isEditReview -> bundle.putBoolean("add_review", true)
            else -> {
                bundle.putBoolean("view_review", true)
                bundle.putString("view_review_id", reviewId)
            }
        }

        bundle.putString("productPnk", productPnk)
        return bundle
    }

val Uri.productReviewsDeepLinkBundle: Bundle?
    get() {
        val bundle = Bundle()
        val pathPattern = if(isValidDeepLink(this))
            "product/([A-Z0-9]+)/feedback?$"
        else "product-feedback/.+/pd/([A-Z0-9]+)/reviews"
        val productPnk = getMatcherGroup(pathPattern, getMatchablePath(this))

        if (productPnk.isNullOrBlank()) return null

        bundle.apply {
            putString("productPnk", productPnk)
            putBoolean("view_review", true)
        }
        return bundle
    }

val Uri.historyDeepLinkBundle: Bundle
    get() {
        return Bundle().apply {
            putString("webviewUrl", this@historyDeepLinkBundle.toString())
        }
    }

val Uri.menuDeepLinkBundle: Bundle?
    get() {
        val bundle = Bundle()
        val path = getMatchablePath(this)
        val m = Pattern
            .compile("^(/[^/]+/)?menu/(?<id>[-]?\\d+)/?(#\\w*)?/?(\\?.*)?$")
            .matcher(path)
        if (!m.matches()) {
            return null
        }

        val id = m.group("id")
        if (id.isNullOrBlank()) return null

        bundle.apply {
            putSerializable("categoryId", id)
            putString("deeplink", this@menuDeepLinkBundle.toString())
        }
        return bundle
    }

val Uri.landingDeepLinkBundle: Bundle?
    get() {
        return Bundle().apply {
            val path = getMatchablePath(this@landingDeepLinkBundle)
            val pattern = if (isValidDeepLink(this@landingDeepLinkBundle)) {
                "landing/([\\w\\W]+)$"
            } else {
                "^/([^/]+)/(l|sd|d)/?(#\\w*)?/?(\\?.*)?$"
            }
            val categorySlug = getMatcherGroup(pattern, path)
            val ref = getQueryParameter("ref")

            if (categorySlug.isNullOrBlank()) return null

            putString("categorySlug", categorySlug)
            putString("refParameter", ref)
            putString("deeplink", this@landingDeepLinkBundle.toString())
            if (!isValidDeepLink(this@landingDeepLinkBundle)) {
                putString("path", path)
            }
        }
    }

val Uri.promotionDeepLinkBundle: Bundle?
    get() {
        return Bundle().apply {
            val path = getMatchablePath(this@promotionDeepLinkBundle)
            val pattern = if (isValidDeepLink(this@promotionDeepLinkBundle)) {
                "promotion/(\\d+)$"
            } else {
                "^/[^/]*[^\\-]\\-\\-promo(\\d+).*"
            }
            val productPnk = getMatcherGroup(pattern, path)

            if (productPnk.isNullOrBlank()) return null

            val goTo = BannerGoto()
            val ref = getQueryParameter("ref")
            goTo.promoId = productPnk
            goTo.ref = ref
            putSerializable("goTo", goTo)
        }
    }

val Uri.cartDeepLinkBundle: Bundle
    get() {
        return Bundle().apply {
            val ref = getQueryParameter("ref").orEmpty()
            if (ref.isNotBlank()) putString("refParameter", ref)
        }
    }

val Uri.orderDetailsDeepLinkBundle: Bundle?
    get() {
        val path = getMatchablePath(this)
        val pattern = if (isValidDeepLink(this)) {
            "order/(\\d+)$"
        } else {
            "^/history/shoppingdetails/(\\d+)/?(#\\w*)?/?(\\?.*)?$"
        }
        val orderId = getMatcherGroup(pattern, path)

        if (orderId.isNullOrBlank()) return null

        return Bundle().apply {
            putString("orderId", orderId)
            putString("orderDetailsUrl", buildOrderDetailsUrl(orderId, query))
        }
    }

private fun buildOrderDetailsUrl(orderId: String, query: String?): String {
    val path = "/history/shoppingdetails/%s".format(orderId)
    return if (query.isNullOrBlank()) path else "$path?$query"
}

private val Uri.listingDeepLinkBundle: Bundle
    get() {
        return Bundle().apply {
            if (isValidDeepLink(this@listingDeepLinkBundle)) {
                putSerializable("goTo", bannerGoToFromDeepLink)
                putString("ref_story", getQueryParameter("ref_story") ?: "")
            } else {
                putSerializable("listingUrl", this@listingDeepLinkBundle.toString())
            }
        }
    }

val Uri.bannerGoToFromDeepLink: BannerGoto
    get() {
        val goto = BannerGoto()
        goto.type = "listing"

        var filters: MutableList<Filter> = ArrayList()
        val pattern = "^filters\\[(?<filterType>[^\\]]+)\\](\\[(?<filterPosition>[^\\]]*)\\])?=(?<filterValue>[\\w\\W]+)$"
        val p: Pattern = Pattern.compile(pattern)

        if (queryParameterNames.size > 0) {

            if(getQueryParameter("sort") != null) {
                goto.sort = SortOption.from(getQueryParameter("sort").orEmpty())
            }
            goto.categoryId = getQueryParameter("category_id")
            goto.query = getQueryParameter("q")
            goto.label = getQueryParameter("label")
            goto.ref = getQueryParameter("ref")
            goto.campaignLabel = getQueryParameter("ref_label_campaign")
            val tokens: Array<String> = query.orEmpty().split("&").dropLastWhile { it.isEmpty() }.toTypedArray()

            for (token in tokens) {
                val m = p.matcher(token)
                if (m.find()) {
                    val filterType = FilterType(name = FiltersUtils.mapOldFilterTypesToNew(m.group("filterType")))
                    val filterValue = FiltersUtils.mapOldFilterValuesToNew(filterType.name, m.group("filterValue"))
                    val filterId = FiltersUtils.mapOldFilterIdsToNew(m.group("filterType"))
                    val choiceType = FiltersUtils.mapOldFilterChoiceTypeToNew(filterType.name)
                    val item = Item(filterValue, null, true, 0, null, 0.0, 0.0, 0.0, 0.0, null)
                    val filter = filters?.find {
                        filterId != null && it.id == filterId && it.type?.name == filterType.name
                    }
                    when {
                        filterType.name == "vendor" -> {
                            goto.vendorIds.add(filterValue!!)
                        }
                        filter != null -> {
                            val items: MutableList<Item> = ArrayList<Item>()
                            if (filter.items != null) {
                                items.addAll(filter.items.orEmpty())
                            }

                            items.add(item)
                            filter.items = items
                        }
                        else -> {
                            filters.add(Filter(
                                filterId!!,  null, false, choiceType, filterType, mutableListOf(item)
                            ))
                        }
                    }
                }
            }
        }

        goto.filters = filters
        return goto
    }

private val Uri.bfDeepLinkBundle: Bundle?
    get() {
        val bundle = Bundle()
        if (isValidDeepLink(this)) {
            val bfId = getMatcherGroup("bf/(\\d+)$", getMatchablePath(this))
            val sectionId = getQueryParameter("section")
            val categoryIndex = getQueryParameter("category")

            if (bfId.isNullOrBlank()) return null

            bundle.putString("bfId", bfId)

            if (!sectionId.isNullOrBlank()) {
                bundle.putString("bfSectionId", sectionId)
            }

            if (categoryIndex != null) {

                var catI = categoryIndex.toIntOrNull()

                // shift the category to a zero-based index
                if(catI != null) {
                    catI -= 1
                    bundle.putString("bfCategoryIndex", catI.toString())
                }
            }

        } else {
            bundle.putString("bfUrl", toString())

            val ref = getQueryParameter("ref")

            if (!ref.isNullOrBlank()) {
                val sId = getMatcherGroup("section_CMP-(\\d+)_(\\d+)", ref, 2)
                if (!sId.isNullOrBlank()) {
                    bundle.putString("bfSectionId", sId)
                }
            }
        }
        return bundle
    }

private val Uri.addVoucherDeepLinkBundle: Bundle?
    get() {
        val voucherCode = if (isValidDeepLink(this)) {
            getQueryParameter("code")
        } else {
            pathSegments?.getOrNull(3)
        }

        if (voucherCode.isNullOrBlank()) return null

        return Bundle().apply { putString("voucherCode", voucherCode) }
    }

private val Uri.voucherDetailsDeepLinkBundle: Bundle?
    get() {
        val id = getQueryParameter("id")

        if (id.isNullOrBlank()) return null

        return Bundle().apply { putString("voucherId", id) }
    }

private val Uri.publicFavoriteListDeepLinkBundle: Bundle?
    get() {
        val path = getMatchablePath(this)
        val pattern = if (isValidDeepLink(this)) {
            "favourites/public/([A-Z0-9]+)/?$"
        } else {
            "favorites/hash/([^/]+)?$"
        }
        val publicListId = getMatcherGroup(pattern, path)

        if (publicListId.isNullOrBlank()) return null

        return Bundle().apply { putString("publicWishlistId", publicListId) }
    }

private val Uri.navBundle: Bundle
    get() {
        return Bundle().apply {
            if (!pathSegments.isNullOrEmpty()) {
                val categoryName = pathSegments[0]
                putString("categoryName", categoryName)
            }
        }
    }

private val Uri.geniusCampaignBundle: Bundle
    get() {
        val bundle = Bundle()
        val pos = if(isValidDeepLink(this))0 else 1
        val geniusCmp    = pathSegments.getOrNull(pos)
        val vouchertoken = pathSegments.getOrNull(pos + 1)?.takeIf { it.length > 1 }

        bundle.putString("genius_cmp", geniusCmp)
        bundle.putString("voucher", vouchertoken)
        return bundle
    }

private val Uri.tgtRecBundle: Bundle
    get() {
        val bundle = Bundle()
        var previousPnk: String? =
            if (pathSegments.count() > 1) pathSegments.getOrNull(1)
            else pathSegments.getOrNull(0)
        val deeplinkParams = query.orEmpty()
            .split("&").filter { it.isNotEmpty() }
            .mapNotNull {
                val args = it.split("=").let { list -> if (list.size == 2) list else null }
                val keyValue = args?.let { list -> Pair(list[0], list[1]) }
                keyValue
            }.toMap()
        val previousOrderPnks = deeplinkParams["order_ids"] ?: pathSegments.getOrNull(0)
        val previousOrderPnkList = previousOrderPnks?.split(",")?.let { ArrayList(it) }
        val args = TgtArgs(
            previousPnk = previousPnk,
            previousOrderPnks = previousOrderPnkList
        )
        bundle.putAll(args.toBundle())
        return bundle
    }

private val Uri.tgtProductListBundle: Bundle
    get() {
        val bundle = Bundle()
        val deeplinkParams = getQueryParametersUrlQuerySanitizer(this)
        val productPnks = deeplinkParams["product_ids"]?.split(",")
        val collectionTitle = deeplinkParams["title"]
        val ref = deeplinkParams["ref"]
        val productPnkList = productPnks?.let { ArrayList(it) }
        val args = TgtArgs(
            previousProductPnks = productPnkList,
            collectionTitle = collectionTitle,
            ref = ref
        )
        bundle.putAll(args.toBundle())
        return bundle
    }

private val Uri.forgetPasswordDeepLinkBundle: Bundle?
    get() {
        val segments: List<String> = pathSegments
        val size = segments.size

        if (size < 2) return null

        return Bundle().apply {
            val key = segments[size - 2]
            val salt = segments[size - 1]
            putString("passwordConfirmKey", key)
            putString("passwordConfirmSalt", salt)
        }
    }

private val Uri.addReviewDeepLinkBundle: Bundle?
    get() {
        val pathPattern = if (isValidDeepLink(this)) {
            "product/([A-Z0-9]+)/?/add-review"
        } else {
            "add-review/([\\w\\W]+)/?/([A-Z0-9]+)/?$"
        }
        val pos = if (isValidDeepLink(this)) 1 else 2
        val productPnk = getMatcherGroup(pathPattern, getMatchablePath(this), pos)
        val ref = getQueryParameter("ref")

        if (productPnk.isNullOrBlank()) return null

        return Bundle().apply {
            putBoolean("add_review", true)
            putString("productPnk", productPnk)
            putSerializable("refParameter", ref)
        }
    }

private val Uri.webUrlDeepLinkBundle: Bundle
    get() {
        return Bundle().apply {
            putString("webviewUrl", getQueryParameter("url"))
        }
    }

private val Uri.basicUrlBundle: Bundle
    get() {
        return Bundle().apply {
            putString("webviewUrl", this@basicUrlBundle.toString())
            putBoolean("skipOpenInApp", true)
        }
    }

private val Uri.productResealedListDeepLinkBundle: Bundle?
    get() {
        val bundle = Bundle()
        val productPnk  =  getMatcherGroup("product/([A-Z0-9]+)/resealed/?([A-Za-z]+)?/?$", getMatchablePath(this), 1)
        val firstPosition = getMatcherGroup("product/([A-Z0-9]+)/resealed/?([A-Za-z]+)?/?$", getMatchablePath(this), 2)
        val ref = getQueryParameter("ref")

        val openFirstResealed = !firstPosition.isNullOrBlank() && firstPosition.equals("first", true)

        bundle.putBoolean("isResealed", true)
        bundle.putBoolean("openFirstResealed", openFirstResealed )

        if (productPnk.isNullOrBlank()) return null

        bundle.putString("productPnk", productPnk)
        bundle.putSerializable("refParameter", ref)
        return bundle
    }

private val Uri.blackoutDeepLinkBundle: Bundle
    get() {
        return Bundle().apply {
            putString("blackoutUrl", getQueryParameter("url"))
        }
    }

private val Uri.pickupPointDeepLinkBundle: Bundle
    get() {
        return Bundle().apply {
            putString("pickup_point_common_key", getQueryParameter("common-key"))
        }
    }

private val Uri.geniusFamilyDeeplinkBundle: Bundle
    get() {
        return Bundle().apply {
            if (isValidDeepLink(this@geniusFamilyDeeplinkBundle)) {
                // prefix the matchable path with the general base url
                val url = NetworkInjectionHelper.getGeneralUrl() + getMatchablePath(this@geniusFamilyDeeplinkBundle)
                putString("genius_family_url_key", url)
            } else {
                putString("genius_family_url_key", this@geniusFamilyDeeplinkBundle.toString())
            }
        }
    }

private val Uri.labelCampaignBundle: Bundle
    get() {
        return Bundle().apply {
            val pos = if (!isValidDeepLink(this@labelCampaignBundle)) 1 else 0
            val labelCampaignKey = pathSegments.getOrNull(pos)
            putString("keyCampaignLabel", labelCampaignKey)
        }
    }

val Uri.QrOrderDetailsDeepLinkBundle: Bundle
    get() {
        val bundle = Bundle()
        val qrOrderDeeplinkParams = query.orEmpty()
            .split("&").filter { it.isNotEmpty() }
            .mapNotNull {
                val args = it.split("=").let { list -> if (list.size == 2) list else null }
                args?.let { value -> Pair(value[0], value[1]) }
            }
            .toMap()

        val orderIds = qrOrderDeeplinkParams.values
        if (orderIds.isNotEmpty()) {
            val args = ActivityOrders.Args(orderIds = ArrayList(orderIds))
            bundle.putAll(args.toBundle())
        }
        return bundle
    }


val Uri.redirectUrlBundle: Bundle
    get() {
        return Bundle().apply {
            putString("REDIRECT_URL", getQueryParameter("url"))
        }
    }

val Uri.recViewMoreBundle: Bundle
    get() {
        return Bundle().apply {
            val url = encodedQuery?.replace("url=", "").orEmpty()
            putString("keyReqUrl", url)
        }
    }

val Uri.externalBundle: Bundle
    get() {
        return Bundle().apply {
            putString("webviewUrl", getQueryParameter("url"))
        }
    }

val Uri.compareBundle: Bundle
    get() {
        return Bundle().apply {
            val pnks = pathSegments?.lastOrNull()?.split(',')?: listOf()
            putStringArrayList("keyComparePnks", ArrayList(pnks))
        }
    }
