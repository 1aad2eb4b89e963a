/*
 * Holds string keys for tracking code; as companion constants, they need no instance.
 */
package ro.calmero.android.utils.objects.tracking

class Constants {
    companion object {
        const val CUSTOMER_ID = "customer_id"
        const val USER_LOCATION_STATE = "location_state"
        const val EMAG_USER_ID = "emag_user_id"
        const val INSTALL_DATE = "install_date"
        const val EMAIL = "email"
    }
}
