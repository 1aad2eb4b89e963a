/*
 * Fetches the user location from the repository and turns the repository callback into the base
 * UseCase success or error callback. A loaded result is wrapped in a ResponseValue, and a failure
 * passes its reason through unchanged.
 */
package ro.calmero.android.cleancode.user.location.domain.usecase

import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode.user.location.data.source.UserLocationRepository
import ro.calmero.android.cleancode.user.location.domain.model.UserLocation

class GetUserLocationTask(private val userLocationRepository: UserLocationRepository) :
    UseCase<GetUserLocationTask.RequestValue, GetUserLocationTask.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValue) {
        val callback: LoadDataCallback<DataSourceResponse<UserLocation>> =
            object : LoadDataCallback<DataSourceResponse<UserLocation>> {
                override fun onDataLoaded(data: DataSourceResponse<UserLocation>) {
                    // Unwraps the payload and drops the record of which data source produced it.
                    useCaseCallback.onSuccess(ResponseValue(data.data))
                }

                override fun onDataNotAvailable(failReason: Throwable?) {
                    useCaseCallback.onError(failReason)
                }
            }
        // With the remote source, this call blocks until one of the callbacks has fired.
        userLocationRepository.getLocation(callback)
    }

    class RequestValue : UseCase.RequestValues
    class ResponseValue(val location: UserLocation) : UseCase.ResponseValue
}
