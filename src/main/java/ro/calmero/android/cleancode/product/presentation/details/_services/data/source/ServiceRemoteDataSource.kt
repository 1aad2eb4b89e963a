/*
 * Network implementation of ServiceDataSource. It passes the info map unchanged to
 * ApiService.saveServicePersonalInfo and runs the call result through mapBody to get a Single of
 * the base response.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.data.source

import io.reactivex.Single

import ro.calmero.android.cleancode._common.extensions.mapBody
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.responses.BaseResponseEmag

class ServiceRemoteDataSource(
    private val apiService: ApiService
) : ServiceDataSource {

    override fun saveServicePersonalInfo(info: Map<String, String>): Single<BaseResponseEmag> {
        return apiService.saveServicePersonalInfo(info).mapBody()
    }
}
