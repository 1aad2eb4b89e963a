/*
 * Keeps cart data on the device side: the last cart response in memory and the cart product count
 * in a Preference, served back through the callback style of the cart contract. getCart and
 * getCartProductsCount answer from that state and report onDataNotAvailable with
 * InvalidResponseDataException when nothing is stored, while the save and delete methods fill or
 * clear it. Every other contract method throws UnsupportedOperationException at once, including
 * those typed as Single or Completable, so the error is raised at the call rather than delivered
 * through the stream. One instance is shared through getInstance, so every caller in the process
 * sees the same cached cart.
 */
package ro.calmero.android.cleancode.cart.data.source.local

import io.reactivex.Completable
import io.reactivex.Single
import kotlin.jvm.JvmStatic
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException
import ro.calmero.android.cleancode.cart.data.model.AddToCartRequestBody
import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentListAggregatorResponse
import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentPurchasesResponse
import ro.calmero.android.cleancode.cart.data.source.CartDataSource
import ro.calmero.android.cleancode.cart.domain.usecase.UpdateBuybackTask
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AddServiceRequestBody
import ro.calmero.android.responses.AddToCartResponse
import ro.calmero.android.responses.ApplyLoyaltyToCartResponse
import ro.calmero.android.responses.CartProcessResponse
import ro.calmero.android.responses.CartResponse
import ro.calmero.android.responses.DeleteFromCartResponse
import ro.calmero.android.responses.DeleteVoucher
import ro.calmero.android.responses.UpdateQuantityResponse
import ro.calmero.android.utils.preference.Preference

/**
 * The constructor is private, so instances come only from getInstance; cartCounterPreference holds
 * a nullable Int where null means no count is stored.
 */
