/*
 * Fetches delivery estimates from ApiService and wraps each result with mapToDataSourceResponse.
 * The standard and new calls share one retry scheme: a per-call counter is sent as the attempt
 * number, a body flagged isError becomes an IOException, and retryWhen resubscribes after a
 * remote-config delay, sending at most two requests. The fast call makes one request with no
 * retry.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.data.source

import io.reactivex.Flowable
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetDeliveryEstimationResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetFastDeliveryEstimationResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetNewDeliveryEstimationResponse
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

class EstimationRemoteDataSource(
    private val apiService: ApiService,
    remoteConfigAdapter: RemoteConfigAdapter
) : EstimationDataSource {

    companion object {
        /**
         * Requests allowed per call; retryWhen stops once the counter reaches this value, so with
         * 2 only one retry follows the first request.
         */
        private const val retryCountLimit = 2
    }

    /**
     * Read once when the data source is built and used as the delay in seconds between attempts.
     */
    private val retryDelayTime: Long = remoteConfigAdapter.getLong("delivery_estimate_retry_delay")

    override fun get(
        params: Map<String, String>,
        source: String?
    ): Single<DataSourceResponse<GetDeliveryEstimationResponse>> {
        // A fresh counter for each get call; it starts at 0, so the first request carries attempt
        // 1.
        val attemptCount = AtomicInteger()

        // Trace: if attempt 1 fails, takeWhile raises the counter to 1, waits, and Single.just
        // re-emits so flatMap calls the API again with attempt 2. If that fails too, the counter
        // reaches 2 and the retry stream ends.
        return Single.just(1)
            .flatMap {
                apiService.getDeliveryEstimation(source, attemptCount.get() + 1, params)
            }
            .doOnSuccess { if (it.body()?.data?.isError.normalize() && attemptCount.get() < retryCountLimit) throw IOException("Request has failed, should retry") }
            .retryWhen { errors ->
                errors.takeWhile { attemptCount.incrementAndGet() != retryCountLimit }
                    .flatMap { Flowable.timer(retryDelayTime, TimeUnit.SECONDS) }
            }
            .mapToDataSourceResponse()
    }

    override fun getFast(params: Map<String, String>): Single<DataSourceResponse<GetFastDeliveryEstimationResponse>> {
        return apiService.getFastDeliveryEstimation(params)
            .mapToDataSourceResponse()
    }

    override fun getNew(
        params: Map<String, String>,
        source: String?
    ): Single<DataSourceResponse<GetNewDeliveryEstimationResponse>> {
        val attemptCount = AtomicInteger()

        return Single.just(1)
            .flatMap {
                apiService.getNewDeliveryEstimation(source, attemptCount.get() + 1, params)
            }
            .doOnSuccess { if (it.body()?.data?.isError.normalize() && attemptCount.get() < retryCountLimit) throw IOException("Request has failed, should retry") }
            .retryWhen { errors ->
                errors.takeWhile { attemptCount.incrementAndGet() != retryCountLimit }
                    .flatMap { Flowable.timer(retryDelayTime, TimeUnit.SECONDS) }
            }
            .mapToDataSourceResponse()
    }
}
