/*
 * Turns FavoriteEntity responses into presentation Favorite objects, each through Favorite.create.
 * A single null input gives null, and a collection gives a list of the same size and order, so an
 * empty collection gives an empty list.
 */
package ro.calmero.android.cleancode.favorites.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoriteEntity
import ro.calmero.android.cleancode.favorites.presentation.model.Favorite

object FavoriteEntityMapper: DataDomainMapper<FavoriteEntity, Favorite> {
    override fun fromEntity(type: FavoriteEntity?): Favorite? = type?.let { Favorite.create(it) }
    override fun fromEntity(typeList: Collection<FavoriteEntity>): List<Favorite> = typeList.map { Favorite.create(it) }

    override fun toEntity(type: Favorite?): FavoriteEntity = throw IllegalAccessError("Not implemented")
    override fun toEntity(typeList: Collection<Favorite>): List<FavoriteEntity> = throw IllegalAccessError("Not implemented")
}
