/*
 * A response wrapper that adds a nullable delivery-estimate payload to the shared base response.
 */
package ro.calmero.android.responses

data class ProductDeliveryEstimatesResponse(
    val data: ProductDeliveryEstimateData?
) : BaseResponseEmag()
