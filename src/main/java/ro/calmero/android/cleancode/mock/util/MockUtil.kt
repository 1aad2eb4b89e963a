package ro.calmero.android.cleancode.mock.util

import ro.calmero.android.BuildConfig
import ro.calmero.android.cleancode.mock.config.general.MockConfigItemGeneral
import ro.calmero.android.singletons.AndroidContext

/**
 * crashIfRelease() throws in release builds, so evaluation stops there and the mock-config lookup
 * after it is never reached.
 */
fun isMockDisabled() = crashIfRelease().let {
    !MockConfigItemGeneral.get().isApiMockEnabled
}

@JvmOverloads
fun crashIfRelease(message: String = CRASH_MESSAGE) {
    if (!BuildConfig.DEBUG) {
        throw IllegalAccessException(message)
    }
}

/**
 * use() closes the reader and its underlying stream even if readText() throws; the whole resource
 * is loaded into one String.
 */
fun readRawResource(rawResId: Int): String = AndroidContext.instance().get().resources.openRawResource(rawResId).bufferedReader().use {
    it.readText()
}

private const val CRASH_MESSAGE = "Cannot access mock data on release!"
