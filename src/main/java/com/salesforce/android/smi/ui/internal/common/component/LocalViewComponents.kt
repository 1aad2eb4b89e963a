package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.staticCompositionLocalOf
import com.salesforce.android.smi.ui.ViewComponents

/** The [ViewComponents] of the chat screens being shown. */
val LocalViewComponents = staticCompositionLocalOf { ViewComponents.default }