class CartLocalDataSource private constructor(
        private val cartCounterPreference: Preference<Int?>
) : CartDataSource {

    /**
     * Held only in this field, so it lasts as long as the singleton and is never written to the
     * Preference; null means no cart is cached.
     */
    private var cachedCartResponse: CartResponse? = null


    override fun getCart(ref: String?, callback: LoadDataCallback<DataSourceResponse<CartResponse>>) {
        // Copying the field to a local lets the null check smart-cast and keeps the checked value
        // and the delivered value the same object even if deleteCartOffline runs in between; ref
        // is not used.
        val cartContentResponse = cachedCartResponse
        if (cartContentResponse != null) {
            // The response is tagged LOCAL so the receiver can tell it came from this cache.
            callback.onDataLoaded(DataSourceResponse(cartContentResponse, DataSourceResponse.DataSourceType.LOCAL))

        } else {
            callback.onDataNotAvailable(InvalidResponseDataException())
        }
    }

    /**
     * An override declared as returning Nothing is allowed because Nothing is a subtype of every
     * return type, and such a method can only throw.
     */
    override fun addProduct(requestBody: AddToCartRequestBody, ref: String?, referer: String?, aid: String?, aidr: String?, oid: String?, callback: LoadDataCallback<DataSourceResponse<AddToCartResponse>>): Nothing {
        throw UnsupportedOperationException("Only for remote")
    }

    override fun addProductToCart(requestBody: AddToCartRequestBody, headerReferer: String?, queryRef: String?, aid: String?, aidr: String?, oid: String?, provider: String?, recId: String?, scenarioId: String?): Single<DataSourceResponse<AddToCartResponse>> {
        throw UnsupportedOperationException("Only for remote")
    }

    override fun addExtraServices(requestBody: AddServiceRequestBody): Nothing {
        throw UnsupportedOperationException("Only for remote")
    }

    override fun isCartDataDirty(): Nothing {
        throw UnsupportedOperationException("Only for repository")
    }

    override fun refreshCartResponse(): Nothing {
        throw UnsupportedOperationException("Only for repository")
    }

    override fun getCartProductsCount(callback: LoadDataCallback<Int>) {
        val cartProductsCount = cartCounterPreference.get()
        // Only null counts as missing: a stored 0 is delivered to onDataLoaded as a count of zero.
        if (cartProductsCount != null) {
            callback.onDataLoaded(cartProductsCount)
        } else {
            callback.onDataNotAvailable(InvalidResponseDataException())
        }
    }

    override fun saveCartProductsCountOffline(cartProductsCount: Int) {
        cartCounterPreference.set(cartProductsCount)
    }

    override fun saveCartOffline(cartResponse: CartResponse) {
        cachedCartResponse = cartResponse

    }

    /**
     * Storing null rather than 0 makes the next getCartProductsCount call report
     * onDataNotAvailable.
     */
    override fun deleteCartProductsCountOffline() {
        cartCounterPreference.set(null)
    }

    override fun deleteCartOffline() {
        cachedCartResponse = null
    }

    override fun updateVendorLineQuantity(vendorLineId: String, quantity: Int, callback: LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>): Nothing {
        throw UnsupportedOperationException("Only for remote")
    }

    override fun updateServiceQuantity(vendorLineId: String, serviceId: String, quantity: Int, callback: LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>): Nothing {
        throw UnsupportedOperationException("Only for remote")
    }

    override fun removeVendorLine(vendorLineId: String, callback: LoadDataCallback<DataSourceResponse<DeleteFromCartResponse>>): Nothing {
        throw UnsupportedOperationException("Only for remote")
    }

    override fun removeService(vendorLineId: String, serviceId: String, callback: LoadDataCallback<DataSourceResponse<DeleteFromCartResponse>>): Nothing {
        throw UnsupportedOperationException("Only for remote")
    }

    override fun removeVoucher(voucherHash: String, callback: LoadDataCallback<DataSourceResponse<DeleteVoucher>>): Nothing {
        throw UnsupportedOperationException("Only for remote")
    }

    override fun processCart(params: Map<String, Any>, isPaymentWithOnlineToken: Boolean, callback: LoadDataCallback<DataSourceResponse<CartProcessResponse>>): Nothing {
        throw UnsupportedOperationException("Only for remote")
    }

    override fun applyLoyaltyPointsToCart(loyaltyPoints: Int, callback: LoadDataCallback<DataSourceResponse<ApplyLoyaltyToCartResponse>>): Nothing {
        throw UnsupportedOperationException("Only for remote")
    }

    /**
     * Although typed Completable, this throws during the call instead of returning an erroring
     * Completable, so an onError handler on the stream never receives it.
     */
    override fun applyGeniusCampaignToCart(geniusCampaignId: String, geniusVoucher: String?): Completable {
        throw UnsupportedOperationException("Only for remote")

    }

    override fun getRecurrentPurchases(imageSizes: String?): Single<DataSourceResponse<GetRecurrentPurchasesResponse>> {
        throw UnsupportedOperationException("Only for remote")
    }

    override fun getRecurrentListAggregator(imageSizes: String?): Single<DataSourceResponse<GetRecurrentListAggregatorResponse>> {
        throw UnsupportedOperationException("Only for remote")
    }

    override fun getRecurrentPurchaseBanner(adUnitId: String, appVersion: String, userLabels: List<String>?, additionalTargetingParams: Map<String, String>?): Nothing {
        throw UnsupportedOperationException("Only for repository")
    }

    override fun updateBuyback(vendorLineId: String, itemId: String, requestBody: UpdateBuybackTask.RequestValues.UpdateBuybackRequestBody, callback: LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>): Nothing {
        throw UnsupportedOperationException("Only for remote")
    }

    override fun addExtraServices(vendorLineId: String, primaryProductId: String, extraServices: Map<String, Int>, callback: LoadDataCallback<DataSourceResponse<CartResponse>>): Nothing {
        throw UnsupportedOperationException("Only for remote")
    }

    override fun updateDonationValue(value: Int, callback: LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>): Nothing {
        throw UnsupportedOperationException("Only for remote")
    }

    override fun geniusInvite(uuid: String): Nothing {
        throw UnsupportedOperationException("Only for remote")
    }


    /**
     * Holds the shared instance that backs getInstance.
     */
    companion object {

        @Volatile
        private var INSTANCE: CartLocalDataSource? = null

        @JvmStatic
        fun getInstance(cartCounterPreference: Preference<Int?>): CartLocalDataSource {
            // Double-checked locking: the @Volatile read skips the lock once INSTANCE is set, and
            // the second check inside synchronized stops two threads from both creating an
            // instance. Only the first call's cartCounterPreference is used, and later arguments
            // are ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: CartLocalDataSource(cartCounterPreference).also { INSTANCE = it }
            }
        }
    }
}
