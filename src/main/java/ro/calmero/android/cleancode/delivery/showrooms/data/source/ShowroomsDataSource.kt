/*
 * Contract for looking up pickup points by locality id, where results come back through a
 * LoadDataCallback carrying a DataSourceResponse rather than as a return value.
 */
package ro.calmero.android.cleancode.delivery.showrooms.data.source

import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.responses.PickupPointsResponse

interface ShowroomsDataSource {

    fun availableShowrooms(localityId: Int,
                           callback: LoadDataCallback<DataSourceResponse<PickupPointsResponse>>)
}
