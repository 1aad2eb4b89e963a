/*
 * Sorts a Uri into deep-link kinds by testing its route text against fixed prefixes, substrings
 * and regular expressions. Links on the app's own scheme carry the route in host plus path with no
 * leading slash, such as "product/ABC1"; web URLs carry it in the path alone, such as
 * "/name/pd/ABC1". Every check reads that text through getMatchablePath, and many pick their
 * pattern through isValidDeepLink. isTextFound passes when a match appears anywhere in the text,
 * while isTextMatched needs the whole text to match.
 */
package ro.calmero.android.deeplinks

import android.net.Uri
import android.webkit.URLUtil
import com.google.code.regexp.Matcher
import com.google.code.regexp.Pattern
import ro.calmero.android.cleancode._common.extensions.normalize

/**
 * Compares the scheme ignoring case; a Uri with no scheme gives false, so it is handled as a web
 * URL.
 */
internal fun Uri.isValidDeepLink(): Boolean {
    return "emag-hu".equals(scheme, true)
}

/**
 * Passes the whole string form to the platform's URL check instead of checking individual parts.
 */
internal fun Uri.isValidUrl(): Boolean {
    return URLUtil.isValidUrl(toString())
}

internal fun Uri.isProductDetailsDeepLink(): Boolean {
    // The app pattern is anchored only at the end, so "product/AB12" and "x/product/AB12/" both
    // pass; the web pattern needs "pd" as the second segment, as in "/phone-x/pd/AB12/".
    val regex = if(isValidDeepLink()) "product/([A-Z0-9]+)/?$" else "^/[^/]+/pd/([^/]+)/?(#\\w*)?/?(\\?.*)?$"
    return isTextFound(regex, getMatchablePath())
}

internal fun Uri.isProductFamilyDeepLink(): Boolean {
    // On the web the "fd" segment may appear at any depth after the first slash.
    val regex = if (isValidDeepLink()) "families/([A-Z0-9]+)/?$" else "/.*/fd/.*"
    return isTextFound(regex, getMatchablePath())
}

internal fun Uri.isNavDeepLink(): Boolean {
    return getMatchablePath().startsWith("nav")
}

internal fun Uri.isMenuDeepLink(): Boolean {
    // Both forms share one pattern: app "menu/-3" matches, while a web path needs a leading
    // segment, as in "/shop/menu/12"; a bare "/menu/12" fails.
    val regex = "^(/[^/]+/)?menu/(?<id>[-]?\\d+)/?(#\\w*)?/?(\\?.*)?$"
    return isTextMatched(regex, getMatchablePath())
}

internal fun Uri.isHomePageDeepLink(): Boolean {
    val path = getMatchablePath()
    // A host containing the fixed text with an empty or "/" path counts as the home page, as does
    // the app route "home" or "homepage" in any case.
    return ((host?.contains("emag.")).normalize() && (path.isBlank() || path=="/")) ||
            path.equals("home", ignoreCase = true) ||
            path.equals("homepage", ignoreCase = true)
}

internal fun Uri.isLandingDeepLink(): Boolean {
    // Web landing pages take a single first segment followed by "l", "sd" or "d", e.g.
    // "/summer/sd/".
    val regex = if (isValidDeepLink()) "landing/([\\w\\W]+)$" else "^/([^/]+)/(l|sd|d)/?(#\\w*)?/?(\\?.*)?$"
    return isTextMatched(regex, getMatchablePath())
}

internal fun Uri.isPromotionDeepLink(): Boolean {
    // The web first segment must end in "--promo" plus digits, with a non-hyphen before the double
    // hyphen: "/summer--promo42" passes, "/summer---promo42" fails.
    val regex = if (isValidDeepLink()) "promotion/(\\d+)$" else "^/[^/]*[^\\-]\\-\\-promo(\\d+).*"
    return isTextMatched(regex, getMatchablePath())
}

internal fun Uri.isCartDeepLink(): Boolean {
    // Prefix test, so the app route "cart/buy-again", which isBuyAgainDeepLink also accepts,
    // passes here too.
    val startsWithPath =  if(isValidDeepLink()) "cart" else "/cart/products"
    return getMatchablePath().startsWith(startsWithPath)
}

