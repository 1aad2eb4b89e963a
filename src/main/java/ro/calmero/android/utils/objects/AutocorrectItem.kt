package ro.calmero.android.utils.objects

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.holders.Autocorrect

/**
 * Row above listing results telling which query the results are for.
 */
class AutocorrectItem(val autocorrect: Autocorrect?) : DisplayableProductListingItem
