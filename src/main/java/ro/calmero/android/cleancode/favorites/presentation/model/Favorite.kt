/*
 * Serializable favorites list model that can only be built through create, which copies a
 * FavoriteEntity. Null id, title and public hash become empty strings. The default and public
 * flags pass through normalize before they are stored, and isFromOtherUser starts as false.
 */
package ro.calmero.android.cleancode.favorites.presentation.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoriteEntity
import ro.calmero.android.holders.Url

class Favorite private constructor(
        val id: String,
        val title: String,
        val publicHash: String,
        val position: Int,
        val productsCount: Int,
        val isDefault: Boolean,
        val url: Url? = null,
        val isPublic: Boolean,
        var isFromOtherUser: Boolean = false
) : Serializable {

    companion object {
        /**
         * This is the only way to construct a Favorite, because the constructor is private.
         * isFromOtherUser is a var, so callers can flip it afterwards, and that changes what the
         * referer extension returns.
         */
        fun create(favoriteEntity: FavoriteEntity): Favorite = Favorite(
                id = favoriteEntity.id ?: "",
                title = favoriteEntity.title ?: "",
                publicHash = favoriteEntity.publicHash ?: "",
                position = favoriteEntity.position,
                productsCount = favoriteEntity.productsCount,
                isDefault = favoriteEntity.isDefault.normalize(),
                url = favoriteEntity.publicUrl,
                isPublic = favoriteEntity.isPublic.normalize(),
                isFromOtherUser = false
        )
    }
}
