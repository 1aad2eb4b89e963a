/*
 * A horizontal view that accepts a product-state callback and a line-visible callback, and can be
 * told that it is shown to the user.
 */
package ro.calmero.android.cleancode.recommendations.presentation

@Deprecated("")
interface TrackableHorizontalView {
    fun setProductStateCallback(callback: ProductItemStateListener)

    fun setLineVisibleToUserCallback(callback: HorizontalLineVisibleListener)

    fun setIsShownToUser()
}
