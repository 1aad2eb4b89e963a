/*
 * Persists the brand popup's dismissed flag in SharedPreferences. It reads false until
 * dismissBrandPopup stores true under a fixed key, and apply() writes that value to disk
 * asynchronously.
 */
package ro.calmero.android.cleancode.product.presentation.details._brand.data.source

import android.content.SharedPreferences

class BrandLocalDataSource(
    private val sharedPreferences: SharedPreferences
) : BrandDataSource {

    override fun isBrandPopupDismissed(): Boolean {
        return sharedPreferences.getBoolean(brandDismissedKey, false)
    }

    override fun dismissBrandPopup() {
        val editor = sharedPreferences.edit()
        editor.putBoolean(brandDismissedKey, true)
        editor.apply()
    }

    companion object {
        private const val brandDismissedKey = "brandDismissedKey"
    }
}
