/*
 * Holds an app-wide context and resources so string, plural, color and drawable lookups need no
 * context argument. init must run before any lookup: Phrase formatting, colors and drawables use
 * the dark-theme-wrapped context, while plain and quantity strings read the application resources.
 * Before init or after destroy, every lookup throws IllegalStateException.
 */
package ro.calmero.android.cleancode._common.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.squareup.phrase.Phrase

import kotlin.Pair

object Pocket {

    private var context: Context? = null
    var resources: Resources? = null

    fun init(appContext: Context) {
        context = DarkThemeUtil.contextWithDarkTheme(appContext)
        resources = appContext.applicationContext.resources
    }

    fun destroy() {
        resources = null
        context = null
    }

    fun getString(identifier: Int): String {
        return resources?.getString(identifier)
                ?: throwException()
    }

    fun getQuantityString(identifier: Int, quantity: Int, vararg formatArgs: Any): String {
        return resources?.getQuantityString(identifier, quantity, *formatArgs)
                ?: throwException()
    }

    fun getString(
        identifier: Int,
        vararg keyValues: Pair<String, String>
    ): CharSequence {
        return context?.let {
            Phrase
                    .from(it, identifier)
                    .apply {
                        // Each pair fills the Phrase placeholder named by its key, so ("count",
                        // "3") replaces {count} with 3.
                        for ((key, value) in keyValues)
                            put(key, value)
                    }
                    .format()
        }
                ?: throwException()
    }

    fun getColor(identifier: Int): Int {
        return ContextCompat.getColor(context ?: throwException(), identifier)
    }

    fun getDrawable(identifier: Int): Drawable {
        // A null drawable from ContextCompat also ends in the not-initialized exception.
        return context?.let { ContextCompat.getDrawable(it, identifier) }
                ?: throwException()
    }

    private fun throwException(): Nothing {
        throw IllegalStateException("Pocket has not been initialized with app context")
    }
}
