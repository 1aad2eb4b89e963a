/*
 * Declares one call that records the location a favorite list was shared from.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.utils.objects.tracking.constants.ShareFavoriteListLocation

interface FavoriteListsTracker {

    fun trackShareList(location: ShareFavoriteListLocation)
}
