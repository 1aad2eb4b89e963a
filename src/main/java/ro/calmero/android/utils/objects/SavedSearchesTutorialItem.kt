package ro.calmero.android.utils.objects

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem

/**
 * Row explaining saved searches until the user dismisses it.
 */
class SavedSearchesTutorialItem : DisplayableProductListingItem
