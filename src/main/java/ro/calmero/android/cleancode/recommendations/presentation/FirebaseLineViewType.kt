/*
 * Defines the four view-type names read from remote config, plus a StringDef annotation that
 * limits annotated String parameters to those names.
 */
package ro.calmero.android.cleancode.recommendations.presentation

import androidx.annotation.StringDef

@Retention(AnnotationRetention.RUNTIME)
@StringDef(
    value = [
        TYPE_GALLERY, TYPE_NEW_GRID, TYPE_LIST, TYPE_GRID
    ]
)
annotation class FirebaseLineViewType

const val TYPE_GALLERY = "gallery"
const val TYPE_NEW_GRID = "new_grid"
const val TYPE_LIST = "list"
const val TYPE_GRID = "grid"