internal fun Uri.isOrdersListDeepLink(): Boolean {
    // The web prefix "/history/shopping" also covers "/history/shoppingdetails/5", which
    // isOrderDetailsDeepLink accepts.
    val startsWithPath =  if(isValidDeepLink()) "orders" else "/history/shopping"
    return getMatchablePath().startsWith(startsWithPath)
}

internal fun Uri.isOrderDetailsDeepLink(): Boolean {
    val regex = if(isValidDeepLink()) "order/(\\d+)$" else "^/history/shoppingdetails/(\\d+)/?(#\\w*)?/?(\\?.*)?$"
    return isTextMatched(regex, getMatchablePath())
}

internal fun Uri.isMyAccountDeepLink(): Boolean {
    return getMatchablePath().startsWith("/user/mydetails")
}

internal fun Uri.isChangePasswordDeepLink(): Boolean {
    return getMatchablePath().startsWith("/user/security")
}

internal fun Uri.isAddressesListDeepLink(): Boolean {
    // The "^" anchor makes this a prefix test for "/user/listaddress" or "/user/editaddress".
    return isTextFound("^/user/(list|edit)address", getMatchablePath())
}

internal fun Uri.isCompaniesListDeepLink(): Boolean {
    // Accepts both "company" and "companies" after list or edit.
    return isTextFound("^/user/(list|edit)compan(y|ies)", getMatchablePath())
}

internal fun Uri.isLoginDeepLink(): Boolean {
    // Both forms are accepted regardless of scheme.
    return getMatchablePath().startsWith("/user/login")
            || getMatchablePath().startsWith("login")
}

internal fun Uri.isRegisterDeepLink(): Boolean {
    return getMatchablePath().startsWith("/user/register")
}

internal fun Uri.isFavoriteDeepLink(): Boolean {
    // On the web the whole path must equal "/favorites", so "/favorites/hash/x" fails here.
    return if(isValidDeepLink()) getMatchablePath().startsWith("favourites") else isTextMatched("^/favorites", getMatchablePath())
}

internal fun Uri.isListingDeepLink(): Boolean {
    val path = getMatchablePath()
    return if(isValidDeepLink()) {
        path.startsWith("search")
    } else {
        // Web listings match a known prefix or suffix, or have "filter" as the second segment,
        // e.g. "/phones/filter/x".
        return DeepLinkConstants.LISTING_PREFIXES.any { path.startsWith(it) }
                || DeepLinkConstants.LISTING_SUFFIX.any { path.endsWith(it) }
                || isTextFound("^/[^/]+/filter/", path)
    }
}

internal fun Uri.isBFDeepLink(): Boolean {
    val path = getMatchablePath()
    // "/cmp-genius" lacks the slash after "cmp", so genius campaigns do not pass the web test.
    return if(isValidDeepLink()) isTextMatched("bf/(\\d+)$", path) else path.startsWith("/cmp/")
}

internal fun Uri.isUpgradeDeepLink(): Boolean {
    return getMatchablePath().startsWith("upgrade")
}

internal fun Uri.isVoucherListDeepLink(): Boolean {
    return getMatchablePath().contains("user/vouchers")
}

internal fun Uri.isVoucherDetailsDeepLink(): Boolean {
    return getMatchablePath().equals("voucher", ignoreCase = true)
}

internal fun Uri.isAddVoucherDeepLink(): Boolean {
    return if(isValidDeepLink()) {
        // An app route of exactly "voucher" with a non-blank "code" query parameter; any such link
        // also passes isVoucherDetailsDeepLink, so which kind wins depends on the order a caller
        // tests them.
        isVoucherDetailsDeepLink() && (getQueryParameter("code")?.isNotBlank() == true)
    } else {
        // Index 3 is the segment after "add": in "/user/voucher/add/CODE1" the segments are user,
        // voucher, add, CODE1.
        isTextFound("/user/voucher/add/", getMatchablePath()) && (pathSegments?.getOrNull(3)?.isNotEmpty()).normalize()
    }
}

