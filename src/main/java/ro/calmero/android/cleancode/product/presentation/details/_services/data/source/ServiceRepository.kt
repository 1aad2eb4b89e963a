/*
 * Repository that hands each save request unchanged to the injected source, with no caching or
 * mapping, so callers can depend on the interface.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.data.source

import io.reactivex.Single

import ro.calmero.android.responses.BaseResponseEmag

class ServiceRepository(
    private val remoteDs: ServiceDataSource
) : ServiceDataSource {
    override fun saveServicePersonalInfo(info: Map<String, String>): Single<BaseResponseEmag> {
        return remoteDs.saveServicePersonalInfo(info)
    }
}
