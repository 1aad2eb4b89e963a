/*
 * Declares the operations for the user's services, each returning an RxJava Single.
 * ServiceRemoteDataSource implements them against the API, and ServiceRepository implements them
 * by forwarding to another instance of this same interface.
 */
package ro.calmero.android.cleancode.service.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.product.presentation.details._services.data.model.EasyCareInfoResponse
import ro.calmero.android.cleancode.service.data.model.GetUserServicesResponse
import ro.calmero.android.responses.AddToCartResponse
import ro.calmero.android.responses.BaseResponseEmag

interface ServiceDataSource {

    /**
     * Paged and cart results are wrapped in DataSourceResponse, while the two map-based calls
     * below return their response types directly.
     */
    fun getUserServices(page: Int): Single<DataSourceResponse<GetUserServicesResponse>>

    fun addServiceToCart(
        productId: Int, orderLineId: Int?, warrantyId: Int?, orderId: String?,
        orderDate: String?, ref: String?
    ): Single<DataSourceResponse<AddToCartResponse>>

    fun saveServicePersonalInfo(info: Map<String, String>) : Single<BaseResponseEmag>

    fun getEasyCareInfo(queryParams: Map<String, String>) : Single<EasyCareInfoResponse>
}
