/*
 * Stores two checkout values on the device through SharedPreferences: a click id, whose reads are
 * gated by a duration-based cache validator, and a green easybox dismissed flag. Every
 * network-facing method throws IllegalAccessException as soon as it is called, so the repository
 * must route those calls to the remote source.
 */
package ro.calmero.android.cleancode.checkout_new.data.source

import android.content.SharedPreferences
import androidx.core.content.edit
import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.cache.CacheDurationValidator
import ro.calmero.android.cleancode._common.cache.CacheValidator
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartDefaultsResponse
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartResponse
import ro.calmero.android.responses.CartProcessResponse
import ro.calmero.android.responses.ValidateCheckoutStepResponse

class CheckoutLocalDataSource(private val sharedPreferences: SharedPreferences) : CheckoutDataSource {

    companion object {
        private const val keyEmagClickId = "keyEmagClickId"
        private const val keyEmagClickIdCache = "keyEmagClickIdCache"
        private const val keyEmagGreenEasybox = "keyEmagGreenEasybox"

        /**
         * Passed with keyEmagClickIdCache into CacheDurationValidator, which decides how this
         * number is interpreted.
         */
        private const val cacheDuration = 48
    }

    private val cacheValidator: CacheValidator = CacheDurationValidator(keyEmagClickIdCache, cacheDuration)

    /**
     * Throws at call time instead of returning a failing Single, so an Rx onError handler never
     * receives this exception.
     */
    override fun getCart(ref: String?): Single<GetCartResponse> {
        throw IllegalAccessException("Not available for local")
    }

    override fun getCartDefaults(): Single<GetCartDefaultsResponse> {
        throw IllegalAccessException("Not available for local")
    }

    override fun updateCart(params: Map<String, String>): Single<GetCartResponse> {
        throw IllegalAccessException("Not available for local")
    }

    override fun validateCart(params: Map<String, String>): Single<ValidateCheckoutStepResponse> {
        throw IllegalAccessException("Not available for local")
    }

    override fun processCart(path: String, params: Map<String, String>): Single<CartProcessResponse> {
        throw IllegalAccessException("Not available for local")
    }

    override fun getEmagClickId(): String? {
        val emagClickId = sharedPreferences.getString(keyEmagClickId, null)
        // The stored value is read first but dropped when the validator reports the cache invalid,
        // so a stale id comes back as null. An id that was never stored is null as well.
        return if (cacheValidator.isValid()) emagClickId else null
    }

    override fun setEmagClickId(clickId: String?) {
        sharedPreferences.edit {
            putString(keyEmagClickId, clickId)
        }
        // Refreshing after the write marks the id as freshly stored. edit applies the change
        // asynchronously by default, but reads through the same SharedPreferences instance see it
        // immediately.
        cacheValidator.refresh()
    }

    /**
     * Returns false when the flag has never been set.
     */
    override fun isGreenEasyboxDismissed(): Boolean = sharedPreferences.getBoolean(keyEmagGreenEasybox, false)

    override fun setGreenEasyboxToDismiss(dismiss: Boolean) {
        sharedPreferences.edit {
            putBoolean(keyEmagGreenEasybox, dismiss)
        }
    }

    override fun sendProfitShareUrl(hash: String, clickId: String): Completable {
        throw IllegalAccessException("Not available for local")
    }
}