internal fun Uri.isPublicFavoriteDeepLink(): Boolean {
    // The web hash segment is optional, so a path ending "favorites/hash/" also passes.
    val regex = if(isValidDeepLink()) "favourites/public/([A-Z0-9]+)/?$" else "favorites/hash/([^/]+)?$"
    return isTextFound(regex, getMatchablePath())
}

internal fun Uri.isResetPasswordDeepLink(): Boolean {
    // Either marker anywhere in the route is enough.
    return isTextFound("reset-password", getMatchablePath()) || isTextFound("passwordchangeconfirmation", getMatchablePath())
}

internal fun Uri.isWarrantiesDeepLink(): Boolean {
    val regex = if(isValidDeepLink()) "account/warranties" else "/user/warranties"
    return isTextFound(regex, getMatchablePath())
}

internal fun Uri.isBuyAgainDeepLink(): Boolean {
    return getMatchablePath().contains("cart/buy-again")
}

internal fun Uri.isAddReviewDeepLink(): Boolean {
    // The app pattern lets "product/AB12//add-review" pass as well; the web one ends with an
    // upper-case code, as in "add-review/name/AB12".
    val regex= if (isValidDeepLink()) "product/([A-Z0-9]+)/?/add-review" else "add-review/([\\w\\W]+)/?/([A-Z0-9]+)/?$"
    return isTextFound(regex, getMatchablePath())
}

internal fun Uri.isSupermarketDeepLink(): Boolean {
    return getMatchablePath().startsWith("/supermarket")
}

internal fun Uri.isWebUrlDeepLink(): Boolean {
    return getMatchablePath().equals("webview", ignoreCase = true)
}

internal fun Uri.isHistoryDeepLink(): Boolean {
    // The leading slash means only web paths can match.
    val regex = "^/history/tracking/(\\d+)/?(#\\w*)?/?(\\?.*)?$"
    return isTextMatched(regex, getMatchablePath())
}

internal fun Uri.isUserReviewsDeepLink(): Boolean {
    return getMatchablePath().startsWith("account/my-reviews", true)
}

internal fun Uri.isMfaPushDeepLink(): Boolean {
    return getMatchablePath().startsWith("mfa-push/id", ignoreCase = true)
}

internal fun Uri.isProductFeedbackDeepLink(): Boolean {
    // The slash after "review" keeps a web ".../reviews" path from passing here.
    val regex = if(isValidDeepLink()) "product/([A-Z0-9]+)/review/([A-Z0-9]+)" else "product-feedback/.+/pd/([A-Z0-9]+)/review/"
    return isTextFound(regex, getMatchablePath())
}

internal fun Uri.isProductReviewsDeepLink(): Boolean {
    // "feedback/?$" accepts an optional trailing slash after the feedback segment.
    val regex = if(isValidDeepLink()) "product/([A-Z0-9]+)/feedback/?$" else "product-feedback/.+/pd/([A-Z0-9]+)/reviews"
    return isTextFound(regex, getMatchablePath())
}

internal fun Uri.isCardListDeepLink(): Boolean {
    return getMatchablePath().startsWith("account/credit-cards") || getMatchablePath().contains("user/cards", ignoreCase = true)
}


internal fun Uri.isProductResealedListDeepLink(): Boolean {
    val regex = "product/([A-Z0-9]+)/resealed/?([A-Za-z]+)?/?$"
    // Only app-scheme links can pass, whatever their route.
    return isValidDeepLink() && isTextFound(regex, getMatchablePath())
}
internal fun Uri.isBlackoutDeepLink(): Boolean {
    return getMatchablePath().startsWith("blackout")
}


internal fun Uri.isVendorListingDeepLink(): Boolean {
    return getMatchablePath().startsWith("/vendors")
}

internal fun Uri.isGeniusCampaignDeepLink(): Boolean {
    // The two forms differ only by the leading slash.
    val startsWithPath = if(isValidDeepLink()) "cmp-genius" else "/cmp-genius"
    return getMatchablePath().startsWith(startsWithPath)
}

