package ro.calmero.android.utils.objects

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem

/**
 * Empty row of the given height in pixels.
 */
class SpaceItem(val height: Int) : DisplayableProductListingItem
