/*
 * Extension that picks the tracking referer: the shared favorites link when isFromOtherUser is
 * true, otherwise the favorites link, including for a null receiver.
 */
@file:JvmName("FavoriteKt")

package ro.calmero.android.cleancode.favorites.presentation.model

import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks

val Favorite?.referer: String
    get() = if (this?.isFromOtherUser == true) RefererTrackerLinks.SHARED_FAVORITES.value else RefererTrackerLinks.FAVORITES.value
