/*
 * Keeps small per-device product-page state in one SharedPreferences: a page-view counter, the
 * time the Genius saving dialog was last shown, the set of pnks whose out-of-stock notification
 * was dismissed, and a view type. Each value lives under its own key from the companion object.
 * Each getter falls back to 0, false or an empty set when nothing was written. Every fetch-style
 * member of ProductDataSource throws UnsupportedOperationException, so details, offers, search and
 * similar calls must go to another source; ProductRepository sends them to its remote source. The
 * instance is a process-wide singleton created through getInstance.
 */
package ro.calmero.android.cleancode.product.data.source

import android.content.SharedPreferences
import androidx.core.content.edit
import io.reactivex.Single
import kotlin.jvm.JvmStatic
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.product.data.model.OtherOffersResponse
import ro.calmero.android.cleancode.product.data.model.ProductGeniusBenefitsResponse
import ro.calmero.android.cleancode.product.presentation.details._fitfinder.data.model.FitFinderEntity
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.data.model.GetProductManufacturerModelsResponse
import ro.calmero.android.cleancode.product.presentation.details._other_offers.data.FastestCheapestOffersData
import ro.calmero.android.cleancode.wallet.data.model.WalletInstallment
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.responses.GetProductAccessoriesResponse
import ro.calmero.android.responses.ListingResponse
import ro.calmero.android.responses.SapiProductResponse

/**
 * The constructor is private, so instances come only from getInstance.
 */
class ProductLocalDataSource private constructor(private val sharedPreferences: SharedPreferences) : ProductDataSource {

    /**
     * The expression body throws at call time instead of returning a failed Single, so the
     * exception reaches the caller before any subscription exists.
     */
    override fun getProductDetails(pnk: String, refererHeader: String,
                                   trackingParams: Map<String, String>,
                                   imageSizes: String):
            Single<DataSourceResponse<SapiProductResponse>> = throw UnsupportedOperationException("Not available on local")

    override fun getProductFamilyDetails(familyId: String, refererHeader: String,
                                         trackingParams: Map<String, String>,
                                         imageSizes: String,
                                         characteristics: Map<String, String>):
            Single<DataSourceResponse<SapiProductResponse>> = throw UnsupportedOperationException("Not available on local")

    override fun getManufacturerModels(pnk: String): Single<DataSourceResponse<GetProductManufacturerModelsResponse>> = throw UnsupportedOperationException("Not available on local")

    override fun checkFitFinderProduct(productId: String, shop: String, shopCountry: String, shopLanguage: String):
            Single<DataSourceResponse<FitFinderEntity?>> = throw UnsupportedOperationException("Not available on local")

    override fun getProductGeniusTrialUpcell(params: Map<String, Any>): Single<DataSourceResponse<ProductGeniusBenefitsResponse>> = throw UnsupportedOperationException("Not available on local")

    override fun getAccessories(productPnk: String, ref: String?, singleLine: Boolean): Single<DataSourceResponse<GetProductAccessoriesResponse>> = throw UnsupportedOperationException("Not available on local")

    /**
     * Throws as soon as the suspend call runs, so the caller gets an exception rather than an
     * ApiResult.
     */
    override suspend fun searchForProducts(headers: Map<String, Any>, params: Map<String, Any>, base64Image: String?, imageToken: String?): ApiResult<ApiResponse<ListingResponse.ListingData>> = throw UnsupportedOperationException("Not available on local")


    override suspend fun getFastestAndCheapestOffers(
        pnk: String,
        queryParams: Map<String, Any?>
    ): ApiResult<ApiResponse<FastestCheapestOffersData>> = throw UnsupportedOperationException("Not available on local")

    override suspend fun getWalletOffer(offerId: Int): ApiResult<ApiResponse<WalletInstallment>> =
        throw UnsupportedOperationException("Not available on local")

    override suspend fun getOtherOffers(
        pnk: String,
        queryParams: Map<String, Any?>,
        refererHeader: String
    ): ApiResult<ApiResponse<OtherOffersResponse>> = throw UnsupportedOperationException("Not available on local")

    /**
     * Reads the current count (0 if unset) and writes that count plus one with apply, which
     * persists asynchronously. For example, a stored 4 becomes 5.
     */
    override fun incrementProductPageViewCount() {
        sharedPreferences.edit().putInt(SHARED_PREF_PRODUCT_PAGE_VIEW_COUNT, getProductPageViewCount() + 1).apply()
    }

