/*
 * Declares one call that tracks a QR orders interaction, with an optional referer that defaults to
 * null.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.utils.objects.tracking.constants.QrOrdersInteraction

interface OrdersQrTracker : Tracker{

    fun trackQrInteraction( action: QrOrdersInteraction,
                            xReferer: String? = null
    )
}
