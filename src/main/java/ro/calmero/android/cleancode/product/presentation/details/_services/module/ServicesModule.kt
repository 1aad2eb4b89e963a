/*
 * Registers the Koin definitions for the services screens. The two tasks are factories, so each
 * resolution builds a new instance over the remote service data source. The terms and info screens
 * get view models. Definitions that need an ErrorHandler read it from the parameters the caller
 * passes at resolution time, so those parameters must come in the expected order and types.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode.product.presentation.details._services.domain.usecase.GetEasyCareInfoTask
import ro.calmero.android.cleancode.product.presentation.details._services.domain.usecase.SaveServicePersonalInfoTask
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ServiceArgs
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.personalinfo.ServicesInfoVM
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.terms.ServicesTermsVM

val servicesModule: Module = module {
    factory {
        // The caller must pass an ErrorHandler as the first parameter. Any other type fails with a
        // cast error when the task is resolved.
        val errorHandler = it.component1() as ErrorHandler

        SaveServicePersonalInfoTask(
            Injection.provideServiceRemoteDataSource(),
            errorHandler
        )
    }

    // Takes no parameters, so it can be resolved without an error handler.
    factory {
        GetEasyCareInfoTask(Injection.provideServiceRemoteDataSource())
    }

    viewModel {
        // The same rule as the save task: the first parameter must be an ErrorHandler or the cast
        // fails.
        val errorHandler = it.component1() as ErrorHandler

        ServicesTermsVM(errorHandler)
    }

    viewModel {
        // The first parameter must be a ServiceArgs, or resolution fails with a cast error; the
        // second is the ErrorHandler of the save call.
        val args = it.component1() as ServiceArgs

        ServicesInfoVM(args, it.component2())
    }
}
