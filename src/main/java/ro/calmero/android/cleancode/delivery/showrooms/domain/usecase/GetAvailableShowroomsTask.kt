/*
 * Domain use case that fetches the pickup points available for a locality through
 * ShowroomsRepository and reports them on the use case callback. executeUseCase passes the
 * locality id down, then maps the data layer's two callback outcomes onto onSuccess and onError,
 * so callers of this use case never handle DataSourceResponse themselves.
 */
package ro.calmero.android.cleancode.delivery.showrooms.domain.usecase

import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.EmagUseCase
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode.delivery.showrooms.data.source.ShowroomsRepository
import ro.calmero.android.responses.PickupPointsResponse

/**
 * Get Available Showrooms by Locality
 */
class GetAvailableShowroomsTask(private val showroomsRepository: ShowroomsRepository)
    : EmagUseCase<GetAvailableShowroomsTask.RequestValues, GetAvailableShowroomsTask.ResponseValues>() {

    override fun executeUseCase(requestValues: RequestValues) {

        showroomsRepository.availableShowrooms(requestValues.localityId,
                object : LoadDataCallback<DataSourceResponse<PickupPointsResponse>> {

                    override fun onDataLoaded(response: DataSourceResponse<PickupPointsResponse>) {
                        // Only response.data is forwarded; anything else the DataSourceResponse
                        // wrapper carries is dropped at this point.
                        useCaseCallback.onSuccess(ResponseValues(response.data))
                    }

                    override fun onDataNotAvailable(failReason: Throwable?) {
                        // failReason may be null and is handed to onError unchanged.
                        useCaseCallback.onError(failReason)
                    }
                })
    }

    /**
     * The locality id is forwarded as-is to availableShowrooms as the lookup key.
     */
    class RequestValues(val localityId: Int) : UseCase.RequestValues

    /**
     * The pickup points response is passed straight to the BaseEmagResponseValue constructor.
     */
    class ResponseValues(private val response: PickupPointsResponse) : BaseEmagResponseValue<PickupPointsResponse>(response)
}
