/*
 * Serializable background kinds, each paired with its text form, e.g. "linear-gradient".
 */
package ro.calmero.android.cleancode.categories_new.data.model

import java.io.Serializable

enum class BackgroundType(val value:String): Serializable {
    linearGradient("linear-gradient"),
    solid("solid")
}