    override fun getProductPageViewCount(): Int {
        return sharedPreferences.getInt(SHARED_PREF_PRODUCT_PAGE_VIEW_COUNT, 0)
    }

    /**
     * Writes 0 rather than removing the key; getProductPageViewCount returns 0 either way.
     */
    override fun resetProductPageViewCont() {
        sharedPreferences.edit().putInt(SHARED_PREF_PRODUCT_PAGE_VIEW_COUNT, 0).apply()
    }

    override fun provideLastGeniusSavingDialogTimestamp(): Long {
        return sharedPreferences.getLong(SHARED_PREF_LAST_GENIUS_SAVINGS_TIMESTAMP, 0L)
    }

    /**
     * Stores the current wall-clock time in milliseconds. A later
     * provideLastGeniusSavingDialogTimestamp returns this value until the next set or reset.
     */
    override fun setLastGeniusSavingDialogShownTimestamp() {
        sharedPreferences.edit().putLong(SHARED_PREF_LAST_GENIUS_SAVINGS_TIMESTAMP, System.currentTimeMillis())
            .apply()
    }

    /**
     * Sets the value back to 0, the same value a read returns before anything was ever stored.
     */
    override fun resetGeniusSavingsSowTimestamp() {
        sharedPreferences.edit().putLong(SHARED_PREF_LAST_GENIUS_SAVINGS_TIMESTAMP, 0).apply()
    }

    override fun isOutOfStockNotificationDismissed(pnk: String): Boolean {
        // If the key was never written, getStringSet returns null and the result is false.
        return sharedPreferences.getStringSet(SHARED_PREF_DISMISSED_OUT_OF_STOCK_PNKS, null)?.contains(pnk) ?: false
    }

    /**
     * On the first dismissal the stored set is null, and orEmpty turns it into an empty set, so
     * the result holds just pnk. Adding a pnk that is already present leaves the set unchanged. No
     * method here removes entries.
     */
    override fun dismissOutOfStockNotification(pnk: String) {
        // A new set is stored, since the one returned by getStringSet must not be modified.
        val dismissedPnks = sharedPreferences.getStringSet(SHARED_PREF_DISMISSED_OUT_OF_STOCK_PNKS, null).orEmpty() + pnk
        sharedPreferences.edit().putStringSet(SHARED_PREF_DISMISSED_OUT_OF_STOCK_PNKS, dismissedPnks).apply()
    }

    /**
     * Returns 0 when saveViewType was never called.
     */
    override fun getViewType(): Int {
        return sharedPreferences.getInt(SHARED_PREF_KEY_VIEW_TYPE, 0)
    }

    override fun saveViewType(viewType: Int) {
        // The core-ktx edit block applies with apply by default, so this write persists
        // asynchronously like the other writers here.
        sharedPreferences.edit {
            putInt(SHARED_PREF_KEY_VIEW_TYPE, viewType)
        }
    }

    companion object {

        /**
         * Each key is stored under its own name as the string, so changing a string would stop
         * reads from finding values saved under the old key.
         */
        private const val SHARED_PREF_PRODUCT_PAGE_VIEW_COUNT = "SHARED_PREF_PRODUCT_PAGE_VIEW_COUNT"

        private const val SHARED_PREF_LAST_GENIUS_SAVINGS_TIMESTAMP = "SHARED_PREF_LAST_GENIUS_SAVINGS_TIMESTAMP"

        private const val SHARED_PREF_KEY_VIEW_TYPE = "SHARED_PREF_KEY_VIEW_TYPE"

        private const val SHARED_PREF_DISMISSED_OUT_OF_STOCK_PNKS = "SHARED_PREF_DISMISSED_OUT_OF_STOCK_PNKS"

        /**
         * Volatile, so a thread that reads INSTANCE outside the lock sees an instance fully
         * published by another thread.
         */
        @Volatile
        private var INSTANCE: ProductDataSource? = null

        /**
         * JvmStatic exposes getInstance to Java as a static method. Uses double-checked locking:
         * the outer null check skips the lock once the instance exists, and the inner check stops
         * two threads from each building one. After the first call, the sharedPreferences argument
         * is ignored.
         */
        @JvmStatic
        fun getInstance(sharedPreferences: SharedPreferences): ProductDataSource = INSTANCE
            ?: synchronized(this) {
                INSTANCE
                    ?: ProductLocalDataSource(
                        sharedPreferences
                    )
                        .also { INSTANCE = it }
            }
    }
}
