/*
 * Forwards location requests unchanged to the data source it was built with, and keeps itself as a
 * process-wide singleton.
 */
package ro.calmero.android.cleancode.user.location.data.source

import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode.user.location.domain.model.UserLocation

class UserLocationRepository private constructor(private val remoteDataSource: UserLocationDataSource): UserLocationDataSource {

    override fun getLocation(callback: LoadDataCallback<DataSourceResponse<UserLocation>>) {
        remoteDataSource.getLocation(callback)
    }

    companion object {
        @Volatile
        private var INSTANCE: UserLocationRepository? = null

        @JvmStatic
        fun getInstance(remoteDataSource: UserLocationDataSource): UserLocationRepository {
            // Double-checked locking: the volatile read skips the lock once an instance exists.
            // Only the first caller's data source is used, and later arguments are ignored until
            // destroyInstance clears the instance.
            val instance = INSTANCE ?: synchronized(this) {
                INSTANCE ?: UserLocationRepository(remoteDataSource).also { INSTANCE = it }
            }
            return instance
        }

        @JvmStatic
        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
