/*
 * Names the six notification groups; all lists them in declaration order.
 */
package ro.calmero.android.cleancode._common.network.response

enum class ApiNotificationType {
    Success, Error, Warning, Info, Screen, Generic;

    companion object {
        val all = listOf(Success, Error, Warning, Info, Screen, Generic)
    }
}
