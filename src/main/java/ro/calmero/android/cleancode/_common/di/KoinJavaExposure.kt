/*
 * Exposes plain functions that fetch use cases, repositories and validators from the global Koin
 * container, so callers need no injection delegates. Each function resolves its type through
 * KoinComponent lookups. Koin must already be started with modules that declare these types, or
 * the lookup throws. Some lookups pass explicit null parameters to satisfy definitions that take
 * injected arguments.
 */
package ro.calmero.android.cleancode._common.di

import org.koin.core.KoinComponent
import org.koin.core.bind
import org.koin.core.get
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode.categories_new.domain.usecase.AddRecentlyViewedCategoryTask
import ro.calmero.android.cleancode.categories_new.domain.usecase.DeleteRecentlyViewedCategoriesTask
import ro.calmero.android.cleancode.categories_new.domain.usecase.GetListingCategoriesTask
import ro.calmero.android.cleancode.categories_new.domain.usecase.GetRedirectedDeeplinkTask
import ro.calmero.android.cleancode.checkout_new.domain.usecase.SetEmagClickIdTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetFavPickupPointTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetNearestPickupPointTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.SetFavPickupPointTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.SyncLocalFavPickupPointWithRemote
import ro.calmero.android.cleancode.delivery_v2.utils.ClearDeliveryDataTask
import ro.calmero.android.cleancode.notificationsettings.utils.NotificationPermissionValidator
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.usecase.ClearBuyBackEvaluationTask
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.domain.usecase.GetPickUpPointInfoTask
import ro.calmero.android.cleancode.search.data.source.SearchDataSource
import ro.calmero.android.cleancode.search.data.source.SearchRepository
import ro.calmero.android.cleancode.user_v2._address.data.source.UserAddressDataSource
import ro.calmero.android.cleancode.user_v2._address.data.source.local.UserAddressLocalDataSource
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.ClearEmagPayCacheTask
import ro.calmero.android.cleancode.vouchers.data.source.VouchersRepository
import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherSeriesTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.HasValidVouchersTask

/**
 * The object keeps no state of its own. Every call resolves afresh, and each definition's scope
 * decides whether the same instance comes back or a new one is built.
 */
object KoinJavaExposure : KoinComponent {
  /**
   * A bare get() resolves by the declared return type and passes no parameters.
   */
  fun getClearDeliveryDataTask(): ClearDeliveryDataTask {
    return get()
  }

  fun getSetFavPickupPointTask(): SetFavPickupPointTask {
    return get()
  }

  fun getFavPickupPointTask(): GetFavPickupPointTask {
    return get()
  }

  fun getPickupPointDetailsTask(): GetPickUpPointInfoTask {
    // Passes a single null as the injection parameter, so the definition receives a parameter
    // holder of size one.
    return get() { parametersOf(null) }
  }

  fun getNearestPickupPointTask(): GetNearestPickupPointTask {
    // Two nulls are passed, and their positions must match the order in which the definition reads
    // its parameters.
    return get { parametersOf(null, null) }
  }

  fun getSyncLocalFavPickupPointWithRemote(): SyncLocalFavPickupPointWithRemote {
    return get()
  }

  fun getSearchRepository(): SearchDataSource {
    // bind resolves the SearchRepository definition and returns it cast to SearchDataSource. The
    // result is therefore that concrete definition, not any other binding registered for the
    // interface.
    return bind<SearchDataSource, SearchRepository>()
  }

  fun getGetListingCategoriesTask(): GetListingCategoriesTask {
    // Same two-null parameter pattern as the nearest pickup point lookup; the position order must
    // match the definition.
    return get { parametersOf(null, null) }
  }

  fun getGetRedirectedDeeplinkTask(): GetRedirectedDeeplinkTask {
    return get()
  }

  fun getDeleteRecentlyViewedCategoriesTask(): DeleteRecentlyViewedCategoriesTask {
    return get()
  }

  fun getAddRecentlyViewedCategoriesTask(): AddRecentlyViewedCategoryTask {
    return get()
  }

  fun getHasValidVouchersTask(): HasValidVouchersTask {
    return get()
  }

  fun getVouchersRepository(): VouchersRepository {
    return get()
  }

  /**
   * The error handler is forwarded as the sole injection parameter. With the default, the
   * definition receives null.
   */
  fun applyVoucherSeriesTask(errorHandler: ErrorHandler? = null): ApplyVoucherSeriesTask {
    return get { parametersOf(errorHandler) }
  }

  fun getUserAddressLocalDs(): UserAddressDataSource {
    // Resolves the local data source definition and hands it back under the UserAddressDataSource
    // interface, bypassing any other binding of that interface.
    return bind<UserAddressDataSource, UserAddressLocalDataSource>()
  }

  fun getSetEmagClickIdTask(): SetEmagClickIdTask {
    return get()
  }

  fun getClearEmagPayCacheTask(): ClearEmagPayCacheTask {
    return get()
  }

  fun getNotificationPermissionValidator(): NotificationPermissionValidator {
    return get()
  }

  fun getClearBuyBackCacheTask(): ClearBuyBackEvaluationTask {
    return get()
  }
}
