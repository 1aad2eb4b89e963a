/*
 * Koin module that wires the user and address features: Room DAOs, cache validators, local and
 * remote data sources, repositories, use-case tasks and view models. DAOs and the ApiService feed
 * the local and remote data sources, each repository combines one local and one remote source,
 * tasks receive a repository, and view models receive runtime values passed through parametersOf.
 * Several classes are registered under the same interface (UserAddressDataSource or
 * UserDataSource), so each is looked up here by its concrete class through bind<Interface,
 * Concrete>(), which resolves the concrete definition and returns it typed as the interface.
 */
package ro.calmero.android.cleancode.user_v2.module

import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ro.calmero.android.cleancode._common.cache.CacheDurationValidator
import ro.calmero.android.cleancode._common.cache.CacheValidator
import ro.calmero.android.cleancode._common.cache.FirebaseDurationValidator
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode.adresses_companies._legacy.AddressArgs
import ro.calmero.android.cleancode.adresses_companies._legacy.billing.SelectBillingAddressVM
import ro.calmero.android.cleancode.adresses_companies._legacy.selection.AddressLocationFlow
import ro.calmero.android.cleancode.adresses_companies._legacy.selection.SelectAddressLocationVM
import ro.calmero.android.cleancode.adresses_companies.addresses.details.AddressDetailsVM
import ro.calmero.android.cleancode.adresses_companies.addresses.listing.AddressListingVM
import ro.calmero.android.cleancode.checkout_new.data.model.BillingType
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.InstallmentModalArgs
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.ProductInstallmentModalVM
import ro.calmero.android.cleancode.user._consent.cookies.CookiesConsentManager
import ro.calmero.android.cleancode.user._consent.cookies.details.CookiesConsentDetailsVM
import ro.calmero.android.cleancode.user._consent.cookies.details.CookiesDetailsArgs
import ro.calmero.android.cleancode.user._consent.cookies.groups.CookiesConsentArgs
import ro.calmero.android.cleancode.user._consent.cookies.groups.CookiesConsentVM
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.source.UserAddressDataSource
import ro.calmero.android.cleancode.user_v2._address.data.source.UserAddressRepository
import ro.calmero.android.cleancode.user_v2._address.data.source.local.FormFieldDao
import ro.calmero.android.cleancode.user_v2._address.data.source.local.UserAddressDao
import ro.calmero.android.cleancode.user_v2._address.data.source.local.UserAddressLocalDataSource
import ro.calmero.android.cleancode.user_v2._address.data.source.remote.UserAddressRemoteDataSource
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.AddUserAddressTask
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.ClearEmagPayCacheTask
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.DeleteUserAddressTask
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.GetAllUserAddressesTask
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.GetEmagPayInformationTask
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.UpdateUserAddressTask
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.ValidateUserAddressTask
import ro.calmero.android.cleancode.user_v2.data.source.UserDataSource
import ro.calmero.android.cleancode.user_v2.data.source.UserRepository
import ro.calmero.android.cleancode.user_v2.data.source.local.EmagPayDao
import ro.calmero.android.cleancode.user_v2.data.source.local.UserLocalDataSource
import ro.calmero.android.cleancode.user_v2.data.source.remote.UserRemoteDataSource
import ro.calmero.android.cleancode.user_v2.room.UserRoom

