/*
 * Rebuilds an OkHttp URL with its query parameters in alphabetical name order, and decides from
 * the first path segment whether to do so.
 */
package ro.calmero.android.cleancode.network.retrofit

import java.util.SortedMap

import okhttp3.HttpUrl

fun HttpUrl.sortedByQueryParams() = run {
    val httpUrl = newBuilder()
    getSortedQueryParams().run {
        // An empty map becomes null, so a URL without a query is rebuilt unchanged instead of
        // having its query cleared.
        if (isEmpty()) null else this
    }?.let { map ->
        httpUrl.query(null)
        map.forEach { (name: String, value: String?) ->
            httpUrl.addQueryParameter(name, value)
        }
    }
    httpUrl.build()
}

fun HttpUrl.getSortedQueryParams(): SortedMap<String, String?> = run {
    val sortedMap: SortedMap<String, String?> = sortedMapOf()
    queryParameterNames.forEach { name ->
        sortedMap[name] = queryParameter(name)
    }
    sortedMap
}

fun HttpUrl.shouldSortQueryParameters(isModuleEnabled: Boolean): Boolean =
        if (isModuleEnabled) {
            val root = pathSegments.first()
            root == "products"
                    || root == "search-by-filters-with-redirect"
                    || root == "families"
        } else false
