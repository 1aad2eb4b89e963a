/*
 * Declares the Koin dependency graph for login and multi-factor authentication. It holds one
 * shared remote data source, a repository that wraps it, short-lived use-case tasks built on that
 * repository, and view models for the MFA screens. Every task receives the repository typed as
 * UserLoginDataSource, so calls go from task to repository to remote source. Definitions that
 * destructure parameters need the caller to pass them with parametersOf, in the order they are
 * declared.
 */
package ro.calmero.android.cleancode.login.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode.login.data.source.UserLoginDataSource
import ro.calmero.android.cleancode.login.data.source.UserLoginRemoteDataSource
import ro.calmero.android.cleancode.login.data.source.UserLoginRepository
import ro.calmero.android.cleancode.login.domain.usecase.DeleteMFAPhoneTask
import ro.calmero.android.cleancode.login.domain.usecase.ExternalAuthTask
import ro.calmero.android.cleancode.login.domain.usecase.GetGeniusTrialAuthDetailsTask
import ro.calmero.android.cleancode.login.domain.usecase.GetMFAStatusTask
import ro.calmero.android.cleancode.login.domain.usecase.GetVerifiedPhoneStatusTask
import ro.calmero.android.cleancode.login.domain.usecase.SetMFAPhoneTask
import ro.calmero.android.cleancode.login.domain.usecase.SetVerifiedPhoneNumberTask
import ro.calmero.android.cleancode.login.domain.usecase.SubscribeGeniusTrialAuthTask
import ro.calmero.android.cleancode.login.domain.usecase.ValidateMFAPhoneTask
import ro.calmero.android.cleancode.login.domain.usecase.ValidatePhoneNumberTask
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA
import ro.calmero.android.cleancode.login.presentation.vm.MFAOptInVM
import ro.calmero.android.cleancode.login.presentation.vm.MFAPhoneValidationVM
import ro.calmero.android.cleancode.login.presentation.vm.MFAPushValidationVM
import ro.calmero.android.cleancode.login.presentation.vm.RegisterGeniusTrialVM
import ro.calmero.android.cleancode.user.data.source.UserDataSource

/**
 * The module must be loaded into the Koin container before any of these types are requested, and
 * whatever get() resolves for the remote source must also be defined there.
 */
val userLoginModule: Module = module {

    // Built once and shared by the container, and its one constructor argument is resolved by
    // type.
    single { UserLoginRemoteDataSource(get()) } bind UserLoginDataSource::class

    // bind<S, P>() resolves the P definition and exposes it as its secondary type S
    single { UserLoginRepository(bind<UserLoginDataSource, UserLoginRemoteDataSource>()) } bind UserLoginDataSource::class

    // A factory builds a new task on each injection, but every task reuses the one singleton
    // repository. This task takes no parameters.
    factory { ExternalAuthTask(bind<UserLoginDataSource, UserLoginRepository>()) }

    // tasks
    factory { (e: ErrorHandler) -> GetMFAStatusTask(bind<UserLoginDataSource, UserLoginRepository>(), e) }
    factory { (e: ErrorHandler) -> GetVerifiedPhoneStatusTask(bind<UserLoginDataSource, UserLoginRepository>(), e) }
    factory { (e: ErrorHandler) -> SetVerifiedPhoneNumberTask(bind<UserLoginDataSource, UserLoginRepository>(), e) }
    // Parameters are matched by position, so callers must pass parametersOf(userDataSource,
    // errorHandler) in exactly that order.
    factory { (u: UserDataSource, e: ErrorHandler) ->
        ValidatePhoneNumberTask(
            bind<UserLoginDataSource, UserLoginRepository>(),
            u,
            e
        )
    }
    // Like ExternalAuthTask, this task takes no ErrorHandler, so it is requested without
    // parameters.
    factory { DeleteMFAPhoneTask(bind<UserLoginDataSource, UserLoginRepository>()) }
    factory { (e: ErrorHandler) -> SetMFAPhoneTask(bind<UserLoginDataSource, UserLoginRepository>(), e) }
    factory { (e: ErrorHandler) -> ValidateMFAPhoneTask(bind<UserLoginDataSource, UserLoginRepository>(), e) }

    factory { (e: ErrorHandler) -> GetGeniusTrialAuthDetailsTask(bind<UserLoginDataSource, UserLoginRepository>(), e) }
    factory { SubscribeGeniusTrialAuthTask(bind<UserLoginDataSource, UserLoginRepository>()) }

    //viewmodels
    viewModel { (a: ActivityMFA.Args, e: ErrorHandler) -> MFAOptInVM(a, e) }
    // Each view model takes the screen Args first and the ErrorHandler second. A view model
    // already kept for the same owner is reused, and the parameters then passed are not applied to
    // it.
    viewModel { (a: ActivityMFA.Args, e: ErrorHandler) -> MFAPhoneValidationVM(a, e) }
    viewModel { (a: ActivityMFA.Args, e: ErrorHandler) -> MFAPushValidationVM(a, e) }
    viewModel { (a: ActivityMFA.Args, e: ErrorHandler) -> RegisterGeniusTrialVM(a, e) }

}
