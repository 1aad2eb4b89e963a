package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.graphics.Color

/** A ripple in the given branding color, for [androidx.compose.material3.LocalRippleConfiguration]. */
internal fun createRippleTheme(color: Color): RippleConfiguration = RippleConfiguration(color = color)