val userModule = module {

    // Factory, so every lookup gets a fresh task instance.
    factory { provideGetUserTaskRX() }

    // Unqualified CacheValidator: the two String parameters are positional, the first becoming
    // ttlKey and the second key, as in parametersOf("emag_pay_cache", "cache_duration_emag_pay")
    // below.
    factory { (ttlKey: String, key: String) ->
        FirebaseDurationValidator(
            ttlKey,
            key
        )
    } bind CacheValidator::class

    // Qualified variant whose second parameter is an Int number of hours;
    // parametersOf("form_fields_cache", 12) yields a validator with validityHours = 12, and it is
    // reachable only by passing named("defaultCacheValidator").
    factory(named("defaultCacheValidator")) { (ttlKey: String, validityHours: Int) ->
        CacheDurationValidator(
            ttlKey,
            validityHours
        )
    } bind CacheValidator::class

    // Each DAO is a single, so getDatabase runs once per DAO for the container's lifetime and
    // later lookups reuse that DAO.
    single { UserRoom.getDatabase(androidContext()).emagPayDao() } bind EmagPayDao::class
    single { UserRoom.getDatabase(androidContext()).addressDao() } bind UserAddressDao::class
    single { UserRoom.getDatabase(androidContext()).formFieldsDao() } bind FormFieldDao::class

    // Because this is a single, its three validators are built once, when the data source is first
    // resolved, with the fixed keys given here; changing a key affects every user of this data
    // source.
    single {
        UserAddressLocalDataSource(
            dao = get<UserAddressDao>(),
            emagPayDao = get<EmagPayDao>(),
            formFieldDao = get<FormFieldDao>(),
            cacheValidator = get<CacheValidator> { parametersOf("user_addresses_cache", "cache_duration_saved_addresses") },
            emagPayCacheValidator = get<CacheValidator> { parametersOf("emag_pay_cache", "cache_duration_emag_pay") },
            formFieldsCacheValidator = get<CacheValidator>(qualifier = named("defaultCacheValidator")) { parametersOf("form_fields_cache", 12) }
        )
    } bind UserAddressDataSource::class

    // Registered under the same interface as the local source; ApiService must be registered in
    // the container or resolving this fails.
    single { UserAddressRemoteDataSource.getInstance(get<ApiService>()) } bind UserAddressDataSource::class
    // Each address task is a factory taking the caller's ErrorHandler as its only runtime
    // parameter, while the repository comes from the container.
    factory { (errorHandler: ErrorHandler) ->
        AddUserAddressTask(
            bind<UserAddressDataSource, UserAddressRepository>(),
            errorHandler
        )
    }
    factory { (errorHandler: ErrorHandler) ->
        GetAllUserAddressesTask(
            bind<UserAddressDataSource, UserAddressRepository>(),
            errorHandler
        )
    }
    factory { (errorHandler: ErrorHandler) ->
        UpdateUserAddressTask(
            bind<UserAddressDataSource, UserAddressRepository>(),
            errorHandler
        )
    }
    factory { (errorHandler: ErrorHandler) ->
        ValidateUserAddressTask(
            bind<UserAddressDataSource, UserAddressRepository>(),
            errorHandler
        )
    }
    // These three tasks take no runtime parameter, so they are resolved with a plain get.
    factory { DeleteUserAddressTask(bind<UserAddressDataSource, UserAddressRepository>()) }
    factory { GetEmagPayInformationTask(bind<UserAddressDataSource, UserAddressRepository>()) }
    factory { ClearEmagPayCacheTask(bind<UserAddressDataSource, UserAddressRepository>()) }
    // New repository on each lookup, but it wraps the local and remote singletons above, so cached
    // address state is shared by all repositories and tasks.
    factory {
        UserAddressRepository(
            localDs = bind<UserAddressDataSource, UserAddressLocalDataSource>(),
            remoteDs = bind<UserAddressDataSource, UserAddressRemoteDataSource>()
        )
    } bind UserAddressDataSource::class


    //  User
    single { UserRemoteDataSource.getInstance() } bind UserDataSource::class
    // Requires a SharedPreferences definition in the container.
    single { UserLocalDataSource.getInstance(get<SharedPreferences>()) } bind UserDataSource::class
    // Arguments are positional: remote source first, local source second.
    factory {
        UserRepository(
            bind<UserDataSource, UserRemoteDataSource>(),
            bind<UserDataSource, UserLocalDataSource>()
        )
    } bind UserDataSource::class


    // Parameters are positional: the Boolean arrives as isCompany and the BillingType as
    // billingType. Callers must pass them in exactly this order.
    viewModel { (isClarified: Boolean, addressType: BillingType) ->
        SelectBillingAddressVM(
            isCompany = isClarified,
            billingType = addressType
        )
    }
    // Built with no parameters.
    viewModel { AddressListingVM() }
    // Parameter order is args then ErrorHandler, the reverse of the two view models below, which
    // take the ErrorHandler first.
    viewModel { (args: AddressArgs, _errorHandler: ErrorHandler) ->
        AddressDetailsVM(
            args = args,
            errorHandler = _errorHandler
        )
    }
    // Three positional parameters; address is nullable, so callers may pass null while still
    // supplying the ErrorHandler first and the flow last.
    viewModel { (_errorHandler: ErrorHandler, address: Address?, locationFlow: AddressLocationFlow) ->
        SelectAddressLocationVM(
            errorHandler = _errorHandler,
            address = address,
            flow = locationFlow
        )
    }

    // Callers pass the ErrorHandler first and the InstallmentModalArgs second.
    viewModel { (_errorHandler: ErrorHandler, _args: InstallmentModalArgs) ->
        ProductInstallmentModalVM(
            errorHandler = _errorHandler,
            args = _args
        )
    }

    // The CookiesConsentManager is supplied by the caller as a parameter, not resolved from the
    // container.
    viewModel { (args: CookiesConsentArgs, manager: CookiesConsentManager) ->
        CookiesConsentVM(
            args = args,
            cookiesConsentManager = manager
        )
    }

    // Single positional parameter carrying the details arguments.
    viewModel { (params: CookiesDetailsArgs) ->
        CookiesConsentDetailsVM(args = params)
    }
}
