/*
 * Wraps a product listing page read from the "data" key, next to the shared base response fields.
 */
package ro.calmero.android.cleancode.favorites.domain.model.response

import com.google.gson.annotations.SerializedName

import ro.calmero.android.responses.BaseResponseEmag

data class FavoritesListingResponse(@SerializedName("data") val data: FavoritesListingData? = null) : BaseResponseEmag()
