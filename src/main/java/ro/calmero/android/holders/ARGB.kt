/*
 * Gson-mapped color that extends RGB with an alpha value read from key "a".
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

data class ARGB(
        @SerializedName("a")
    val alpha: Float = 0.toFloat()
) : RGB() {

    companion object {

        private const val serialVersionUID = 4513473970001348203L
    }
}
