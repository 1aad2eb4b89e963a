/*
 * Serializable arguments for a favorites tab. productCount starts from fav's productsCount, or 0
 * when fav is null, and can be changed afterwards without touching fav.
 */
package ro.calmero.android.cleancode.favorites.presentation.model

import java.io.Serializable

class FavoriteTabData(
        val fav: Favorite? = null,
        val favorites: List<Favorite>? = null,
        val isSupportSelection: Boolean = true,
        val isAllProductsPage: Boolean = false,
        val supportServicesWidget: Boolean = false,
        val mRemoveTabOptions: Boolean = false
) : Serializable {

    var productCount = fav?.productsCount ?: 0
}
