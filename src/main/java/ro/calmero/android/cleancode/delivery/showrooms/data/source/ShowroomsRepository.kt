/*
 * Repository that forwards showroom lookups unchanged to one wrapped ShowroomsDataSource, without
 * caching or transforming them. It is built only through getInstance, which keeps a single shared
 * instance in a volatile field using double-checked locking.
 */
package ro.calmero.android.cleancode.delivery.showrooms.data.source

import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.responses.PickupPointsResponse

class ShowroomsRepository private constructor(private val dataSource: ShowroomsDataSource)
    : ShowroomsDataSource {

    override fun availableShowrooms(localityId: Int,
                                    callback: LoadDataCallback<DataSourceResponse<PickupPointsResponse>>) {
        dataSource.availableShowrooms(localityId, callback)
    }

    companion object {
        @Volatile
        private var INSTANCE: ShowroomsRepository? = null

        @JvmStatic
        fun getInstance(dataSource: ShowroomsDataSource): ShowroomsRepository {
            return INSTANCE ?:
            synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a repository; a dataSource passed after the first successful call
                // is ignored.
                INSTANCE ?: ShowroomsRepository(dataSource).also {
                    INSTANCE = it
                }
            }
        }

        @JvmStatic
        fun destroyInstance() {
            // After this, the next getInstance call builds a fresh repository around whatever data
            // source it receives.
            INSTANCE = null
        }
    }
}
