/*
 * Turns an incoming Uri into an Android Bundle of navigation arguments. The public deepLinkBundle
 * getter tests the Uri against a fixed sequence of isXxxDeepLink predicates and, at the first
 * match, hands off to a per-destination extension property. That property pulls ids, slugs, query
 * parameters or the whole Uri string into string keys. Many builders branch on isValidDeepLink()
 * to pick between two path regexes or segment offsets, then read the capture with getMatcherGroup
 * on getMatchablePath(). Several return null when a required id is absent, and
 * bannerGoToFromDeepLink separately turns a listing query string into a BannerGoto with sort,
 * labels and grouped filters.
 */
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
        // The when takes the first predicate that returns true, so if a Uri satisfies more than
        // one check, only the earliest branch decides the bundle. Reordering these branches can
        // therefore change routing.
        val deepLinkBundle = when {
            isSupermarketDeepLink() -> supermarketDeepLinkBundle
            isProductDetailsDeepLink() -> productDetailsDeepLinkBundle
            isProductFamilyDeepLink() -> productFamilyDeepLinkBundle
            isProductFeedbackDeepLink() -> productFeedbackDeepLinkBundle
            isHistoryDeepLink() -> historyDeepLinkBundle
            isMenuDeepLink() -> menuDeepLinkBundle
            isLandingDeepLink() -> landingDeepLinkBundle
            isPromotionDeepLink() -> promotionDeepLinkBundle
            isCartDeepLink() -> cartDeepLinkBundle
            isOrderDetailsDeepLink() -> orderDetailsDeepLinkBundle
            // An empty Bundle marks a recognised destination that needs no arguments. It is
            // non-null, unlike the upgrade, home-page and one-link branches.
            isOrdersListDeepLink() -> Bundle()
            isMyAccountDeepLink() -> Bundle()
            isChangePasswordDeepLink() -> Bundle()
            isAddressesListDeepLink() -> Bundle()
            isCompaniesListDeepLink() -> Bundle()
            isLoginDeepLink() -> Bundle()
            isRegisterDeepLink() -> Bundle()
            isPublicFavoriteDeepLink() -> publicFavoriteListDeepLinkBundle
            isFavoriteDeepLink() -> Bundle()
            isLabelCampaignDeeplink() -> labelCampaignBundle
            isListingDeepLink() -> listingDeepLinkBundle
            isBFDeepLink() -> bfDeepLinkBundle
            // This null is the same value a builder returns when its required id is missing, so
            // callers of deepLinkBundle see both cases alike.
            isUpgradeDeepLink() -> null
            isVoucherListDeepLink() -> Bundle()
            isAddVoucherDeepLink() -> addVoucherDeepLinkBundle
            isVoucherDetailsDeepLink() -> voucherDetailsDeepLinkBundle
            isResetPasswordDeepLink() -> forgetPasswordDeepLinkBundle
            isWarrantiesDeepLink() -> Bundle()
            isHomePageDeepLink() -> null
            isAddReviewDeepLink() -> addReviewDeepLinkBundle
            isWebUrlDeepLink() -> webUrlDeepLinkBundle
            isCardListDeepLink() -> Bundle()
            isProductResealedListDeepLink() -> productResealedListDeepLinkBundle
            isBlackoutDeepLink() -> blackoutDeepLinkBundle
            isUserReviewsDeepLink() -> Bundle()
            isBuyAgainDeepLink() -> Bundle()
            // Vendor listings reuse the listing builder, so they receive the same goTo/ref_story
            // or listingUrl keys as ordinary listings.
            isVendorListingDeepLink() -> listingDeepLinkBundle
            isNavDeepLink() -> navBundle
            isGeniusCampaignDeepLink() -> geniusCampaignBundle
            isTgtRecDeepLink() -> tgtRecBundle
            isTgtProductListDeepLink() -> tgtProductListBundle
            isPickUpPointDetailsDeepLink() -> pickupPointDeepLinkBundle
            isMFASettingsDeeplink() -> Bundle()
            isValidatePhoneDeeplink() -> Bundle()
            isGeniusFamilyDeeplink() -> geniusFamilyDeeplinkBundle
            isProductReviewsDeepLink() -> productReviewsDeepLinkBundle
            isQrOrderDeeplink() -> QrOrderDetailsDeepLinkBundle
            isRedirectUrl() -> redirectUrlBundle
            isRecViewMoreUrl() -> recViewMoreBundle
            isExternalDeeplink() -> externalBundle
            isCompareDeeplink() -> compareBundle
            isMfaPushDeepLink() -> mfaPushIdDeepLinkBundle
            isVisualSearchDeeplink() -> visualSearchDeepLinkBundle
            isCustomerInboxDeepLink() -> customerInboxBundle
            isOpenSearchDeeplink() -> Bundle()
            isOneLink() -> null
            isAccountNotificationsDeepLink() -> Bundle()
            else -> basicUrlBundle
        }
        return deepLinkBundle
    }

