/*
 * Builds the key/value maps and strings sent as tracking data for recommendation impressions,
 * video stats, product compare actions and customer inbox events. The map builders fill a
 * LinkedHashMap, so entries come out in the order they were inserted. The inbox builders instead
 * flatten a mapOf through toBulkLoggerFormattedString into key=value pairs joined by "&".
 * Depending on the builder, a null input either drops its key or is sent as an empty string.
 */
package ro.calmero.android.cleancode.tracking.util

import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.cleancode.recommendations.presentation.tracking.getListSourceWithFormat
import ro.calmero.android.cleancode.tracking.domain.model.AdProductRec
import ro.calmero.android.cleancode.tracking.domain.model.VideoAction
import ro.calmero.android.cleancode.tracking.domain.model.VideoLocation
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks

/**
 * Groups the products by tracking alias; each group becomes a key
 * offer_ids[provider,identifier,alias,recId] with the comma separated offer ids as value.
 */
fun createRecProductImpressionParams(products: List<AdProductRec>): Map<String, String> {
    // Insertion order puts the two fixed entries first, then one offer_ids entry per alias in the
    // order each alias first appears.
    val header = LinkedHashMap<String, String>()
    header["X-PHP-Self"] = "/recommendationWidgetProductImpressionsAll"
    header["X-Action-UA"] = "ignore_recommendations_impressions"

    val groupedProducts = products.groupBy { it.trackingAlias }

    // groupBy never yields an empty group, so firstOrNull always finds a product here. The recId,
    // provider and identifier come from that first product only, even if later products in the
    // group differ.
    groupedProducts.forEach { key, value ->
        val firstProduct = value.firstOrNull()
        if (firstProduct != null) {
            val recId = firstProduct.recId
            val recProvider = firstProduct.recProvider
            val recIdentifier = firstProduct.recIdentifier
            val params = listOf(
                    recProvider,
                    recIdentifier.takeIf { it != "-1" } ?: "",
                    key,
                    recId
            ).joinToString(",")
            // The offer ids of every product in the group, e.g. 12 and 34, give the value "12,34".
            val pidsString = value.map { it.offerId.toString() }.joinToString(",")

            header["offer_ids[${params}]"] = pidsString
        }
    }

    return header
}

/**
 * Referer and screen id come from the first item alone; an empty list yields an empty map.
 */
fun createRecProductImpressionHeaders(items: List<AdProductRec>): Map<String, String> {
    val header = LinkedHashMap<String, String>()

    val firstProduct = items.firstOrNull()
    if (firstProduct != null) {
        header["Referer"] = firstProduct.headerReferer
        header["X-APP-SCREEN-ID"] = firstProduct.currentScreenId
    }

    return header
}

fun createAdProductRecParams(
        trackingAlias: String,
        recPosition: Int,
        recId: String,
        recProvider: String,
        recIdentifier: String,
        offerIds: List<Int>,
        aids: List<String>
): Map<String, String> {
    val recListScenario = getListSourceWithFormat(
            trackingAlias,
            recPosition,
            null,
            false
    )

    val params = LinkedHashMap<String, String>()
    params["X-PHP-Self"] = "/recommendationWidgetProductImpressions"
    params["X-Scenario-Name-Pos"] = recListScenario
    params["recid"] = recId
    params["provider"] = recProvider
    params["spid"] = recIdentifier
    // An empty list gives an empty string value, but the key is still present.
    params["offer_ids"] = offerIds.joinToString(",")
    params["aids"] = aids.joinToString(",")

    return params
}

fun createVideoTrackingParams(
        productId: String,
        categoryId: String?,
        brandId: String?,
        videoAction: VideoAction,
        videoProgress: Long?,
        videoLocation: VideoLocation,
        playTimeStamp: Long
): Map<String, String> {
    val params = LinkedHashMap<String, String>()
    params["X-Product-Id"] = productId

    // Null category or brand ids leave their keys out entirely rather than sending empty values.
    if (categoryId != null) params["X-Category-Id"] =
            categoryId
    if (brandId != null) params["X-Brand-Id"] =
            brandId

    // listOfNotNull drops a null progress, so no empty segment appears in the path. For example,
    // action "play", location "pdp", progress 50 and timestamp 1200 give
    // "/video_stats/play/pdp/50%/1200".
    val tags = listOfNotNull(
            videoAction.eventName,
            videoLocation.location,
            videoProgress?.toString()?.plus("%"),
            playTimeStamp
    )
    val phpSelf = tags.joinToString("/", prefix = "/video_stats/")
    params["X-PHP-Self"] = phpSelf

    return params
}

