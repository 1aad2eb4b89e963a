/*
 * Lets the accessories overlay ask its host to hide the bottom sheet.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui

interface AccessoriesOverlayBottomSheetListener {
    fun hideBottomSheet()
}