/**
 * No parsing happens here; the full Uri string goes under "supermarketUrl".
 */
private val Uri.supermarketDeepLinkBundle: Bundle
    get() {
        return Bundle().apply {
            putString("supermarketUrl", this@supermarketDeepLinkBundle.toString())
        }
    }

/**
 * In the isValidDeepLink() form the code is upper-case letters and digits after "product/".
 * Otherwise it is a web path such as "/laptop-x/pd/DX12/", with an optional "#frag" and query,
 * whose first group is "DX12". The web pattern's [^/]+ also accepts lower-case codes.
 */
val Uri.productDetailsDeepLinkBundle: Bundle?
    get() {
        val bundle = Bundle()

        val pathPattern = if (isValidDeepLink()) {
            "product/([A-Z0-9]+)/?$"
        } else {
            "^/[^/]+/pd/([^/]+)/?(#\\w*)?/?(\\?.*)?$"
        }

        val productPnk = getMatcherGroup(pathPattern, getMatchablePath())
        val fragment: String = fragment.orEmpty()
        val ref = getQueryParameter("ref")

        // Resealed is flagged when the Uri fragment equals "resigilate" or "used-products"
        // ignoring case, so "...#Resigilate" counts.
        val isResealed = fragment.isNotBlank() && (
                fragment.equals("resigilate", true) ||
                fragment.equals("used-products", true)
            )

        if (isResealed){
            bundle.putBoolean("isResealed", true)
        }

        // The isResealed flag is written before this check, but a null return discards the whole
        // bundle anyway.
        if (productPnk.isNullOrBlank()) return null

        bundle.putString("productPnk", productPnk)
        // ref may be null, and putSerializable stores the String or null under "refParameter".
        bundle.putSerializable("refParameter", ref)
        return bundle
    }

/**
 * Builds ActivityMFAApproveFlow.Args from the second path segment read as an Int, then copies the
 * args' own bundle in with putAll.
 */
val Uri.mfaPushIdDeepLinkBundle: Bundle
    get() {
        val bundle = Bundle()
        // With fewer than two segments getOrNull gives null, and Args receives null.
        val mfaId = pathSegments.getOrNull(1)
        val args = ActivityMFAApproveFlow.Args(mfaId?.toInt())
        bundle.putAll(args.toBundle())
        return bundle
    }

/**
 * The Uri is not read at all. Every call yields the bundle of a VisualSearchArgs built with no
 * arguments.
 */
val Uri.visualSearchDeepLinkBundle: Bundle
    get() {
        return Bundle().apply {
            val args = VisualSearchArgs()
            putAll(args.toBundle())
        }
    }

/**
 * Also ignores the Uri. It always routes home with a null first argument and the CUSTOMER_INBOX
 * destination.
 */
val Uri.customerInboxBundle: Bundle
    get() {
        return Bundle().apply {
            val args = FragmentHome.Args(null, FragmentHome.Args.HomeDeeplinkDestination.CUSTOMER_INBOX)
            putAll(args.toBundle())
        }
    }