internal fun Uri.isTgtRecDeepLink(): Boolean {
    return getMatchablePath().startsWith("product_lp")
}

fun Uri.isTgtProductListDeepLink(): Boolean {
    return getMatchablePath().startsWith("tgt_product_list")
}

internal fun Uri.isPickUpPointDetailsDeepLink(): Boolean {
    val regex = if(isValidDeepLink()) "info/pickup" else "/info/pickup/"
    return isTextFound(regex, getMatchablePath())
}

fun Uri.isMFASettingsDeeplink(): Boolean {
    val regex = if(isValidDeepLink()) "set-mfa-phone" else "/user/set-mfa-phone"
    return isTextFound(regex, getMatchablePath())
}

fun Uri.isValidatePhoneDeeplink(): Boolean {
    return getMatchablePath().startsWith("validate-phone")
}

fun Uri.isGeniusFamilyDeeplink(): Boolean {
    // The app form needs the slash after "genius-family"; the web form passes on the bare segment
    // anywhere in the path.
    val regex = if(isValidDeepLink()) "user/genius-family/.*" else "/user/genius-family"
    return isTextFound(regex, getMatchablePath())
}

fun Uri.isQrOrderDeeplink(): Boolean {
    return getMatchablePath().contains("qrcode")
}

fun Uri.isOpenSearchDeeplink(): Boolean = isTextFound("opensearch", getMatchablePath())

/**
 * A Uri with no host gives false.
 */
fun Uri.isOneLink() = host?.contains("onelink.me") == true

fun Uri.isLabelCampaignDeeplink(): Boolean {
    return getMatchablePath().contains("label-campaign/")
}

/**
 * Exact equality, so "/redirect/" or "/redirect/x" fails.
 */
fun Uri.isRedirectUrl() = getMatchablePath() == "/redirect"

fun Uri.isRecViewMoreUrl(): Boolean {
    val startsWithPath = if(isValidDeepLink()) "recommendation-view-more" else "/recommendation-view-more"
    return getMatchablePath().startsWith(startsWithPath)
}

fun Uri.isExternalDeeplink() = getMatchablePath() == "external"

/**
 * Searches the whole Uri string, so "compare/" in the query also counts.
 */
fun Uri.isCompareDeeplink() = isTextFound("compare/", toString())

fun Uri.isVisualSearchDeeplink() = getMatchablePath().startsWith("visualsearch", ignoreCase = true)

fun Uri.isCustomerInboxDeepLink() = getMatchablePath().startsWith("inbox", ignoreCase = true)

fun Uri.isAccountNotificationsDeepLink() = getMatchablePath().startsWith("account/notifications", ignoreCase = true)

// App deep links carry the route in host + path, web URLs only in the path
fun Uri.getMatchablePath() = (if(isValidDeepLink()) "$host$path" else path).orEmpty()

/**
 * An unanchored pattern passes on any substring: "fd" is found in "/a/fd/b".
 */
fun isTextFound(regex: String, textToVerify: String): Boolean {
   return getMatcher(regex, textToVerify).find()
}

/**
 * The pattern must cover the entire text, so "/favorites" fails against "/favorites/x".
 */
fun isTextMatched(regex: String, textToVerify: String): Boolean {
    return getMatcher(regex, textToVerify).matches()
}

/**
 * The pattern is compiled again on every call; nothing is cached between checks.
 */
fun getMatcher(regex: String, textToVerify: String): Matcher {
    val pattern: Pattern = Pattern.compile(regex)
    return pattern.matcher(textToVerify)
}

fun getMatcherGroup(regex: String, textToVerify: String): String? {
    // Returns the first capture group, e.g. "55" for "order/(\\d+)$" on "order/55".
    return getMatcherGroup(regex, textToVerify, 1)
}

fun getMatcherGroup(regex: String, textToVerify: String, group: Int): String? {
    val matcher = getMatcher(regex, textToVerify)
    // A whole-text match is tried first; when it fails, find scans from the start for a substring
    // match, and null is returned when both fail.
    if (matcher.matches() || matcher.find()) return matcher.group(group)
    return null
}
