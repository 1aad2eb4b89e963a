/*
 * Limits Int values marked with CartLineType to the three line-type constants in
 * CartLineTypeValues.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import androidx.annotation.IntDef
import ro.calmero.android.cleancode.cart.presentation.model.CartLineTypeValues.LINE_TYPE_PRIMARY_BUNDLE
import ro.calmero.android.cleancode.cart.presentation.model.CartLineTypeValues.LINE_TYPE_PRIMARY_SINGLE
import ro.calmero.android.cleancode.cart.presentation.model.CartLineTypeValues.LINE_TYPE_SECONDARY_BUNDLE

/**
 * SOURCE retention keeps the annotation out of compiled classes, so the check is only a
 * compile-time lint aid.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    LINE_TYPE_PRIMARY_SINGLE,
    LINE_TYPE_PRIMARY_BUNDLE,
    LINE_TYPE_SECONDARY_BUNDLE
)
annotation class CartLineType
