/*
 * Koin wiring for the thank-you screen: the remote data source feeds the repository, and the
 * repository feeds the guest-password use case. The use case and the view model receive their
 * ErrorHandler, and the view model its args, as parameters at injection time.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode.checkout.thank_you_page.data.source.ThankYouPageDataSource
import ro.calmero.android.cleancode.checkout.thank_you_page.data.source.ThankYouPageRemoteDataSource
import ro.calmero.android.cleancode.checkout.thank_you_page.data.source.ThankYouPageRepository
import ro.calmero.android.cleancode.checkout.thank_you_page.domain.usecase.SetGuestPasswordTaskRX
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ThankYouPageArgs
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ThankYouPageVM

val thankYouScreenModule = module {
    
    single { ThankYouPageRemoteDataSource(apiService = get()) } bind ThankYouPageDataSource::class
    
    single {
        // bind<S, P>() resolves the registered ThankYouPageRemoteDataSource and passes it on as a
        // ThankYouPageDataSource.
        ThankYouPageRepository(remoteDs = bind<ThankYouPageDataSource, ThankYouPageRemoteDataSource>())
    } bind ThankYouPageDataSource::class
    
    // factory builds a new use case on each request, and callers must supply the ErrorHandler
    // through parametersOf.
    factory { (handler: ErrorHandler) ->
        SetGuestPasswordTaskRX(
            repo = bind<ThankYouPageDataSource, ThankYouPageRepository>(),
            errorHandler = handler
        )
    }
    
    // Parameters are destructured by position, so callers pass args first and the handler second.
    viewModel { (args: ThankYouPageArgs, handler: ErrorHandler) ->
        ThankYouPageVM(
            args = args,
            errorHandler = handler
        )
    }
}
