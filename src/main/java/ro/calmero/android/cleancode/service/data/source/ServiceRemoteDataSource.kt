/*
 * Implements ServiceDataSource by calling ApiService and shaping each result. The paged and cart
 * calls wrap the response body in a DataSourceResponse tagged REMOTE, and the two map-based calls
 * go through mapBody. One shared instance is kept in the companion and is created lazily on the
 * first request.
 */
package ro.calmero.android.cleancode.service.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.mapBody
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.product.presentation.details._services.data.model.EasyCareInfoResponse
import ro.calmero.android.cleancode.service.data.model.GetUserServicesResponse
import ro.calmero.android.responses.AddToCartResponse
import ro.calmero.android.responses.BaseResponseEmag

class ServiceRemoteDataSource private constructor(private val apiService: ApiService) : ServiceDataSource {

    override fun getUserServices(page: Int): Single<DataSourceResponse<GetUserServicesResponse>> {
        // The `!!` throws when the body is null. Because it runs inside map, RxJava delivers that
        // exception as the Single's error instead of throwing it to the subscriber's thread.
        return apiService.getUserServices(page).map { response ->
            DataSourceResponse(
                response.body()!!,
                DataSourceResponse.DataSourceType.REMOTE
            )
        }
    }

    override fun addServiceToCart(
        productId: Int,
        orderLineId: Int?,
        warrantyId: Int?,
        orderId: String?,
        orderDate: String?,
        ref: String?): Single<DataSourceResponse<AddToCartResponse>> {
        // The nullable arguments are forwarded exactly as given, and the result gets the same
        // REMOTE tagging and null-body behaviour as getUserServices.
        return apiService.addUserServiceToCart(productId,orderLineId, warrantyId, orderId, orderDate, ref)
            .map { response ->
                DataSourceResponse(
                    response.body()!!,
                    DataSourceResponse.DataSourceType.REMOTE
                )
            }
    }

    override fun saveServicePersonalInfo(info: Map<String, String>): Single<BaseResponseEmag> =
        apiService.saveServicePersonalInfo(info).mapBody()

    override fun getEasyCareInfo(queryParams: Map<String, String>): Single<EasyCareInfoResponse> =
        apiService.getEasyCareInfo(queryParams).mapBody()

    companion object {
        @Volatile
        private var instance: ServiceRemoteDataSource? = null
        @JvmStatic
        fun getInstance(apiService: ApiService): ServiceRemoteDataSource {
            // This uses double-checked locking. The volatile read skips the lock once the instance
            // exists, and the second check inside synchronized stops two threads from each
            // creating one. Any apiService passed after the first call is ignored.
            return instance
                ?: synchronized(this) {
                    instance ?: ServiceRemoteDataSource(apiService).also {
                        instance = it
                    }
                }
        }
    }
}
