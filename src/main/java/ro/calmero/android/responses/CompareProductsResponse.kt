/*
 * Response wrapper that carries the product comparison payload, which may be null.
 */
package ro.calmero.android.responses

data class CompareProductsResponse(
	val data: CompareProductsResponseData?
) : BaseResponseEmag()
