/*
 * Declares the single contract for fetching a user location, with results or failures delivered
 * through a callback.
 */
package ro.calmero.android.cleancode.user.location.data.source

import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode.user.location.domain.model.UserLocation

interface UserLocationDataSource {
    fun getLocation(callback: LoadDataCallback<DataSourceResponse<UserLocation>>)
}
