package com.salesforce.android.smi.ui.internal.common.domain

import androidx.core.os.ConfigurationCompat
import android.content.res.Resources
import java.util.Locale

/** The locale the chat screens format dates and times in. */
internal object LocaleUtil {
    /** The first locale of the system configuration, or the default locale when it names none. */
    val currentLocale: Locale
        get() = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0] ?: Locale.getDefault()
}
