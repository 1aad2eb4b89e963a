/*
 * Registers the new cart's dependencies with Koin: two API services, the local and remote cart
 * data sources, the repository that combines them with the older cart repository, and the cart
 * view model. Services and data sources are singletons, so every repository shares the same
 * instances. The repository is a factory, so each request builds a new one. The view model's
 * constructor arguments come from a single list passed by the caller at a fixed position for each
 * argument.
 */
package ro.calmero.android.cleancode.cart_new.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode.cart.data.source.CartDataSource
import ro.calmero.android.cleancode.cart.presentation.view.FragmentCartContainer
import ro.calmero.android.cleancode.cart_new.CartRegularVM
import ro.calmero.android.cleancode.cart_new.data.CartNewDataSource
import ro.calmero.android.cleancode.cart_new.data.CartNewRepository
import ro.calmero.android.cleancode.cart_new.data.source.CartLocalDataSource
import ro.calmero.android.cleancode.cart_new.data.source.CartMapiService
import ro.calmero.android.cleancode.cart_new.data.source.CartRemoteDataSource
import ro.calmero.android.cleancode.cart_new.data.source.CartSapiService
import ro.calmero.android.cleancode.network.NetworkInjectionHelper
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.user.domain.usecase.SSLWebViewSeenTask
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.order.OrderGatewayApi

val cartModule = module {

    single<CartMapiService> {
        // The MAPI service is given an explicit base URL from NetworkInjectionHelper, while the
        // SAPI service below is created without one.
        ApiServiceBuilder.getInstance().create(CartMapiService::class.java, NetworkInjectionHelper.getMapiUrl())
    }

    single<CartSapiService> {
        ApiServiceBuilder.getInstance().create(CartSapiService::class.java)
    }

    // Both data sources are bound to CartNewDataSource, so the repository fetches each one by its
    // concrete class rather than by the shared interface.
    single {
        CartLocalDataSource()
    } bind CartNewDataSource::class

    single {
        CartRemoteDataSource(
            cartMapiService = get<CartMapiService>(),
            cartSapiService = get<CartSapiService>()
        )
    } bind CartNewDataSource::class

    // Factory scope gives each injection point a new repository, but the data sources inside it
    // stay the shared singletons.
    factory {
        CartNewRepository(
            remoteDataSource = bind<CartNewDataSource, CartRemoteDataSource>(),
            localDataSource = bind<CartNewDataSource, CartLocalDataSource>(),
            oldCartDS = Injection.provideCartRepository() as CartDataSource
        )
    } bind CartNewDataSource::class

    viewModel { params ->
        // All view model arguments are passed as a single list in the first parameter
        val paramsList = params.get<List<Any?>>(0)
        // The caller must fill the list in exactly this order with at least seven entries, or
        // indexing or casting fails at runtime. Indices 0, 1 and 4 may be null, but a null at 3, 5
        // or 6 throws because those casts are non-nullable; for example, null at index 3 fails the
        // cast to Int.
        CartRegularVM(
            errorHandler = paramsList[0] as ErrorHandler?,
            addVoucherErrorHandler = paramsList[1] as ErrorHandler?,
            args = paramsList[2] as FragmentCartContainer.Args,
            screenWidth = paramsList[3] as Int,
            recTrackingListener = paramsList[4] as RecommendationTrackingListener?,
            orderGatewayApi = paramsList[5] as OrderGatewayApi,
            sslWebViewSeenTask = paramsList[6] as SSLWebViewSeenTask
        )
    }
}
