package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.VectorPainter

/**
 * The tint to draw [icon] with: [color] for a vector icon, none for any other painter (a bitmap
 * keeps its own colors).
 */
fun tintable(color: Color, icon: Painter?): Color =
    if (icon == null || icon is VectorPainter) color else Color.Unspecified

/** The tint to draw [icon] with, see [tintable]. */
@JvmName("tintableColor")
fun Color.tintable(icon: Painter?): Color = tintable(this, icon)
