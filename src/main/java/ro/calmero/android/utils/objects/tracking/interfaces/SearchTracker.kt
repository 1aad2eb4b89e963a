/*
 * Defines search tracking hooks with empty default bodies, so implementers override only the
 * events they report: search start, a submitted query, its results, and listing results.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.content.Context
import ro.calmero.android.holders.Product

interface SearchTracker : Tracker {
    /**
     * track starting search action
     */
    fun trackStartSearchAction(ctx: Context, searchVariant: String) {
    }

    fun trackSearchWithQueryString(ctx: Context, queryString: String, category: String?) {
    }

    fun trackSearchResults(ctx: Context, queryString: String?, searchResults: List<Product>?) {
    }

    fun trackListingOrSearchResults(searchResults: List<Product>?) {
    }
}
