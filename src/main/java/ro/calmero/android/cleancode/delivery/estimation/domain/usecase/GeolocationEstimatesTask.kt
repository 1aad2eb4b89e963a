/*
 * Fetches delivery estimates for one product at a given location. executeUseCase passes the
 * request's productPnk, coordinates, locality and region to the repository. It then relays the
 * asynchronous result to useCaseCallback: loaded data goes to onSuccess wrapped in ResponseValues,
 * and a failure goes to onError.
 */
package ro.calmero.android.cleancode.delivery.estimation.domain.usecase

import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.EmagUseCase
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode.delivery.estimation.data.source.DeliveryEstimationRepository
import ro.calmero.android.responses.ProductDeliveryEstimatesResponse

class GeolocationEstimatesTask(private val repository: DeliveryEstimationRepository) : EmagUseCase<GeolocationEstimatesTask.RequestValues, GeolocationEstimatesTask.ResponseValues>() {

    override fun executeUseCase(requestValues: RequestValues) {
        repository.getProductDeliveryEstimates(
            requestValues.productPnk,
            requestValues.lat,
            requestValues.lng,
            requestValues.locality,
            requestValues.region,
            object : LoadDataCallback<DataSourceResponse<ProductDeliveryEstimatesResponse>> {

                override fun onDataLoaded(data: DataSourceResponse<ProductDeliveryEstimatesResponse>) {
                    // Only data.data is passed on; the rest of the DataSourceResponse is dropped.
                    useCaseCallback.onSuccess(ResponseValues(data.data))
                }

                override fun onDataNotAvailable(failReason: Throwable?) {
                    // failReason can be null, and it is forwarded as it is.
                    useCaseCallback.onError(failReason)
                }
            })
    }

    /**
     * Input for one request. Every field is required and non-null, and the coordinates are plain
     * Double values.
     */
    class RequestValues(
        val productPnk: String,
        val lat: Double,
        val lng: Double,
        val locality: String,
        val region: String) : UseCase.RequestValues


    /**
     * Wraps the repository's ProductDeliveryEstimatesResponse in a BaseEmagResponseValue, which is
     * what onSuccess delivers to the use-case callback.
     */
    class ResponseValues(response: ProductDeliveryEstimatesResponse) : BaseEmagResponseValue<ProductDeliveryEstimatesResponse>(response)
}
