/*
 * Serves cart data by combining a remote and a local CartDataSource, and keeps two persisted dirty
 * flags that decide which one answers. getCart and getCartProductsCount read from the local source
 * unless their flag is set or the local answer is unusable. In those cases they fetch remotely,
 * cache the result locally and clear the flag. Mutating calls go straight to the remote source and
 * set the cart flag, either by wrapping the caller's callback or in an Rx doOnSuccess. A single
 * shared instance is handed out by getInstance and can be dropped with destroyInstance.
 */
package ro.calmero.android.cleancode.cart.data.source

import io.reactivex.Completable
import io.reactivex.Single
import kotlin.jvm.JvmStatic
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode.cart.data.model.AddToCartRequestBody
import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentListAggregatorResponse
import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentPurchasesResponse
import ro.calmero.android.cleancode.cart.domain.usecase.UpdateBuybackTask
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AddServiceEntity
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AddServiceRequestBody
import ro.calmero.android.holders.DfpBanner
import ro.calmero.android.responses.AddToCartResponse
import ro.calmero.android.responses.ApplyLoyaltyToCartResponse
import ro.calmero.android.responses.CartProcessResponse
import ro.calmero.android.responses.CartResponse
import ro.calmero.android.responses.DeleteFromCartResponse
import ro.calmero.android.responses.DeleteVoucher
import ro.calmero.android.responses.UpdateQuantityResponse
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.preference.Preference
import ro.calmero.android.utils.preference.adapter.BooleanAdapter

/**
 * Both constructor arguments are CartDataSource, so the caller must pass them as remote first and
 * local second; swapping them silently inverts the caching.
 */
