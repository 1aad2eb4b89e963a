/*
 * Wires the orders feature into Koin: a single API service, single local and remote sources, a
 * repository made fresh on each request over those shared sources, and the view model.
 */
package ro.calmero.android.cleancode.orders.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ro.calmero.android.cleancode.orders.ActivityOrders
import ro.calmero.android.cleancode.orders.OrdersVM
import ro.calmero.android.cleancode.orders.data.source.OrdersDataSource
import ro.calmero.android.cleancode.orders.data.source.OrdersRepository
import ro.calmero.android.cleancode.orders.data.source.local.OrdersLocalDataSource
import ro.calmero.android.cleancode.orders.data.source.remote.OrdersApiService
import ro.calmero.android.cleancode.orders.data.source.remote.OrdersRemoteDataSource
import ro.calmero.android.core.network.ApiServiceBuilder

val ordersModule = module {
    single {
        ApiServiceBuilder
            .getInstance()
            .create(OrdersApiService::class.java)
    }
    single {
        OrdersLocalDataSource(get())
    } bind OrdersDataSource::class
    single {
        OrdersRemoteDataSource(get())
    } bind OrdersDataSource::class
    // Each source is fetched by its concrete class, since three definitions bind OrdersDataSource
    // and a plain lookup of the interface would not say which.
    factory {
        OrdersRepository(
            remoteDataSource = bind<OrdersDataSource, OrdersRemoteDataSource>(),
            localDataSource = bind<OrdersDataSource, OrdersLocalDataSource>()
        )
    } bind OrdersDataSource::class
    // Callers must pass ActivityOrders.Args as the first injection parameter.
    viewModel { (args: ActivityOrders.Args) ->
        OrdersVM(args)
    }
}
