/*
 * Extension helpers for microsite screens. One sets a toolbar's title and, when a logo address is
 * given, loads the logo through GlideHelper. The other sets a grid's span sizes from the section
 * adapter's view types.
 */
package ro.calmero.android.cleancode.microsite.util

import android.graphics.drawable.Drawable

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager

import ro.calmero.android.cleancode._common.view.GlideHelper
import ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.AdapterMicrositeSections

fun Toolbar.setGraphics(logoUrl: String? = null, title: String? = null) {
    setTitle(title)
    // With a null logo address the current logo is left as it is. Otherwise the logo changes only
    // when GlideHelper calls back with the drawable.
    logoUrl?.let {
        val imageUpdate = { drawable: Drawable -> logo = drawable }
        GlideHelper.getDrawableWithUrl(context, it, imageUpdate)
    }
}

fun GridLayoutManager.updateMicrositeSpanSize(
    adapter: AdapterMicrositeSections
) {
    // Replaces the grid's span lookup. The size for each position comes from the adapter's view
    // type there, so banner and terms rows get 2 and every other row gets 1.
    setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val type = adapter.getItemViewType(position)
            // Banner and terms rows take the full row width
            return if (type == AdapterMicrositeSections.itemViewTypeBanner
                || type == AdapterMicrositeSections.itemViewTypeTerms
            ) 2 else 1
        }
    })
}
