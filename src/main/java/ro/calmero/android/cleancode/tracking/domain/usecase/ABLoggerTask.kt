/*
 * Sends only the A/B test assignments that are new or changed, then records the whole requested
 * set as sent. executeUseCase first loads the previously sent map from the repository. It compares
 * each requested entry against that map, logs the differences if there are any, saves the full
 * request and reports success through useCaseCallback.
 */
package ro.calmero.android.cleancode.tracking.domain.usecase

import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode.tracking.data.source.TrackingDataSource

class ABLoggerTask(private val trackingRepository: TrackingDataSource): UseCase<ABLoggerTask.RequestValues, ABLoggerTask.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues) {

        trackingRepository.getAlreadySentABTests(object: LoadDataCallback<DataSourceResponse<MutableMap<String, String>>> {

            override fun onDataLoaded(alreadySentABTestsResponse: DataSourceResponse<MutableMap<String, String>>) {
                // Keep only tests that were never sent or whose value changed since the last send
                val filteredAbTests = LinkedHashMap<String, String>()
                // Example: sent {a=1, b=2} and requested {a=1, b=3, c=4} gives {b=3, c=4}.
                for ((key, value) in requestValues.abTests)
                    if (!alreadySentABTestsResponse.data.containsKey(key) || alreadySentABTestsResponse.data[key] != value) {
                        filteredAbTests[key] = value
                    }

                // When every entry matches what was sent before, no log call is made.
                if (filteredAbTests.isNotEmpty()) {
                    trackingRepository.logABTest(filteredAbTests)
                }

                // The full requested map is saved whether or not anything was logged.
                trackingRepository.saveAlreadySentABTests(requestValues.abTests.toMutableMap())

                useCaseCallback.onSuccess(ResponseValue())

            }

            // If loading the sent map fails, the use case ends with that error and nothing is
            // logged or saved.
            override fun onDataNotAvailable(failReason: Throwable) { useCaseCallback.onError(failReason) }
        })

    }


    class RequestValues(
        val abTests: Map<String, String>
    ) : UseCase.RequestValues

    class ResponseValue : UseCase.ResponseValue

}
