/*
 * Wraps a non-null context in one configured for the app locale; a null receiver yields null.
 */
package ro.calmero.android.cleancode._common.utils

import android.content.Context

import ro.calmero.android.utils.ConstantsApi

fun Context?.getLocalContext(): Context? {
    this?.let {
        val configuration = it.resources.configuration
        configuration.setLocale(ConstantsApi.APP_LOCALE)

        return it.createConfigurationContext(configuration)
    }
    return null
}
