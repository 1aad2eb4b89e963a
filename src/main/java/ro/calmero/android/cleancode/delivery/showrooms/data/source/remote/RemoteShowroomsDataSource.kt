/*
 * Network-backed ShowroomsDataSource that turns a locality id into a pickup-points request on
 * ApiService. It wraps the caller's LoadDataCallback in a DataSourceResponseRestApiCallback, so
 * the API's reply reaches the caller through that adapter. Instances are shared through the same
 * volatile, double-checked singleton pattern the repository uses.
 */
package ro.calmero.android.cleancode.delivery.showrooms.data.source.remote

import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode.delivery.showrooms.data.source.ShowroomsDataSource
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.network.callback.DataSourceResponseRestApiCallback
import ro.calmero.android.responses.PickupPointsResponse

class RemoteShowroomsDataSource private constructor(private val apiService: ApiService)
    : ShowroomsDataSource {

    companion object {
        @Volatile
        private var INSTANCE: RemoteShowroomsDataSource? = null

        @JvmStatic
        fun getInstance(apiService: ApiService): RemoteShowroomsDataSource {
            return INSTANCE ?: synchronized(this) {
                // Only the first apiService supplied is kept; later getInstance calls return the
                // existing instance whatever argument they pass, until destroyInstance clears it.
                INSTANCE ?: RemoteShowroomsDataSource(apiService).also { INSTANCE = it }
            }
        }

        @JvmStatic
        fun destroyInstance() {
            INSTANCE = null
        }
    }

    override fun availableShowrooms(localityId: Int,
                                    callback: LoadDataCallback<DataSourceResponse<PickupPointsResponse>>) {

        val restApiCallback = DataSourceResponseRestApiCallback(callback)
        // The boolean argument is passed as false; its effect is decided inside ApiService, not
        // here.
        apiService.getAvailablePickupPointsByLocalityId(localityId, restApiCallback, false)
    }
}
