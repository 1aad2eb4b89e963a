/*
 * Sets a view's title and subtitle texts from string resources.
 */
package ro.calmero.android.cleancode.favorites.utils

import android.view.View

import ro.calmero.android.R
import ro.calmero.android.views.FLightTextView
import ro.calmero.android.views.FRegularTextView

/**
 * Both ids must exist in this view's hierarchy with these text view types.
 */
fun View.radioTitleUpdate(title: Int, subtitle: Int) {
    findViewById<FRegularTextView>(R.id.tvTitle).setText(title)
    findViewById<FLightTextView>(R.id.tvSubtitle).setText(subtitle)
}
