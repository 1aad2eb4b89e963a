/*
 * Contract for inspecting data-source responses of BaseResponseEmag subtypes.
 */
package ro.calmero.android.cleancode._common.utils

import ro.calmero.android.responses.BaseResponseEmag

interface ResponseChecks {

    fun checkResponse(dataSourceResponse: DataSourceResponse<out BaseResponseEmag>)

}