/**
 * Has two shapes. The isValidDeepLink() form extracts the family id, ref and a characteristics
 * map; any other form only stores the whole Uri string under "PRODUCT_FAMILY_URL".
 */
val Uri.productFamilyDeepLinkBundle: Bundle?
    get() {
        return if (isValidDeepLink()) {
            val bundle = Bundle()
            val productPnk = getMatcherGroup("families/([A-Z0-9]+)/?$", getMatchablePath())
            val ref = getQueryParameter("ref")
            // Worked example: query "characteristics[12]=red&ref=x" keeps only the first token,
            // stripping turns it into "12=red", and the pair becomes ("red", "12"). The resulting
            // map is therefore keyed by the value, with the bracketed name as the map value, and
            // the later of two tokens with the same value wins.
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
                    // Tokens that don't split into exactly two parts are dropped, for example
                    // "characteristics[a]" with no "=" or a value that itself contains "=".
                    if (split.size == 2) Pair(split[1], split[0]) else null
                }
                .toMap()


            // This return exits the whole getter, so a blank family id yields null even though the
            // characteristics were parsed.
            if (productPnk.isNullOrBlank()) return null

            bundle.apply {
                putString("productFamilyId", productPnk)
                // The map is copied into a HashMap so that it can be stored with putSerializable.
                putSerializable("productFamilyCharacteristics", HashMap(characteristics))
                putSerializable("refParameter", ref)
            }
        } else {
            Bundle().apply { putString("PRODUCT_FAMILY_URL", this@productFamilyDeepLinkBundle.toString()) }
        }
    }

/**
 * Chooses add, edit or view review mode from the path. The product code sits at segment 0 in the
 * isValidDeepLink() form and at segment 3 otherwise, and the review id is always two segments
 * after it.
 */
