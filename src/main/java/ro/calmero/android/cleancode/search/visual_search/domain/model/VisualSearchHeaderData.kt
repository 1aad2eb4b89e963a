package ro.calmero.android.cleancode.search.visual_search.domain.model

import android.net.Uri

/**
 * Model representing the data used for setting the visual search header.
 *
 * @param photoUri The [Uri] pointing to the image used in the visual search request.
 * @param totalProducts The number of products to be found.
 */
data class VisualSearchHeaderData(
    val photoUri: Uri?,
    val totalProducts: Int
)
