/*
 * Picks a badge's position in a vertical stack from its neighbours: both present gives Middle,
 * only above gives Bottom, only below gives Top, neither gives Single.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

enum class BadgeFormFactor {
    Top, Middle, Bottom, Single;

    companion object {
        fun get(
            hasBadgeAbove: Boolean,
            hasBadgeBelow: Boolean
        ): BadgeFormFactor = when {
            hasBadgeAbove && hasBadgeBelow -> Middle
            hasBadgeAbove && !hasBadgeBelow -> Bottom
            !hasBadgeAbove && hasBadgeBelow -> Top
            else -> Single
        }
    }
}
