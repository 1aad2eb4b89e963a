/*
 * Serializable holder for an optional favorites list and source favorite, both defaulting to null.
 */
package ro.calmero.android.cleancode.favorites.presentation.model

import java.io.Serializable

class BottomSheetStartingInfo(
        val favorites: List<Favorite>? = null,
        val from: Favorite? = null
) : Serializable
