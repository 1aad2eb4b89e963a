package ro.calmero.android.cleancode.payment.module

import org.koin.dsl.bind
import org.koin.dsl.module

import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.payment.source.PaymentDataSource
import ro.calmero.android.cleancode.payment.source.PaymentRepository
import ro.calmero.android.cleancode.payment.source.remote.PaymentRemoteDataSource
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.usecase.GetECreditInstallmentsTask

/**
 * Both singles are bound to PaymentDataSource, so resolving that type alone is ambiguous;
 * consumers name the concrete class through bind.
 */
val paymentModule = module {

    // * remote data source for payment
    single { PaymentRemoteDataSource(get<ApiService>()) } bind PaymentDataSource::class


    // * payment data source repository
    single {
        // The repository wraps the remote source, which is resolved as a PaymentDataSource rather
        // than by its concrete type.
        PaymentRepository(
            // * bind: resolve the remote data source through its PaymentDataSource binding
            bind(PaymentRemoteDataSource::class, PaymentDataSource::class, null)
        )
    } bind PaymentDataSource::class


    // * instantiation block for GetECreditInstallments task, the task's constructor dep
    factory { (responseChecks: ResponseChecks, failureChecks: FailureChecks) ->

        // * construct with payment data source
        GetECreditInstallmentsTask(
            // * bind will resolve the repository defined above as a PaymentDataSource
            bind(PaymentRepository::class, PaymentDataSource::class, null),

            // data layer assets for the task's arguments that the implementation will be fed with
            responseChecks = responseChecks,
            failureChecks = failureChecks
        )
    }
}