val Uri.productFeedbackDeepLinkBundle: Bundle?
    get() {
        val bundle = Bundle()

        val isAddReview = getMatchablePath().contains("/add")
        val isEditReview = getMatchablePath().contains("/edit")

        // Example: for segments [P1, x, R9] in the valid form, productPnk is "P1" and reviewId is
        // "R9".
        val pos = if (isValidDeepLink()) 0 else 3
        val productPnk = pathSegments.getOrNull(pos)
        val reviewId = pathSegments.getOrNull(pos + 2)

        if (productPnk.isNullOrBlank()) return null

        // Branch order matters: adding needs only the product code, while every later case
        // requires a review id. Edit mode reuses the add_review flag, and anything else views that
        // specific review.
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

/**
 * The web pattern "product-feedback/<anything>/pd/<CODE>/reviews" has no end anchor. Only
 * view_review is set, without a review id, unlike the feedback builder.
 */
val Uri.productReviewsDeepLinkBundle: Bundle?
    get() {
        val bundle = Bundle()
        val pathPattern = if(isValidDeepLink())
            "product/([A-Z0-9]+)/feedback/?$"
        else "product-feedback/.+/pd/([A-Z0-9]+)/reviews"
        val productPnk = getMatcherGroup(pathPattern, getMatchablePath())

        if (productPnk.isNullOrBlank()) return null

        bundle.apply {
            putString("productPnk", productPnk)
            putBoolean("view_review", true)
        }
        return bundle
    }

/**
 * Passes the whole Uri through as the web view address.
 */
val Uri.historyDeepLinkBundle: Bundle
    get() {
        return Bundle().apply {
            putString("webviewUrl", this@historyDeepLinkBundle.toString())
        }
    }

/**
 * Needs a numeric category id, which may be negative, and returns null when the path doesn't fit.
 */
val Uri.menuDeepLinkBundle: Bundle?
    get() {
        val bundle = Bundle()
        val path = getMatchablePath()
        // Example: "/shop/menu/-3/" matches, with the optional leading group taking "/shop/" and
        // the named group id taking "-3".
        val m = Pattern
            .compile("^(/[^/]+/)?menu/(?<id>[-]?\\d+)/?(#\\w*)?/?(\\?.*)?$")
            .matcher(path)
        if (!m.matches()) {
            return null
        }

        val id = m.group("id")
        if (id.isNullOrBlank()) return null

        bundle.apply {
            // The id stays a String even though it is stored with putSerializable; the full Uri
            // goes alongside under "deeplink".
            putSerializable("categoryId", id)
            putString("deeplink", this@menuDeepLinkBundle.toString())
        }
        return bundle
    }

/**
 * The web pattern takes a single first segment followed by l, sd or d, so "/phones/sd/" gives the
 * slug "phones". The valid form takes everything after "landing/".
 */
val Uri.landingDeepLinkBundle: Bundle?
    get() {
        return Bundle().apply {
            val path = this@landingDeepLinkBundle.getMatchablePath()
            val pattern = if (this@landingDeepLinkBundle.isValidDeepLink()) {
                "landing/([\\w\\W]+)$"
            } else {
                "^/([^/]+)/(l|sd|d)/?(#\\w*)?/?(\\?.*)?$"
            }
            // Inside apply, getQueryParameter still resolves to the Uri receiver because Bundle
            // has no such method, and the return null below exits the getter rather than the
            // lambda.
            val categorySlug = getMatcherGroup(pattern, path)
            val ref = getQueryParameter("ref")

            if (categorySlug.isNullOrBlank()) return null

            putString("categorySlug", categorySlug)
            putString("refParameter", ref)
            putString("deeplink", this@landingDeepLinkBundle.toString())
            // Only web-form links also carry the matchable path under "path".
            if (!this@landingDeepLinkBundle.isValidDeepLink()) {
                putString("path", path)
            }
        }
    }

/**
 * In the web form the promotion number follows "--promo" in the first segment, and the character
 * before "--" must not be "-". For example, "/summer-sale--promo123" captures "123", which is
 * stored in the variable named productPnk.
 */
val Uri.promotionDeepLinkBundle: Bundle?
    get() {
        return Bundle().apply {
            val path = this@promotionDeepLinkBundle.getMatchablePath()
            val pattern = if (this@promotionDeepLinkBundle.isValidDeepLink()) {
                "promotion/(\\d+)$"
            } else {
                "^/[^/]*[^\\-]\\-\\-promo(\\d+).*"
            }
            val productPnk = getMatcherGroup(pattern, path)

            if (productPnk.isNullOrBlank()) return null

            // The promotion id and ref travel inside a serialised BannerGoto under "goTo" rather
            // than as separate keys.
            val goTo = BannerGoto()
            val ref = getQueryParameter("ref")
            goTo.promoId = productPnk
            goTo.ref = ref
            putSerializable("goTo", goTo)
        }
    }

/**
 * refParameter is written only when it is non-blank, so a missing ref and an empty ref both leave
 * the key absent.
 */
val Uri.cartDeepLinkBundle: Bundle
    get() {
        return Bundle().apply {
            val ref = getQueryParameter("ref").orEmpty()
            if (ref.isNotBlank()) putString("refParameter", ref)
        }
    }

/**
 * Order ids must be all digits, as in "order/123" or "/history/shoppingdetails/123/". The details
 * URL is then rebuilt from the id and the current query.
 */
val Uri.orderDetailsDeepLinkBundle: Bundle?
    get() {
        val path = getMatchablePath()
        val pattern = if (isValidDeepLink()) {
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

/**
 * Example: ("123", "ref=x") gives "/history/shoppingdetails/123?ref=x"; a null or blank query
 * gives the path alone.
 */
private fun buildOrderDetailsUrl(orderId: String, query: String?): String {
    val path = "/history/shoppingdetails/%s".format(orderId)
    return if (query.isNullOrBlank()) path else "$path?$query"
}

/**
 * In the valid form this stores a BannerGoto parsed from the query plus ref_story, which defaults
 * to an empty string. Otherwise it stores the full Uri string as "listingUrl".
 */
private val Uri.listingDeepLinkBundle: Bundle
    get() {
        return Bundle().apply {
            if (this@listingDeepLinkBundle.isValidDeepLink()) {
                putSerializable("goTo", bannerGoToFromDeepLink)
                putString("ref_story", getQueryParameter("ref_story") ?: "")
            } else {
                putSerializable("listingUrl", this@listingDeepLinkBundle.toString())
            }
        }
    }

/**
 * Function form of [bannerGoToFromDeepLink], for callers that call it.
 */
@JvmName("bannerGoToFromDeepLinkOf")
fun Uri.getBannerGoToFromDeepLink(): BannerGoto = bannerGoToFromDeepLink

/**
 * Builds a listing BannerGoto from query parameters: sort, category_id, q, label, ref and
 * ref_label_campaign are copied directly, and every "filters[...]" token becomes a vendor id or a
 * filter item.
 */
val Uri.bannerGoToFromDeepLink: BannerGoto
    get() {
        val goto = BannerGoto()
        goto.type = "listing"

        // goto.filters is assigned even when the query is empty, so callers receive an empty list
        // rather than null.
        var filters: ArrayList<Filter> = ArrayList()
        // Example token "filters[brand][0]=acme" gives filterType "brand", filterPosition "0" and
        // filterValue "acme". The position group is captured but never read.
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
            // Tokens come from the decoded query split on "&", with trailing empty tokens dropped.
            val tokens: Array<String> = query.orEmpty().split("&").dropLastWhile { it.isEmpty() }.toTypedArray()

            for (token in tokens) {
                val m = p.matcher(token)
                if (m.find()) {
                    // Type, value, id and choice type all pass through the FiltersUtils old-to-new
                    // mappings before they are compared or stored.
                    val filterType = FilterType(name = FiltersUtils.mapOldFilterTypesToNew(m.group("filterType")))
                    val filterValue = FiltersUtils.mapOldFilterValuesToNew(filterType.name, m.group("filterValue"))
                    val filterId = FiltersUtils.mapOldFilterIdsToNew(m.group("filterType"))
                    val choiceType = FiltersUtils.mapOldFilterChoiceTypeToNew(filterType.name)
                    val item = Item(filterValue, null, true, 0, null, 0.0, 0.0, 0.0, 0.0, null)
                    // Tokens are grouped: when filterId is non-null and a filter with the same id
                    // and mapped type already exists, the new item is appended to it. So
                    // "filters[brand]=a&filters[brand]=b" can yield one filter with two items.
                    val filter = filters?.find {
                        filterId != null && it.id == filterId && it.type?.name == filterType.name
                    }
                    when {
                        // Vendor tokens bypass the filter list and only add their value to
                        // goto.vendorIds.
                        filterType.name == "vendor" -> {
                            goto.vendorIds.add(filterValue!!)
                        }
                        filter != null -> {
                            // The existing items are copied into a new list, which is then
                            // reassigned, instead of adding to filter.items directly.
                            val items: MutableList<Item> = ArrayList<Item>()
                            if (filter.items != null) {
                                items.addAll(filter.items.orEmpty())
                            }

                            items.add(item)
                            filter.items = items
                        }
                        else -> {
                            filters.add(Filter(
                                filterId!!,  "", false, choiceType, filterType, mutableListOf(item)
                            ))
                        }
                    }
                }
            }
        }

        goto.filters = filters
        return goto
    }

/**
 * In the valid form this reads bfId from "bf/<digits>", the section and a 1-based category index.
 * In any other form it always returns a bundle with the full Uri and a section id taken from ref.
 */
private val Uri.bfDeepLinkBundle: Bundle?
    get() {
        val bundle = Bundle()
        if (isValidDeepLink()) {
            val bfId = getMatcherGroup("bf/(\\d+)$", getMatchablePath())
            val sectionId = getQueryParameter("section")
            val categoryIndex = getQueryParameter("category")

            if (bfId.isNullOrBlank()) return null

            bundle.putString("bfId", bfId)

            if (!sectionId.isNullOrBlank()) {
                bundle.putString("bfSectionId", sectionId)
            }

            // Example: "category=3" is stored as "2", and "category=0" becomes "-1". Non-numeric
            // values are skipped.
            if (categoryIndex != null) {

                var catI = categoryIndex.toIntOrNull()

                // shift the category to a zero-based index
                if(catI != null) {
                    catI -= 1
                    bundle.putString("bfCategoryIndex", catI.toString())
                }
            }

        } else {
            // The unqualified toString() is the Uri's, because this code runs outside any apply
            // block.
            bundle.putString("bfUrl", toString())

            val ref = getQueryParameter("ref")

            if (!ref.isNullOrBlank()) {
                // Called with 2 as the group argument. For ref "section_CMP-55_7", the regex's
                // second group is "7".
                val sId = getMatcherGroup("section_CMP-(\\d+)_(\\d+)", ref, 2)
                if (!sId.isNullOrBlank()) {
                    bundle.putString("bfSectionId", sId)
                }
            }
        }
        return bundle
    }

/**
 * The voucher code comes from the "code" query parameter in the valid form and from path segment
 * index 3 otherwise; a blank code gives null.
 */
private val Uri.addVoucherDeepLinkBundle: Bundle?
    get() {
        val voucherCode = if (isValidDeepLink()) {
            getQueryParameter("code")
        } else {
            pathSegments?.getOrNull(3)
        }

        if (voucherCode.isNullOrBlank()) return null

        return Bundle().apply { putString("voucherCode", voucherCode) }
    }

/**
 * Reads the "id" query parameter in either form; null when it is absent or blank.
 */
private val Uri.voucherDetailsDeepLinkBundle: Bundle?
    get() {
        val id = getQueryParameter("id")

        if (id.isNullOrBlank()) return null

        return Bundle().apply { putString("voucherId", id) }
    }

/**
 * In the web pattern the id group is optional, so a path ending at "favorites/hash/" captures
 * nothing and the getter returns null.
 */
private val Uri.publicFavoriteListDeepLinkBundle: Bundle?
    get() {
        val path = getMatchablePath()
        val pattern = if (isValidDeepLink()) {
            "favourites/public/([A-Z0-9]+)/?$"
        } else {
            "favorites/hash/([^/]+)?$"
        }
        val publicListId = getMatcherGroup(pattern, path)

        if (publicListId.isNullOrBlank()) return null

        return Bundle().apply { putString("publicWishlistId", publicListId) }
    }

/**
 * The first path segment becomes categoryName. A Uri without segments yields an empty bundle.
 */
private val Uri.navBundle: Bundle
    get() {
        return Bundle().apply {
            if (!pathSegments.isNullOrEmpty()) {
                val categoryName = pathSegments[0]
                putString("categoryName", categoryName)
            }
        }
    }

/**
 * The campaign sits at segment 0 in the valid form and at segment 1 otherwise, with the voucher
 * token right after it. Both keys are always written, possibly as null.
 */
private val Uri.geniusCampaignBundle: Bundle
    get() {
        val bundle = Bundle()
        val pos = if(isValidDeepLink())0 else 1
        val geniusCmp    = pathSegments.getOrNull(pos)
        // A one-character segment is treated as missing and becomes null.
        val vouchertoken = pathSegments.getOrNull(pos + 1)?.takeIf { it.length > 1 }

        bundle.putString("genius_cmp", geniusCmp)
        bundle.putString("voucher", vouchertoken)
        return bundle
    }

/**
 * previousPnk is the second segment when there are several and the first otherwise. Example:
 * "/A/B?order_ids=1,2" gives productIds [B] and orderIds [1, 2], while "/A" gives [A] for both.
 */
private val Uri.tgtRecBundle: Bundle
    get() {
        val bundle = Bundle()
        var previousPnk: String? =
            if (pathSegments.count() > 1) pathSegments.getOrNull(1)
            else pathSegments.getOrNull(0)
        // Only tokens with exactly one "=" survive, and a repeated key keeps its last value.
        val deeplinkParams = query.orEmpty()
            .split("&").filter { it.isNotEmpty() }
            .mapNotNull {
                val args = it.split("=").let { list -> if (list.size == 2) list else null }
                val keyValue = args?.let { list -> Pair(list[0], list[1]) }
                keyValue
            }.toMap()
        // Without an order_ids parameter, the first path segment doubles as the order list.
        val previousOrderPnks = deeplinkParams["order_ids"] ?: pathSegments.getOrNull(0)
        val previousOrderPnkList = previousOrderPnks?.split(",")?.let { ArrayList(it) }
        val args = TgtArgs(
            productIds = previousPnk?.let { arrayListOf(it) },
            orderIds = previousOrderPnkList
        )
        bundle.putAll(args.toBundle())
        return bundle
    }

/**
 * Query values come from getQueryParametersUrlQuerySanitizer, and product_ids is split on commas,
 * so "product_ids=A,B" gives [A, B].
 */
private val Uri.tgtProductListBundle: Bundle
    get() {
        val bundle = Bundle()
        val deeplinkParams = getQueryParametersUrlQuerySanitizer()
        val productPnks = deeplinkParams["product_ids"]?.split(",")
        val collectionTitle = deeplinkParams["title"]
        val ref = deeplinkParams["ref"]
        val productPnkList = productPnks?.let { ArrayList(it) }
        val args = TgtArgs(
            productIds = productPnkList,
            title = collectionTitle,
            ref = ref
        )
        bundle.putAll(args.toBundle())
        return bundle
    }

/**
 * Takes the last two path segments as key and salt, so ".../abc/xyz" gives key "abc" and salt
 * "xyz". With fewer than two segments it returns null.
 */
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

/**
 * The valid form captures the code in its first group. The web form has two groups, and pos 2
 * selects the code, so "add-review/some-name/ABC12" yields "ABC12".
 */
private val Uri.addReviewDeepLinkBundle: Bundle?
    get() {
        val pathPattern = if (isValidDeepLink()) {
            "product/([A-Z0-9]+)/?/add-review"
        } else {
            "add-review/([\\w\\W]+)/?/([A-Z0-9]+)/?$"
        }
        // This index must stay in step with the pattern chosen above; swapping either alone would
        // capture the name instead of the code.
        val pos = if (isValidDeepLink()) 1 else 2
        val productPnk = getMatcherGroup(pathPattern, getMatchablePath(), pos)
        val ref = getQueryParameter("ref")

        if (productPnk.isNullOrBlank()) return null

        return Bundle().apply {
            putBoolean("add_review", true)
            putString("productPnk", productPnk)
            putSerializable("refParameter", ref)
        }
    }

/**
 * Stores the "url" query parameter, or null when it is missing.
 */
private val Uri.webUrlDeepLinkBundle: Bundle
    get() {
        return Bundle().apply {
            putString("webviewUrl", getQueryParameter("url"))
        }
    }

/**
 * Fallback for unmatched links: it stores the full Uri together with skipOpenInApp = true.
 */
private val Uri.basicUrlBundle: Bundle
    get() {
        return Bundle().apply {
            putString("webviewUrl", this@basicUrlBundle.toString())
            putBoolean("skipOpenInApp", true)
        }
    }

/**
 * The same regex runs twice, once for the code and once for the optional trailing word. Example:
 * "product/AB12/resealed/first" gives productPnk "AB12" and openFirstResealed true.
 */
private val Uri.productResealedListDeepLinkBundle: Bundle?
    get() {
        val bundle = Bundle()
        val productPnk  =  getMatcherGroup("product/([A-Z0-9]+)/resealed/?([A-Za-z]+)?/?$", getMatchablePath(), 1)
        val firstPosition = getMatcherGroup("product/([A-Z0-9]+)/resealed/?([A-Za-z]+)?/?$", getMatchablePath(), 2)
        val ref = getQueryParameter("ref")

        // Any trailing word other than "first" (ignoring case), or none at all, leaves
        // openFirstResealed false.
        val openFirstResealed = !firstPosition.isNullOrBlank() && firstPosition.equals("first", true)

        bundle.putBoolean("isResealed", true)
        bundle.putBoolean("openFirstResealed", openFirstResealed )

        if (productPnk.isNullOrBlank()) return null

        bundle.putString("productPnk", productPnk)
        bundle.putSerializable("refParameter", ref)
        return bundle
    }

/**
 * Stores the "url" query parameter, possibly null, under "blackoutUrl".
 */
private val Uri.blackoutDeepLinkBundle: Bundle
    get() {
        return Bundle().apply {
            putString("blackoutUrl", getQueryParameter("url"))
        }
    }

/**
 * Stores the "common-key" query parameter, possibly null.
 */
private val Uri.pickupPointDeepLinkBundle: Bundle
    get() {
        return Bundle().apply {
            putString("pickup_point_common_key", getQueryParameter("common-key"))
        }
    }

/**
 * In the valid form the stored value is an absolute URL built from the general base URL and the
 * matchable path; web links are stored unchanged.
 */
private val Uri.geniusFamilyDeeplinkBundle: Bundle
    get() {
        return Bundle().apply {
            if (this@geniusFamilyDeeplinkBundle.isValidDeepLink()) {
                // prefix the matchable path with the general base url
                val url = NetworkInjectionHelper.getGeneralUrl() + this@geniusFamilyDeeplinkBundle.getMatchablePath()
                putString("genius_family_url_key", url)
            } else {
                putString("genius_family_url_key", this@geniusFamilyDeeplinkBundle.toString())
            }
        }
    }

/**
 * The campaign key is path segment 0 in the valid form and segment 1 otherwise; it is null when
 * that segment is missing.
 */
private val Uri.labelCampaignBundle: Bundle
    get() {
        return Bundle().apply {
            val pos = if (!this@labelCampaignBundle.isValidDeepLink()) 1 else 0
            val labelCampaignKey = pathSegments.getOrNull(pos)
            putString("keyCampaignLabel", labelCampaignKey)
        }
    }

/**
 * Every query value is taken as an order id, whatever its key. For example, "a=1&b=2" gives [1,
 * 2], and repeated keys keep only their last value.
 */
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

        // An empty query leaves the bundle empty rather than passing an empty order list.
        val orderIds = qrOrderDeeplinkParams.values
        if (orderIds.isNotEmpty()) {
            val args = ActivityOrders.Args(orders = ArrayList(orderIds))
            bundle.putAll(args.toBundle())
        }
        return bundle
    }


/**
 * Stores the "url" query parameter, possibly null, under "REDIRECT_URL".
 */
val Uri.redirectUrlBundle: Bundle
    get() {
        return Bundle().apply {
            putString("REDIRECT_URL", getQueryParameter("url"))
        }
    }

/**
 * Removes every "url=" from the still-encoded query. So "url=abc%2F1&x=1" becomes "abc%2F1&x=1",
 * keeping both the percent-encoding and any other parameters.
 */
val Uri.recViewMoreBundle: Bundle
    get() {
        return Bundle().apply {
            val url = encodedQuery?.replace("url=", "").orEmpty()
            putString("keyReqUrl", url)
        }
    }

/**
 * Uses the same key as the history and web-url builders, but the value here is the "url" query
 * parameter.
 */
val Uri.externalBundle: Bundle
    get() {
        return Bundle().apply {
            putString("webviewUrl", getQueryParameter("url"))
        }
    }

/**
 * Splits the last path segment on commas, so ".../compare/A,B,C" gives [A, B, C]. A Uri without
 * segments gives an empty list.
 */
val Uri.compareBundle: Bundle
    get() {
        return Bundle().apply {
            val pnks = pathSegments?.lastOrNull()?.split(',')?: listOf()
            putStringArrayList("keyComparePnks", ArrayList(pnks))
        }
    }
