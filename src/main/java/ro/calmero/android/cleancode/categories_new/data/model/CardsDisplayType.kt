/*
 * Serializable card display modes whose constant names are lowercase: photos or text.
 */
package ro.calmero.android.cleancode.categories_new.data.model

import java.io.Serializable

enum class CardsDisplayType :Serializable {
    photos,
    text
}
