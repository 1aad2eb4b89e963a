/*
 * Registers the showroom reservation flow with Koin: a remote data source built on ApiService, a
 * repository wrapping it, a reservation task on top of the repository, and the screen's view
 * model. The remote source and the repository are singletons, both registered under the data
 * source interface. The task and the view model take values passed by the caller when they are
 * resolved, and the task is created anew for each request.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.source.ShowroomReservationDataSource
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.source.ShowroomReservationRemoteDataSource
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.source.ShowroomReservationRepository
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.domain.usecase.ProductReservationInShowroomTask
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ReserveInShowroomVM
import ro.calmero.android.data_sdk.order.OrderGatewayApi

val showroomReservationModule = module {
    // A single instance is built from the ApiService resolved from the container.
    single { ShowroomReservationRemoteDataSource(get<ApiService>()) } bind ShowroomReservationDataSource::class
    // Both definitions are bound to the same interface, so each consumer picks its concrete source explicitly
    single {
        // The repository receives the same singleton remote source, resolved by its concrete type
        // and cast to the interface.
        ShowroomReservationRepository(bind<ShowroomReservationDataSource, ShowroomReservationRemoteDataSource>())
    } bind ShowroomReservationDataSource::class

    // The caller supplies the ErrorHandler as a parameter, while the data source is the singleton
    // repository.
    factory { (errorHandler: ErrorHandler) ->
        ProductReservationInShowroomTask(
            bind<ShowroomReservationDataSource, ShowroomReservationRepository>(),
            errorHandler
        )
    }

    // All three arguments must be passed in this order when the view model is resolved.
    viewModel { (argsReserveInShowroom: ArgsReserveInShowroom, errorHandler: ErrorHandler, orderGatewayApi: OrderGatewayApi) ->
        ReserveInShowroomVM(argsReserveInShowroom, errorHandler, orderGatewayApi)
    }
}
