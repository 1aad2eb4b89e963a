/*
 * Koin definitions for the vouchers feature. One shared remote data source is wrapped by one
 * shared repository. Each use case is built fresh on every request with that repository. Error
 * handlers and module availability come from the caller's injection parameters rather than from
 * the graph.
 */
package ro.calmero.android.cleancode.vouchers.module

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.vouchers.data.source.VouchersApiService
import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource
import ro.calmero.android.cleancode.vouchers.data.source.VouchersRemoteDataSource
import ro.calmero.android.cleancode.vouchers.data.source.VouchersRepository
import ro.calmero.android.cleancode.vouchers.domain.usecase.AddVoucherTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherSeriesTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.GetVoucherCampaignProgressTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.GetVoucherCampaignTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.HasValidVouchersTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.RemoveVoucherTask
import ro.calmero.android.core.network.ApiServiceBuilder

val vouchersModule: Module = module {
    // Built from the graph's ApiService and a VouchersApiService that the ApiServiceBuilder
    // singleton creates.
    single {
        VouchersRemoteDataSource(
            get<ApiService>(),
            ApiServiceBuilder.getInstance().create(VouchersApiService::class.java)
        )
    } bind VouchersDataSource::class
    single {
        // bind resolves the VouchersRemoteDataSource definition and hands it over typed as
        // VouchersDataSource, so the repository sits on top of the remote source.
        VouchersRepository(bind<VouchersDataSource, VouchersRemoteDataSource>())
    } bind VouchersDataSource::class
    // The caller supplies the ErrorHandler as an injection parameter, and it may be null here.
    // Every task below likewise receives the repository, not the remote source.
    factory<AddVoucherTask> { (errorHandler: ErrorHandler?) ->
        AddVoucherTask(repo = bind<VouchersDataSource, VouchersRepository>(), errorHandler = errorHandler)
    }
    // Unlike AddVoucherTask, this parameter is declared non-null.
    factory<ApplyVoucherTask> { (errorHandler: ErrorHandler) ->
        ApplyVoucherTask(repo = bind<VouchersDataSource, VouchersRepository>(), errorHandler = errorHandler)
    }
    factory<ApplyVoucherSeriesTask> { (errorHandler: ErrorHandler) ->
        ApplyVoucherSeriesTask(repo = bind<VouchersDataSource, VouchersRepository>(), errorHandler = errorHandler)
    }
    factory<RemoveVoucherTask> { (errorHandler: ErrorHandler) ->
        RemoveVoucherTask(repo = bind<VouchersDataSource, VouchersRepository>(), errorHandler = errorHandler)
    }
    // Takes no injection parameters, since the task uses no error handler.
    factory<HasValidVouchersTask> {
        HasValidVouchersTask(repo = bind<VouchersDataSource, VouchersRepository>())
    }
    // ModuleAvailability is passed by the caller rather than resolved from the graph, so each
    // caller decides which availability check gates the request.
    factory<GetVoucherCampaignTask> { (availabilityModule: ModuleAvailability) ->
        GetVoucherCampaignTask(repo = bind<VouchersDataSource, VouchersRepository>(), availabilityModule = availabilityModule)
    }
    // As with AddVoucherTask, the ErrorHandler parameter may be null.
    factory<GetVoucherCampaignProgressTask> { (errorHandler: ErrorHandler?) ->
        GetVoucherCampaignProgressTask(repo = bind<VouchersDataSource, VouchersRepository>(), errorHandler = errorHandler)
    }
}
