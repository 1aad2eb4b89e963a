package ro.calmero.android.adapters.product.listing

/**
 * Marker type with no members: listing items are told apart only by their runtime type.
 */
interface DisplayableProductListingItem
