package ro.calmero.android.utils.objects

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem

/**
 * Row shown at the end of a listing while its next page loads.
 */
class LoadingItem : DisplayableProductListingItem
