package ro.calmero.android.holders

/**
 * Facility for getting current product's offer id.
 */
val Product.offerId: Int
    get() = offer.id