fun createCompareActionsTrackingParams(
        action: CompareProductAction,
        categoryId: String?,
        brandId: String?,
        productId: String,
        familyId: String?,
        docId: String?
):
        Map<String, String> {
    // Keys are inserted in the order action, PHP self, category, brand, product, family, doc. Null
    // optional ids are left out.
    val params = LinkedHashMap<String, String>()
    params["X-Action-UA"] = action.trackingActionKey
    params["X-PHP-Self"] = action.trackingPhpSelfKey

    if (categoryId != null) params["X-Category-Id"] = categoryId
    if (brandId != null) params["X-Brand-Id"] = brandId

    params["X-Product-Id"] = productId

    if (familyId != null) params["X-Family-Id"] = familyId
    if (docId != null) params["X-Doc-Id"] = docId

    return params
}

fun createCustomerInboxOpenParams(
    xReferrer: RefererTrackerLinks,
    unreadStatus: Boolean
): String {

    // Only HOME and MY_ACCOUNT map to a path. Any other referer sends an empty X-PHP-Self, while
    // X-Referer still carries that referer's value.
    val phpSelfPath = when (xReferrer) {
        RefererTrackerLinks.HOME -> "homepage_inbox_interaction"
        RefererTrackerLinks.MY_ACCOUNT -> "my_account_interaction"
        else -> ""
    }

    return mapOf(
        "X-Action-UA" to "open_inbox",
        "X-PHP-Self" to phpSelfPath,
        "X-Referer" to xReferrer.value,
        "Unread" to unreadStatus.toInt().toString(),
    ).toBulkLoggerFormattedString()
}

fun createCustomerInboxItemImpressionParams(
    xReferrer: String?,
    id: String?,
    externalId: String?,
    externalGroupId: String?
): String {
    // Nulls become empty strings, so all six keys are always sent. This builder and the click
    // builder differ only in the X-Action-UA value.
    return mapOf(
        "X-Action-UA" to "ignore_inbox_list_impression",
        "X-PHP-Self" to "homepage_inbox_interaction",
        "X-Referer" to (xReferrer ?: ""),
        "Id" to (id ?: ""),
        "ExternalId" to (externalId ?: ""),
        "ExternalGroupId" to (externalGroupId ?: "")
    ).toBulkLoggerFormattedString()
}

fun createCustomerInboxItemClickParams(
    xReferrer: String?,
    id: String?,
    externalId: String?,
    externalGroupId: String?
): String {
    return mapOf(
        "X-Action-UA" to "ignore_open_inbox_list_click",
        "X-PHP-Self" to "homepage_inbox_interaction",
        "X-Referer" to (xReferrer ?: ""),
        "Id" to (id ?: ""),
        "ExternalId" to (externalId ?: ""),
        "ExternalGroupId" to (externalGroupId ?: "")
    ).toBulkLoggerFormattedString()
}

/**
 * Keys and values are inserted as-is, with no escaping. For example, "a" to "1" and "b" to "2"
 * give "a=1&b=2", and an empty map gives "".
 */
fun Map<String, String>.toBulkLoggerFormattedString(
    keyValueDelimiter: String = "=",
    pairSeparator: String = "&"
): String {
    return this.map { "${it.key}${keyValueDelimiter}${it.value}" }
        .joinToString(pairSeparator)
}

/**
 * Prepends the pair to the receiver: "x=1".appendKeyValue("k", "v") gives "k=v&x=1". An empty
 * receiver gives "k=v&".
 */
fun String.appendKeyValue(key: String, value: String): String {
    return "$key=$value&$this"
}
