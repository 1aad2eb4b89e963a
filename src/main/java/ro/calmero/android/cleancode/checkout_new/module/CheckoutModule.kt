/*
 * Registers the checkout dependency graph with Koin. The caller supplies error handlers, arguments
 * and the order API as injection parameters to the view models and to some tasks. Remote and local
 * data sources feed one shared repository, and every use-case task is built on that repository.
 * Callers must pass parameters in the order each destructured lambda declares them.
 */
package ro.calmero.android.cleancode.checkout_new.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode.checkout_new.data.source.CheckoutDataSource
import ro.calmero.android.cleancode.checkout_new.data.source.CheckoutLocalDataSource
import ro.calmero.android.cleancode.checkout_new.data.source.CheckoutRemoteDataSource
import ro.calmero.android.cleancode.checkout_new.data.source.CheckoutRepository
import ro.calmero.android.cleancode.checkout_new.domain.usecase.GetCartDefaultsTask
import ro.calmero.android.cleancode.checkout_new.domain.usecase.GetCartInfoTask
import ro.calmero.android.cleancode.checkout_new.domain.usecase.GetCartTaskRx
import ro.calmero.android.cleancode.checkout_new.domain.usecase.GetEmagClickIdTask
import ro.calmero.android.cleancode.checkout_new.domain.usecase.GetIsGreenEasyboxDismissedTask
import ro.calmero.android.cleancode.checkout_new.domain.usecase.ProcessCartTask
import ro.calmero.android.cleancode.checkout_new.domain.usecase.SendProfitShareUrlTask
import ro.calmero.android.cleancode.checkout_new.domain.usecase.SetEmagClickIdTask
import ro.calmero.android.cleancode.checkout_new.domain.usecase.SetGreenEasyboxToDismissTask
import ro.calmero.android.cleancode.checkout_new.domain.usecase.UpdateCartTask
import ro.calmero.android.cleancode.checkout_new.domain.usecase.ValidateCartTask
import ro.calmero.android.cleancode.checkout_new.presentation.CheckoutArgs
import ro.calmero.android.cleancode.checkout_new.presentation.billing.CheckoutBillingVM
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.CheckoutDeliverySelectionVM
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.CheckoutDeliverySummaryVM
import ro.calmero.android.cleancode.checkout_new.presentation.payment.CheckoutPaymentVM
import ro.calmero.android.data_sdk.order.OrderGatewayApi

val checkoutModule: Module = module {
    // Destructured parameters are read by position from the parametersOf list given at the
    // injection site, so the handler, args and API must arrive in this order, or resolution fails.
    viewModel { (handler: ErrorHandler) -> CheckoutDeliverySelectionVM(handler) }
    viewModel { (handler: ErrorHandler, args: CheckoutArgs) -> CheckoutDeliverySummaryVM(handler, args) }
    viewModel { (handler: ErrorHandler, args: CheckoutArgs, api: OrderGatewayApi) -> CheckoutPaymentVM(handler, args, api) }
    // Takes no injection parameters, unlike the other view models, so it can be requested with no
    // parametersOf.
    viewModel { CheckoutBillingVM() }

    // Singles live for the whole Koin context, and each of these three also answers to
    // CheckoutDataSource as a secondary type.
    single { CheckoutRemoteDataSource(get()) } bind CheckoutDataSource::class
    single { CheckoutLocalDataSource(get()) } bind CheckoutDataSource::class
    // Because three definitions share the CheckoutDataSource binding, the repository names each
    // concrete source through the type pair. The second type picks the registration and the first
    // is the type it is returned as.
    single { CheckoutRepository(bind<CheckoutDataSource, CheckoutRemoteDataSource>(), bind<CheckoutDataSource, CheckoutLocalDataSource>()) } bind CheckoutDataSource::class

    // Factories make a new task on every request but all share the single repository. Only the
    // handler varies per call.
    factory { (handler: ErrorHandler) -> GetCartTaskRx(bind<CheckoutDataSource, CheckoutRepository>(), handler) }
    factory { (handler: ErrorHandler) -> GetCartDefaultsTask(bind<CheckoutDataSource, CheckoutRepository>(), handler) }
    factory { (handler: ErrorHandler) -> GetCartInfoTask(bind<CheckoutDataSource, CheckoutRepository>(), handler) }
    factory { (handler: ErrorHandler) -> UpdateCartTask(bind<CheckoutDataSource, CheckoutRepository>(), handler) }
    factory { (handler: ErrorHandler) -> ProcessCartTask(bind<CheckoutDataSource, CheckoutRepository>(), handler) }
    factory { (handler: ErrorHandler) -> ValidateCartTask(bind<CheckoutDataSource, CheckoutRepository>(), handler) }
    // The tasks from here on need no error handler, so they are requested without parameters.
    factory { GetEmagClickIdTask(bind<CheckoutDataSource, CheckoutRepository>()) }
    factory { SetEmagClickIdTask(bind<CheckoutDataSource, CheckoutRepository>()) }
    factory { GetIsGreenEasyboxDismissedTask(bind<CheckoutDataSource, CheckoutRepository>()) }
    factory { SetGreenEasyboxToDismissTask(bind<CheckoutDataSource, CheckoutRepository>()) }
    factory { SendProfitShareUrlTask(bind<CheckoutDataSource, CheckoutRepository>()) }
}
