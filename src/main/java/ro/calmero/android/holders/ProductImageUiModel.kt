/*
 * Holds a product's required primary icon URL and optional secondary icon URL.
 */
package ro.calmero.android.holders

class ProductImageUiModel(
    val primaryIconUrl: String,
    val secondaryIconUrl: String? = null
)
