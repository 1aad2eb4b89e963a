/*
 * Registers the saved-payment-card dependencies with Koin: one shared tokens repository, task
 * factories that build a new object on each request, and three view models. Most tasks and every
 * view model take their ErrorHandler from the parameters the caller passes when resolving them.
 * View models that also take args expect the args first and the handler second.
 */
package ro.calmero.android.cleancode.user._payment_tokens.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode.checkout.payment.data.source.UpdatePaymentCardNameTask
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensDataSource
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensRepository
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.DeleteUserCardTask
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.GetUserCardsTask
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.UpdateCardDetailsTask
import ro.calmero.android.cleancode.user._payment_tokens.presentation.card_edit.CardEditArgs
import ro.calmero.android.cleancode.user._payment_tokens.presentation.card_edit.CardEditVM
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.UserCardsListingVM
import ro.calmero.android.cleancode.user._payment_tokens.presentation.delete_confirmation.DeleteCardConfirmationArgs
import ro.calmero.android.cleancode.user._payment_tokens.presentation.delete_confirmation.DeleteCardConfirmationVM
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.ClearEmagPayCacheTask

val cardsModule = module {


    // Created once and shared. The bind lets this same instance also answer requests for
    // UserPaymentTokensDataSource, so tasks that resolve either type with get() share it.
    single { Injection.providePaymentTokensRepository() } bind
            UserPaymentTokensDataSource::class

    // The handler comes from the caller's parameters. The second dependency is looked up by the
    // explicit type ClearEmagPayCacheTask rather than inferred.
    factory { (handler: ErrorHandler) -> DeleteUserCardTask(get(), get<ClearEmagPayCacheTask>(), handler) }
    factory { (handler: ErrorHandler) -> UpdatePaymentCardNameTask(get(), handler) }
    factory { (handler: ErrorHandler) -> UpdateCardDetailsTask(get(), handler) }
    // This is the only task here without an ErrorHandler, so it is resolved without passing
    // parameters.
    factory { GetUserCardsTask(bind<UserPaymentTokensDataSource, UserPaymentTokensRepository>()) }

    viewModel { (handler: ErrorHandler) -> UserCardsListingVM(handler) }
    // Koin destructures parameters by position, so callers must pass the CardEditArgs before the
    // ErrorHandler.
    viewModel { (args: CardEditArgs, handler: ErrorHandler) -> CardEditVM(args, handler) }
    viewModel { (args: DeleteCardConfirmationArgs, handler: ErrorHandler) ->
        DeleteCardConfirmationVM(
                args,
                handler
        )
    }

}
