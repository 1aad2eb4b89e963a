/*
 * Defines the two dialog flows with checks that accept null: a null flow is neither Cart nor
 * Favorite, yet orDefault maps it to Favorite.
 */
package ro.calmero.android.cleancode.familyoptions.domain.model

enum class ProductFamilyFlow {
    Cart, Favorite
}

fun ProductFamilyFlow?.isCart(): Boolean {
    return this == ProductFamilyFlow.Cart
}

fun ProductFamilyFlow?.isFavorite(): Boolean {
    return this == ProductFamilyFlow.Favorite
}

fun ProductFamilyFlow?.orDefault(): ProductFamilyFlow = this ?: ProductFamilyFlow.Favorite
