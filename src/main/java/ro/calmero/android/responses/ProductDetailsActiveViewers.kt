/*
 * A response wrapper whose viewer payload defaults to null when none is given.
 */
package ro.calmero.android.responses

data class ProductDetailsActiveViewers(
    val data: ProductViewer? = null
) : BaseResponseEmag()
