/*
 * Contract for sending a service's personal-info form as string key-value pairs.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.data.source

import io.reactivex.Single

import ro.calmero.android.responses.BaseResponseEmag

interface ServiceDataSource {

    fun saveServicePersonalInfo(info: Map<String, String>): Single<BaseResponseEmag>
}