class CartRepository private constructor(
  private val cartRemoteDataSource: CartDataSource,
  private val cartLocalDataSource: CartDataSource
) : CartDataSource {

  override fun getCart(ref: String?, callback: LoadDataCallback<DataSourceResponse<CartResponse>>) {
    // The flag defaults to true, so the first read after install, or after any mutation, skips the
    // local copy entirely.
    if (Utils.valueOf(cartCacheIsDirtyPreference.get())) {
      getCartFromRemoteDataSource(ref, callback)
      return
    }
    cartLocalDataSource.getCart(ref, object : LoadDataCallback<DataSourceResponse<CartResponse>> {
      override fun onDataLoaded(dataSourceResponse: DataSourceResponse<CartResponse>) {
        // A local cart counts as valid only when its inner data is non-null; a cached response
        // with null data falls through to the network.
        if (dataSourceResponse.data.isValidCartResponse()) {
          callback.onDataLoaded(dataSourceResponse)
        } else getCartFromRemoteDataSource(ref, callback)
      }

      // A local failure is not reported to the caller; it only triggers the remote fetch.
      override fun onDataNotAvailable(failReason: Throwable?) {
        getCartFromRemoteDataSource(ref, callback)
      }
    })
  }

  private fun getCartFromRemoteDataSource(
    ref: String?,
    callback: LoadDataCallback<DataSourceResponse<CartResponse>>
  ) =
    cartRemoteDataSource.getCart(ref, object : LoadDataCallback<DataSourceResponse<CartResponse>> {
      override fun onDataLoaded(dataSourceResponse: DataSourceResponse<CartResponse>) {
        // Only a response with non-null data is cached; otherwise the dirty flag stays set, so the
        // next getCart goes remote again, but the caller still receives the response below.
        if (dataSourceResponse.data.isValidCartResponse()) {
          dataSourceResponse.data?.let {
            // Saving the cart clears the cart flag, and the count is taken from its totalProducts,
            // which also clears the count flag.
            refreshLocalDataSourceCart(it)
            refreshLocalDataSourceCartProductsCount(it)
          }
        }
        callback.onDataLoaded(dataSourceResponse)
      }

      // No local fallback is attempted after a remote failure; the reason is passed on unchanged.
      override fun onDataNotAvailable(failReason: Throwable?) {
        callback.onDataNotAvailable(failReason)
      }
    })

  /**
   * The wrapper sets the cart flag on every onDataLoaded, whatever the response body says, and
   * leaves it untouched on failure.
   */
  override fun removeVendorLine(
    vendorLineId: String,
    callback: LoadDataCallback<DataSourceResponse<DeleteFromCartResponse>>
  ) = cartRemoteDataSource.removeVendorLine(
    vendorLineId,
    callback.callbackWithSetCartCacheDirty()
  )

  override fun addProduct(
    requestBody: AddToCartRequestBody,
    ref: String?,
    referer: String?,
    aid: String?,
    aidr: String?,
    oid: String?,
    callback: LoadDataCallback<DataSourceResponse<AddToCartResponse>>
  ) {
    // Wrapping first means the count refresh below runs before the wrapper marks the cart dirty,
    // so the badge count is current while the full cart is refetched later.
    val wrappedCallback = callback.callbackWithSetCartCacheDirty()
    cartRemoteDataSource.addProduct(
      requestBody,
      ref,
      referer,
      aid,
      aidr,
      oid,
      object : LoadDataCallback<DataSourceResponse<AddToCartResponse>> {

        override fun onDataLoaded(dataSourceResponse: DataSourceResponse<AddToCartResponse>) {
          // The count is stored only when the response code is successful and the payload has
          // data; its count field becomes the new local total.
          dataSourceResponse.data
              ?.takeIf { Utils.isRequestSuccessful(it.code) }
              ?.apply { data?.let { refreshLocalDataSourceCartProductsCount(it.count) } }
          wrappedCallback.onDataLoaded(dataSourceResponse)
        }

        override fun onDataNotAvailable(failReason: Throwable?) {
          wrappedCallback.onDataNotAvailable(failReason)
        }
      }
    )
  }

  override fun addProductToCart(
    requestBody: AddToCartRequestBody,
    headerReferer: String?,
    queryRef: String?,
    aid: String?,
    aidr: String?,
    oid: String?,
    provider: String?,
    recId: String?,
    scenarioId: String?
  ): Single<DataSourceResponse<AddToCartResponse>> {
    // The Rx variant sets the cart flag on any successful emission, even when the body reports a
    // failed code; an error emission changes no flag.
    return cartRemoteDataSource.addProductToCart(
      requestBody = requestBody,
      headerReferer = headerReferer,
      queryRef = queryRef,
      aid = aid,
      aidr = aidr,
      oid = oid,
      provider = provider,
      recId = recId,
      scenarioId = scenarioId
    )
      .doOnSuccess { response ->
        cartCacheIsDirtyPreference.set(true)
        if (response.data.isRequestSuccessful()) {
          response.data?.data?.let { refreshLocalDataSourceCartProductsCount(it.count) }
        }
      }
  }

  override fun addExtraServices(
    vendorLineId: String,
    primaryProductId: String,
    extraServices: Map<String, Int>,
    callback: LoadDataCallback<DataSourceResponse<CartResponse>>
  ) = cartRemoteDataSource.addExtraServices(
    vendorLineId,
    primaryProductId,
    extraServices,
    callback.callbackWithSetCartCacheDirty()
  )

  /**
   * The dirty flag is set only on success; errors leave the cached cart in place.
   */
  override fun addExtraServices(requestBody: AddServiceRequestBody): Single<DataSourceResponse<AddServiceEntity>> =
      cartRemoteDataSource.addExtraServices(requestBody)
          .doOnSuccess { cartCacheIsDirtyPreference.set(true) }

  /**
   * Removing, updating quantities, buyback, donation and loyalty all follow the same pattern: a
   * remote call whose callback marks the cart dirty.
   */
  override fun removeService(
    vendorLineId: String,
    serviceId: String,
    callback: LoadDataCallback<DataSourceResponse<DeleteFromCartResponse>>
  ) = cartRemoteDataSource.removeService(
    vendorLineId,
    serviceId,
    callback.callbackWithSetCartCacheDirty()
  )

  override fun updateServiceQuantity(
    vendorLineId: String,
    serviceId: String,
    quantity: Int,
    callback: LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>
  ) = cartRemoteDataSource.updateServiceQuantity(
    vendorLineId,
    serviceId,
    quantity,
    callback.callbackWithSetCartCacheDirty()
  )

  override fun updateBuyback(
    vendorLineId: String,
    itemId: String,
    requestBody: UpdateBuybackTask.RequestValues.UpdateBuybackRequestBody,
    callback: LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>
  ) = cartRemoteDataSource.updateBuyback(
    vendorLineId,
    itemId,
    requestBody,
    callback.callbackWithSetCartCacheDirty()
  )

  override fun updateDonationValue(
    value: Int,
    callback: LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>
  ) = cartRemoteDataSource.updateDonationValue(
    value,
    callback.callbackWithSetCartCacheDirty()
  )

  override fun updateVendorLineQuantity(
    vendorLineId: String,
    quantity: Int,
    callback: LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>
  ) = cartRemoteDataSource.updateVendorLineQuantity(
    vendorLineId,
    quantity,
    callback.callbackWithSetCartCacheDirty()
  )

  override fun applyLoyaltyPointsToCart(
    loyaltyPoints: Int,
    callback: LoadDataCallback<DataSourceResponse<ApplyLoyaltyToCartResponse>>
  ) = cartRemoteDataSource.applyLoyaltyPointsToCart(
    loyaltyPoints,
    callback.callbackWithSetCartCacheDirty()
  )

  override fun processCart(
    params: Map<String, Any>,

    isPaymentWithOnlineToken: Boolean,
    callback: LoadDataCallback<DataSourceResponse<CartProcessResponse>>
  ) {
    cartRemoteDataSource.processCart(
      params,
      isPaymentWithOnlineToken,
      object : LoadDataCallback<DataSourceResponse<CartProcessResponse>> {
        override fun onDataLoaded(dataSourceResponse: DataSourceResponse<CartProcessResponse>) {
          // After a successful process that returns data, the local count is reset to 0 and its
          // flag cleared; the cart flag itself is not changed here.
          dataSourceResponse.data
              ?.takeIf { Utils.isRequestSuccessful(it.code) }
              ?.takeIf { it.data != null }
              ?.apply { refreshLocalDataSourceCartProductsCount(0) }
          callback.onDataLoaded(dataSourceResponse)
        }

        override fun onDataNotAvailable(failReason: Throwable?) {
          callback.onDataNotAvailable(failReason)
        }
      }
    )
  }

  override fun getCartProductsCount(callback: LoadDataCallback<Int>) {
    // The count has its own flag, independent of the cart flag, so the count can be served locally
    // while the cart is stale.
    if (Utils.valueOf(cartCountCacheIsDirtyPreference.get())) {
      getProductsCountFromRemoteDataSource(callback)
    } else {
      cartLocalDataSource.getCartProductsCount(object : LoadDataCallback<Int> {
        override fun onDataLoaded(data: Int) {
          callback.onDataLoaded(data)
        }

        override fun onDataNotAvailable(failReason: Throwable?) {
          // A local miss falls back to the network rather than failing.
          getProductsCountFromRemoteDataSource(callback)
        }
      })
    }
  }

  private fun getProductsCountFromRemoteDataSource(callback: LoadDataCallback<Int>) =
    cartRemoteDataSource.getCartProductsCount(object : LoadDataCallback<Int> {
      override fun onDataLoaded(data: Int) {
        // The remote count is cached and its flag cleared before the caller sees it.
        refreshLocalDataSourceCartProductsCount(data)
        callback.onDataLoaded(data)
      }

      override fun onDataNotAvailable(failReason: Throwable?) {
        callback.onDataNotAvailable(failReason)
      }
    })

  private fun refreshLocalDataSourceCartProductsCount(cartResponse: CartResponse) {
    // If the response has no data, neither the count nor its flag changes.
    cartResponse.data?.let { refreshLocalDataSourceCartProductsCount(it.totalProducts) }
  }

  private fun refreshLocalDataSourceCartProductsCount(count: Int) {
    saveCartProductsCountOffline(Utils.valueOf(count))
    cartCountCacheIsDirtyPreference.set(false)
  }

  private fun refreshLocalDataSourceCart(response: CartResponse) {
    saveCartOffline(response)
    cartCacheIsDirtyPreference.set(false)
  }

  /**
   * Saving directly does not clear the count flag, unlike the refresh path above.
   */
  override fun saveCartProductsCountOffline(cartProductsCount: Int) =
    cartLocalDataSource.saveCartProductsCountOffline(cartProductsCount)

  /**
   * Setting the flag after deleting forces the next count read to go remote instead of trusting
   * the local source.
   */
  override fun deleteCartProductsCountOffline() {
    cartLocalDataSource.deleteCartProductsCountOffline()
    cartCountCacheIsDirtyPreference.set(true)
  }

  /**
   * Stored in shared preferences with a default of true, so the flag survives process restarts and
   * replacing the instance. As a property initializer, it is ready before any method runs.
   */
  private val cartCacheIsDirtyPreference = Preference(
    Injection.provideSharedPreferences(),
    KEY_PREF_CART_CACHE_IS_DIRTY, true, BooleanAdapter
  )

  /**
   * Same storage and default as the cart flag, under a separate key.
   */
  private val cartCountCacheIsDirtyPreference = Preference(
    Injection.provideSharedPreferences(),
    KEY_PREF_CART_COUNT_CACHE_IS_DIRTY, true, BooleanAdapter
  )

  override fun removeVoucher(
    voucherHash: String,
    callback: LoadDataCallback<DataSourceResponse<DeleteVoucher>>
  ) = cartRemoteDataSource.removeVoucher(
    voucherHash,
    callback.callbackWithSetCartCacheDirty()
  )

  /**
   * Only the flag changes; the stored cart stays, but the next getCart ignores it.
   */
  override fun refreshCartResponse() {
    cartCacheIsDirtyPreference.set(true)
  }

  // Marks the cached cart as dirty before forwarding a successful response to the caller
  private fun <T : Any> LoadDataCallback<T>.callbackWithSetCartCacheDirty(): LoadDataCallback<T> {
    return object : LoadDataCallback<T> {
      override fun onDataLoaded(response: T) {
        cartCacheIsDirtyPreference.set(true)
        this@callbackWithSetCartCacheDirty.onDataLoaded(response)
      }

      override fun onDataNotAvailable(failReason: Throwable?) {
        this@callbackWithSetCartCacheDirty.onDataNotAvailable(failReason)
      }
    }
  }

  /**
   * Unlike refreshLocalDataSourceCart, this does not clear the dirty flag, so a cart saved this
   * way is still bypassed while the flag is set.
   */
  override fun saveCartOffline(cartResponse: CartResponse) =
    cartLocalDataSource.saveCartOffline(cartResponse)

  override fun deleteCartOffline() {
    cartLocalDataSource.deleteCartOffline()
    // Marking dirty after deleting prevents getCart from asking the local source for a cart that
    // is no longer there.
    cartCacheIsDirtyPreference.set(true)
  }

  /**
   * Works on a nullable receiver: a null response or a response with null data both give false.
   */
  private fun CartResponse?.isValidCartResponse(): Boolean = this?.data != null

  /**
   * Recurrent purchases, banners and the genius calls are passed straight to the remote source,
   * with no caching or flag changes.
   */
  override fun getRecurrentPurchases(imageSizes: String?): Single<DataSourceResponse<GetRecurrentPurchasesResponse>> =
      cartRemoteDataSource.getRecurrentPurchases(imageSizes)

  override fun getRecurrentListAggregator(imageSizes: String?): Single<DataSourceResponse<GetRecurrentListAggregatorResponse>> =
      cartRemoteDataSource.getRecurrentListAggregator(imageSizes)

  /**
   * Reports the persisted cart flag without triggering any fetch.
   */
  override fun isCartDataDirty(): Boolean = cartCacheIsDirtyPreference.get().normalize()

  override fun getRecurrentPurchaseBanner(
    adUnitId: String,
    appVersion: String,
    userLabels: List<String>?,
    additionalTargetingParams: Map<String, String>?
  ): Single<DataSourceResponse<DfpBanner>> = cartRemoteDataSource
      .getRecurrentPurchaseBanner(adUnitId, appVersion, userLabels, additionalTargetingParams)

  override fun applyGeniusCampaignToCart(geniusCampaignId: String, geniusVoucher: String?): Completable = cartRemoteDataSource.applyGeniusCampaignToCart(geniusCampaignId, geniusVoucher)

  override fun geniusInvite(uuid: String): Completable = cartRemoteDataSource.geniusInvite(uuid)


  companion object {

    // The cart key is public, while the count key below stays private to this class.
    const val KEY_PREF_CART_CACHE_IS_DIRTY = "cart_cache_is_dirty"
    private const val KEY_PREF_CART_COUNT_CACHE_IS_DIRTY = "cart_count_cache_is_dirty"

    // Volatile so a thread reading instance outside the lock sees a fully assigned reference.
    @Volatile
    private var instance: CartRepository? = null

    @JvmStatic
    fun getInstance(
      cartRemoteDataSource: CartDataSource,
      cartLocalDataSource: CartDataSource
    ): CartRepository {
      // Double-checked locking: after the first call, the data sources passed in are ignored and
      // the existing instance is returned.
      return instance ?: synchronized(this) {
        instance ?: CartRepository(cartRemoteDataSource, cartLocalDataSource)
            .also { instance = it }
      }
    }

    @JvmStatic
    fun destroyInstance() {
      // The next getInstance builds a new repository from the sources it is given, but both dirty
      // flags keep their persisted values.
      instance = null
    }
  }
}
