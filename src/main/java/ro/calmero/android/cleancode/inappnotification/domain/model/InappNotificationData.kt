/*
 * Wraps a list of notification items in one Serializable holder.
 */
package ro.calmero.android.cleancode.inappnotification.domain.model

import java.io.Serializable

class InappNotificationData(val notifications : List<InAppNotificationItem>) : Serializable {

}
