package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.data_sdk.favorites.local.data.FavoritePnkLocalEntity
import ro.calmero.android.data_sdk.favorites.local.data.FavoritesLocalEntity
import ro.calmero.android.data_sdk.favorites.local.data.FavoritesLocalEntityData
import ro.calmero.android.data_sdk.favorites.remote.data.AddFavoriteListRequestBodyRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.AddFavoriteListResponseRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.AddRemoveProductsToFavoritesRequestBodyRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.FavoriteRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.FavoritesListingDataRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.FavoritesListingResponseRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.FavoritesPnksDataRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.FavoritesRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.MoveFavoritesProductsRequestBodyRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.MoveProductsFromFavoriteListRequestBodyRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.ProductDetailRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.ProductMoveItemRemoteEntity

/**
 * Delegates to the nullable-receiver mapper below, so a null data still yields a Favorites whose
 * data has null items.
 */
fun FavoritesRemoteEntity.toDomain(): Favorites {
    return Favorites(data.toDomain())
}

/**
 * A null data stays null in the local entity rather than becoming an empty one.
 */
fun Favorites.toLocal(): FavoritesLocalEntity {
    return FavoritesLocalEntity(data?.toLocal())
}

/**
 * Null items are stored as an empty list, so reading them back gives an empty list, not null.
 */
fun FavoritesPnkData.toLocal(): FavoritesLocalEntityData {
    return FavoritesLocalEntityData(items?.map { it.toLocal() } ?: listOf())
}

fun FavoritePnk.toLocal(): FavoritePnkLocalEntity {
    return FavoritePnkLocalEntity(this.pnk)
}

/**
 * Callable on null: a null entity or null items give items = null; otherwise each element is
 * wrapped in FavoritePnk in the same order.
 */
fun FavoritesPnksDataRemoteEntity?.toDomain(): FavoritesPnkData {
    return FavoritesPnkData(items = this?.items?.map { FavoritePnk(it) })
}

fun FavoritesLocalEntity.toDomain(): Favorites {
    return Favorites(data?.toDomain())
}

fun FavoritesLocalEntityData.toDomain(): FavoritesPnkData {
    return FavoritesPnkData(this.favorites.map { it.toDomain() })
}

fun FavoritePnkLocalEntity.toDomain(): FavoritePnk {
    return FavoritePnk(this.pnk)
}

/**
 * Null data stays null; present data goes through the Favorite mapper below.
 */
fun AddFavoriteListResponseRemoteEntity.toDomain(): AddFavoriteListResponse =
    AddFavoriteListResponse(data?.toDomain())

/**
 * Missing text fields become empty strings and missing flags become false, so a remote item with
 * only an id maps to an empty title and isPublic false; position, productsCount and publicUrl keep
 * their nulls.
 */
fun FavoriteRemoteEntity.toDomain(): Favorite = Favorite(
    id = this.id ?: "",
    customerId = this.customerId ?: "",
    title = this.title ?: "",
    publicHash = this.publicHash ?: "",
    type = this.type ?: "",
    position = this.position,
    isPublic = this.isPublic ?: false,
    isDefault = this.isDefault ?: false,
    isSavedForLater = this.isSavedForLater ?: false,
    productsCount = this.productsCount,
    publicUrl = this.publicUrl,
    products = this.products?.toDomain(),
)

/**
 * Filters and pagination pass through unmapped; only the items are converted, and null items stay
 * null.
 */
fun FavoritesListingDataRemoteEntity.toDomain(): FavoritesListingData {
    return FavoritesListingData(
        filtersObject = this.filters,
        items = this.items?.map { it.toDomain() },
        pagination = this.pagination,
    )
}

/**
 * productDetail is copied as is, while a null listId, id or dateAdded becomes an empty string.
 */
fun ProductDetailRemoteEntity.toDomain(): ProductDetail {
    return ProductDetail(
        productDetail = this.productDetail,
        listId = this.listId ?: "",
        id = this.id ?: "",
        dateAdded = this.dateAdded ?: ""
    )
}

fun FavoritesListingResponseRemoteEntity.toDomain(): FavoritesListingResponse =
    FavoritesListingResponse(this.data?.toDomain())

/**
 * A null sourceId is sent as "mobile-app"; any other value is sent unchanged.
 */
fun AddFavoriteListRequestBody.toRemote(): AddFavoriteListRequestBodyRemoteEntity {
    return AddFavoriteListRequestBodyRemoteEntity(
        title = this.title,
        isPublic = this.isPublic,
        isDefault = this.isDefault,
        type = this.type,
        sourceId = this.sourceId ?: "mobile-app",
    )
}

/**
 * Uses the same sourceId default as above; the product ids and target list are copied.
 */
fun MoveFavoritesProductsRequestBody.toRemote(): MoveFavoritesProductsRequestBodyRemoteEntity {
    return MoveFavoritesProductsRequestBodyRemoteEntity(
        productsIds = this.productsIds,
        toListId = this.toListId,
        sourceId = this.sourceId ?: "mobile-app"
    )
}

/**
 * Sends no sourceId; each product pair is rebuilt as a ProductMoveItemRemoteEntity, keeping the
 * list order.
 */
fun MoveProductsFromFavoriteListRequestBody.toRemote(): MoveProductsFromFavoriteListRequestBodyRemoteEntity {
    return MoveProductsFromFavoriteListRequestBodyRemoteEntity(
        products = this.products.map {
            ProductMoveItemRemoteEntity(
                listId = it.listId,
                productId = it.productId
            )
        },
        toListId = this.toListId
    )
}

/**
 * Only the product ids are forwarded.
 */
fun AddRemoveProductsToFavoritesRequestBody.toRemote(): AddRemoveProductsToFavoritesRequestBodyRemoteEntity {
    return AddRemoveProductsToFavoritesRequestBodyRemoteEntity(
        productsIds = this.productsIds
    )
}
