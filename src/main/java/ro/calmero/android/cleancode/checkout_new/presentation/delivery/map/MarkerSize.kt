/*
 * Pixel dimensions of the two marker sizes. backgroundRect spans the full pin. iconRect is a
 * square inset equally from left and top: for Big, (40-26)/2 = 7, so it spans 7..33 dp.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.map

import android.graphics.Rect

import ro.calmero.android.cleancode._common.extensions.toPx

enum class MarkerSize(val width: Int, val height: Int, icon: Int) {
	Big(
			40.toPx(),
			57.toPx(),
			26.toPx()
	),
	Small(
			30.toPx(),
			43.toPx(),
			20.toPx()
	);

	private val iconOffset = (width - icon) / 2

	val iconRect: Rect
	private val iconSize: Int = icon + iconOffset

	val backgroundRect: Rect = Rect(0, 0, this.width, this.height)

	init {
		iconRect = Rect(iconOffset, iconOffset, iconSize, iconSize)
	}
}
