/*
 * Reads the device's last known location from the fused location provider, blocking the calling
 * thread briefly, then adds a reverse-geocoded address before passing the result to the callback.
 * getLocation maps timeouts, failures and a missing fix to onDataNotAvailable, and asks
 * getAddressForLocation only when there is a real fix. An address lookup failure only leaves the
 * address null. One instance is kept in the companion object.
 */
package ro.calmero.android.cleancode.user.location.data.source.remote

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.concurrent.TimeUnit
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException
import ro.calmero.android.cleancode.user.location.data.source.UserLocationDataSource
import ro.calmero.android.cleancode.user.location.domain.model.UserLocation

class UserLocationRemoteDataSource private constructor(
    context: Context
) : UserLocationDataSource {

    private val fusedLocationProviderClient : FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context.applicationContext)
    private val geocoder: Geocoder = Geocoder(context)
    override fun getLocation(callback: LoadDataCallback<DataSourceResponse<UserLocation>>) {
        val task = fusedLocationProviderClient.lastLocation
        // Blocks for at most two seconds waiting for the last known location
        try {
            Tasks.await(task, 2000, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            // Timeouts, interruption, a failed task and calls from the main thread (which
            // Tasks.await rejects) all end here.
            callback.onDataNotAvailable(InvalidResponseDataException())
            return
        }
        val location = task.result
        if (task.isSuccessful && location != null) {
            val userLocation = UserLocation(location, getAddressForLocation(location))
            callback.onDataLoaded(DataSourceResponse(userLocation, DataSourceResponse.DataSourceType.REMOTE))
        } else if (task.exception != null) {
            callback.onDataNotAvailable(task.exception)
        } else {
            // Reached when the task succeeded but the provider has no cached fix, so the location
            // is null.
            callback.onDataNotAvailable(InvalidResponseDataException())
        }
    }

    private fun getAddressForLocation(location: Location): Address? {
        return try {
            // Asks for at most one address; a null or empty result gives a null address through
            // getOrNull.
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            addresses?.getOrNull(0)
        } catch (e: IOException) {
            // Network or service failures give a location without an address instead of failing
            // the whole call.
            null
        } catch (e: IndexOutOfBoundsException) {
            null
        }

    }

    companion object {

        @Volatile
        private var INSTANCE: UserLocationRemoteDataSource? = null

        @JvmStatic
        fun getInstance(context: Context): UserLocationRemoteDataSource {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: UserLocationRemoteDataSource(context).also { INSTANCE = it }
            }
        }

        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
