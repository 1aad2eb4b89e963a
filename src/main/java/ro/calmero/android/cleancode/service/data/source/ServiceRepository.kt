/*
 * Wraps another ServiceDataSource and forwards every call to it unchanged. Callers such as the
 * use-case tasks depend only on the interface, and the concrete source is fixed when the singleton
 * is first built. Nothing is cached or merged here, so the DataSourceResponse tag and any errors
 * come straight from the wrapped source.
 */
package ro.calmero.android.cleancode.service.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.product.presentation.details._services.data.model.EasyCareInfoResponse
import ro.calmero.android.cleancode.service.data.model.GetUserServicesResponse
import ro.calmero.android.responses.AddToCartResponse
import ro.calmero.android.responses.BaseResponseEmag

class ServiceRepository private constructor(private val dataSource: ServiceDataSource) :
    ServiceDataSource {
    override fun getUserServices(page: Int): Single<DataSourceResponse<GetUserServicesResponse>> {
        return dataSource.getUserServices(page)
    }

    override fun addServiceToCart(
        productId: Int,
        orderLineId: Int?,
        warrantyId: Int?,
        orderId: String?,
        orderDate: String?,
        ref: String?
    ): Single<DataSourceResponse<AddToCartResponse>> {
        return dataSource.addServiceToCart(productId, orderLineId, warrantyId, orderId, orderDate, ref)
    }

    override fun saveServicePersonalInfo(info: Map<String, String>): Single<BaseResponseEmag> {
       return dataSource.saveServicePersonalInfo(info)
    }

    override fun getEasyCareInfo(queryParams: Map<String, String>): Single<EasyCareInfoResponse> {
        return dataSource.getEasyCareInfo(queryParams)
    }

    companion object {
        @Volatile
        private var instance: ServiceRepository? = null

        @JvmStatic
        fun getInstance(dataSource: ServiceDataSource): ServiceRepository {
            // Same double-checked locking as in ServiceRemoteDataSource. The dataSource from the
            // first call is kept, and the dataSource arguments of all later calls have no effect.
            return instance
                ?: synchronized(this) {
                    instance ?: ServiceRepository(dataSource).also { instance = it }
                }
        }
    }

}
