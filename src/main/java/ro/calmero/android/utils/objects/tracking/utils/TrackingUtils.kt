package ro.calmero.android.utils.objects.tracking.utils

import android.content.Context
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Build
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import java.net.URLEncoder

fun Uri.clearQueryParams(): String {
    return try {
        return this.buildUpon().clearQuery().toString()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * A null or empty source is reported as "unknown", so the result is never empty.
 */
fun getNonNullScreenListSource(listSource: String?): String =
    listSource.takeUnless { it.isNullOrEmpty() } ?: "unknown"

//region Google Analytics

// UTM Params

/**
 * Appends the share UTM params to the url.
 */
fun getUrlWithUTMParams(url: String?): String? {
    // A null url yields null; no check is made for an existing query, so "?" is always added
    // before the UTM params.
    url?.let {
        val cleanUrl = it

        val utmParamsKey = hashMapOf(
            "utm_source" to "mobile_dynamic_share",
            "utm_medium" to "android",
            "utm_campaign" to "share_product"
        )

        // Keys and values are URL-encoded separately, then joined as "k=v" pairs with "&"; the
        // order follows the hash map, not the order written.
        val params = utmParamsKey.map { (key, value) ->
            listOf(key, value).joinToString("=") { sub -> URLEncoder.encode(sub, "utf-8") } }
            .joinToString("&")

        return "$cleanUrl?$params"
    }

    return null
}

/**
 * Adds a batch of query parameters to a URL.
 *
 * @param url The URL to which query parameters should be added.
 * @param parameters A map of query parameter keys and values to add.
 * @param clearQueryFromUri clears the existing query first
 * @return The modified URL with added query parameters.
 *
 * Example Usage:
 * val originalUrl = "https://example.com/page"
 * val queryParams = mapOf("param1" to "value1", "param2" to "value2")
 * val modifiedUrl = addMultipleQueryParametersToUrl(originalUrl, queryParams)
 * // modifiedUrl will be "https://example.com/page?param1=value1&param2=value2"
 *
 * Params are appended sorted by key.
 */
fun addMultipleQueryParametersToUrl(
    url: String?,
    parameters: Map<String, String>,
    clearQueryFromUri: Boolean = true
): String =
    if (url.isNullOrEmpty())
        ""
    else
        with(Uri.parse(url).buildUpon()) {
            val tUrl = this
            // With clearing off, new params follow the existing ones, and a repeated key shows up
            // twice in the result.
            if (clearQueryFromUri) {
                clearQuery()
            }
            // Sorting by key keeps the output the same for equal maps, for example {b=2, a=1}
            // gives "?a=1&b=2".
            parameters.toSortedMap().forEach { (key, value) ->
                tUrl.appendQueryParameter(key, value)
            }

            build().toString()
        }

/**
 * Adds a query parameter to a URL.
 *
 * @param url The URL to which the query parameter should be added.
 * @param key query param key
 * @param value query param value
 * @return full url with query param included
 */

fun addQueryParameterToUrl(
    url: String?,
    key: String,
    value: String
): String {
    // A null url gives "", and a parse failure returns the input unchanged, so callers always get
    // a string.
    return try {
        (url?.let { Uri.parse(it) }
            ?.buildUpon()
            ?.appendQueryParameter(key, value)
            ?.build()
            ?.toString()
            ?: url) ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        url ?: ""
    }
}

/**
 * Extension function to append multiple query parameters to a Uri.Builder.
 *
 * @param params A map of query parameter keys and values to add.
 * @return The modified Uri.Builder.
 * Usage:
 * val uriBuilder = Uri.Builder()
 * val queryParams = mapOf("param1" to "value1", "param2" to "value2")
 * val finalUri = uriBuilder
 * .appendQueryParameters(queryParams)
 * .build()
 */
fun Uri.Builder.appendQueryParameters(params: Map<String, String>): Uri.Builder {
    params.forEach { (key, value) ->
        appendQueryParameter(key, value)
    }
    return this
}

/**
 * this also checks if query params does not exists and add it to the url
 */
fun replaceOrAddQueryParamToUrl(url: String, key: String, value: String): String {
    // The whole query is rebuilt from a key map, so repeated keys collapse to one value and param
    // order can change.
    return try {
        val uri = Uri.parse(url)

        // Uses the sanitizer parse, which drops params with empty names, because later values for
        // a key replace earlier ones.
        val params = uri.getQueryParametersUrlQuerySanitizer().toMutableMap()

        // Update or add the parameter
        params[key] = value

        // Rebuild the URI with updated query parameters
        val updatedUri = uri.buildUpon()
            .clearQuery()
            .appendQueryParameters(params)
            .build()

        updatedUri.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure returns the input as it was, without the new param.
        url // return the original URL in case of an error
    }
}

/**
 * retrieve parameters map from url
 */
fun getQueryParametersFromUrl(url: String): Map<String, String> {
    val uri = Uri.parse(url)
    return uri.getQueryParameters()
}

/***
 * Returns "" instead of null for params with no value.
 *
 * Keeps a single value per key found by queryParameterNames.
 */
fun Uri.getQueryParameters(): Map<String, String> {
    val query = mutableMapOf<String, String>()

    // getQueryParameter returns the first value for a repeated key, so later values are dropped.
    queryParameterNames.forEach {
        query[it] = getQueryParameter(it).orEmpty()
    }

    return query
}

fun Uri.getQueryParametersUrlQuerySanitizer(): Map<String, String> {
    val query = mutableMapOf<String, String>()

    // The default sanitizer of unregistered params turns spaces, quotes, '<', '>', '&', '%' and
    // non-ASCII characters into '_'; this one keeps each decoded value as it is, but for NUL.
    UrlQuerySanitizer().apply {
        allowUnregisteredParamaters = true
        unregisteredParameterValueSanitizer = UrlQuerySanitizer.getAllButNulLegal()
        parseUrl(this@getQueryParametersUrlQuerySanitizer.toString())
    }
        .parameterList
        .filter { it.mParameter.isNotEmpty() }
        .forEach { query[it.mParameter] = it.mValue }

    return query
}

fun getQueryParameterFromUrl(param: String, url: String): String? {
    return try {
        (Uri.parse(url)).getQueryParameter(param)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun getQueryRefWithValues(pnk: String, constant: String): String = "pac_${pnk}_$constant"

fun appSourceIsGoogle(appSource: String?): Boolean =
    appSource?.contains("www.google") ?: false
//endregion

//region Crawler Checks

private fun isCurrentDeviceCrawler(): Boolean =
    "calypso appcrawler".equals(
        other = Build.MODEL,
        ignoreCase = true
    )

/**
 * Tracking is turned off only on the device whose model matches the crawler name, ignoring case.
 */
fun shouldTrackCurrentDevice(): Boolean =
    when {
        isCurrentDeviceCrawler() -> false
        else -> true
    }

fun initCrawlerFirebase(ctx: Context) {
    // Starts the default Firebase app with only an application id, for crawler devices.
    FirebaseApp.initializeApp(
        ctx,
        FirebaseOptions.Builder().setApplicationId("1").build()
    )
}

//endregion

fun getRefererWithPositionAndNavId(baseUrl: String, deeplink: String?, position: Int): String {
    val navId = deeplink?.let { getQueryParameterFromUrl("nav_id", it) }
    val params = mutableMapOf<String, String>().apply {
        // -1 means there is no position, so "pos" is left out.
        if (position != -1) {
            put("pos", "$position")
        }

        // navId is added only when the deeplink has a non-empty "nav_id"; both params then replace
        // any query already on baseUrl.
        if(navId.isNullOrEmpty().not()) {
            put("navId" , navId!!)
        }
    }

    return addMultipleQueryParametersToUrl(baseUrl, params)
}

/**
 * Receiver forms of the url helpers above, for callers that call them on the url.
 */
@JvmName("addMultipleQueryParametersToUrlOf")
fun String?.addMultipleQueryParametersToUrl(
    parameters: Map<String, String>,
    clearQueryFromUri: Boolean = true
): String = addMultipleQueryParametersToUrl(this, parameters, clearQueryFromUri)

@JvmName("addQueryParameterToUrlOf")
fun String?.addQueryParameterToUrl(key: String, value: String): String =
    addQueryParameterToUrl(this, key, value)

@JvmName("getQueryParametersFromUrlOf")
fun String.getQueryParametersFromUrl(): Map<String, String> = getQueryParametersFromUrl(this)
