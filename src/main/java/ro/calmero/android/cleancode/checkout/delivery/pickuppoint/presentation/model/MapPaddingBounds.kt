/*
 * Holds four map padding values. create takes them as left, top, right, bottom and reorders them
 * for the constructor, and any side left out defaults to 0.
 */
package ro.calmero.android.cleancode.checkout.delivery.pickuppoint.presentation.model

data class MapPaddingBounds(
  val top: Int,
  val bottom: Int,
  val left: Int,
  val right: Int
) {

  companion object {
    private const val DEFAULT_PADDING = 0

    @JvmStatic
    @JvmOverloads
    fun create(
      leftPadding: Int = DEFAULT_PADDING,
      topPadding: Int = DEFAULT_PADDING,
      rightPadding: Int = DEFAULT_PADDING,
      bottomPadding: Int = DEFAULT_PADDING
    ): MapPaddingBounds {
      return MapPaddingBounds(topPadding, bottomPadding, leftPadding, rightPadding)
    }
  }
}
