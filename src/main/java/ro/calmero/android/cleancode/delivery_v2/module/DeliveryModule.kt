/*
 * Builds the Koin dependency graph for the delivery feature in three groups: location, pickup
 * points and delivery estimation. In each group, data sources and a repository are singles bound
 * to a shared data-source interface, and the repository is built from the group's concrete
 * sources. Use-case tasks are factories that receive the group's repository typed as that
 * interface, so every task instance works on the same repository object. Some tasks and both view
 * models take runtime values that callers supply through Koin parameters, in the declared order.
 * Definitions are created only when first requested, so a missing dependency shows up at lookup
 * time, not when the module loads.
 */
package ro.calmero.android.cleancode.delivery_v2.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryUiItem
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.DeliveryEstimationArgs
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.DeliveryEstimationVM
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.pickup.PickupVM
import ro.calmero.android.cleancode.delivery_v2._estimation.data.mapper.DeliveryEstimationIntervalMapper
import ro.calmero.android.cleancode.delivery_v2._estimation.data.source.EstimationDataSource
import ro.calmero.android.cleancode.delivery_v2._estimation.data.source.EstimationRemoteDataSource
import ro.calmero.android.cleancode.delivery_v2._estimation.data.source.EstimationRepository
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetDeliveryEstimationTask
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetFastDeliveryEstimationTask
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetNewDeliveryEstimationTask
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationDataSource
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationLocalDataSource
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationRemoteDataSource
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationRepository
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.ClearFavLocationTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetCoordinatesForLocationNameTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetDeviceLocationTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetFavLocalityTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetFavLocationTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetFavPostalCodeTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetFavRegionTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetLocalitiesByPostalCodeTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetLocalitiesByRegionTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetLocalityByIpTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetLocalityByNameTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetRegionsTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.SetFavLocalityTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.SetFavLocationTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.SetFavPostalCodeTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.SetFavRegionTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source.PickupPointDataSource
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source.PickupPointLocalDataSource
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source.PickupPointRemoteDataSource
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source.PickupPointRepository
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.ClearFavPickupPointTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetAvailablePickupPointsTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetFavPickupPointTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetNearestPickupPointTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetNearestPickupPointWithEstimatesTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetPickupPointsByCoordinatesTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetPickupPointsByLocalityTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetPickupPointsByPostalCode
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.SetFavPickupPointTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.SyncLocalFavPickupPointWithRemote
import ro.calmero.android.cleancode.delivery_v2.utils.ClearDeliveryDataTask
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.domain.usecase.GetPickUpPointInfoTask
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.dao.Dao

/**
 * Koin builds nothing when the module is loaded, only when something is requested. A single is
 * created once per container and then reused, while a factory builds a fresh object on every
 * request.
 */
val deliveryModule = module {
	// Takes both the location repository and the pickup-point repository, so clearing delivery
	// data reaches both groups. Because this is a factory, each request gets a new task that still
	// wraps the two shared repository singles.
	factory { ClearDeliveryDataTask(bind<LocationDataSource, LocationRepository>(), bind<PickupPointDataSource, PickupPointRepository>()) }

	//region Location
	single { LocationLocalDataSource(get<Dao>()) } bind LocationDataSource::class
	// Each bare get() is resolved by the type of the matching constructor parameter, so that
	// constructor's two dependencies must be resolvable when this single is first requested.
	single { LocationRemoteDataSource(get(), get()) } bind LocationDataSource::class

	// The repository is the third definition here bound to LocationDataSource, after the local and
	// remote sources. Because of that, every consumer in this file names the concrete class it
	// wants through bind<Interface, Concrete>(). That call resolves the concrete single and
	// returns it typed as the interface. Here it passes the local source first and the remote
	// source second, matching the repository's constructor order.
	single { LocationRepository(bind<LocationDataSource, LocationLocalDataSource>(), bind<LocationDataSource, LocationRemoteDataSource>()) } bind LocationDataSource::class

	// All favourite get, set and clear tasks below receive the same LocationRepository single, so
	// a value set through one task goes to the same object that the matching get task reads from.
	factory { ClearFavLocationTask(bind<LocationDataSource, LocationRepository>()) }

	factory { GetFavLocalityTask(bind<LocationDataSource, LocationRepository>()) }
	factory { GetFavPostalCodeTask(bind<LocationDataSource, LocationRepository>()) }
	factory { GetFavRegionTask(bind<LocationDataSource, LocationRepository>()) }
	factory { GetFavLocationTask(bind<LocationDataSource, LocationRepository>()) }

	factory { SetFavLocalityTask(bind<LocationDataSource, LocationRepository>()) }
	factory { SetFavPostalCodeTask(bind<LocationDataSource, LocationRepository>()) }
	factory { SetFavRegionTask(bind<LocationDataSource, LocationRepository>()) }
	factory { SetFavLocationTask(bind<LocationDataSource, LocationRepository>()) }

	factory { GetLocalityByNameTask(bind<LocationDataSource, LocationRepository>()) }
	factory { GetCoordinatesForLocationNameTask(bind<LocationDataSource, LocationRepository>()) }
	factory { GetDeviceLocationTask(bind<LocationDataSource, LocationRepository>()) }

	// These factories take their values from the lookup's parametersOf(checks, failures), matched
	// by position. A caller that passes them in another order, or omits one, fails when the task
	// is resolved, not when the module loads. A new task is built for each lookup, so different
	// callers can supply different checks.
	factory { (checks: ResponseChecks, failures: FailureChecks) -> GetLocalitiesByPostalCodeTask(bind<LocationDataSource, LocationRepository>(), checks, failures) }
	factory { (checks: ResponseChecks, failures: FailureChecks) -> GetLocalitiesByRegionTask(bind<LocationDataSource, LocationRepository>(), checks, failures) }
	factory { (checks: ResponseChecks, failures: FailureChecks) -> GetLocalityByIpTask(bind<LocationDataSource, LocationRepository>(), checks, failures) }
	factory { (checks: ResponseChecks, failures: FailureChecks) -> GetRegionsTask(bind<LocationDataSource, LocationRepository>(), checks, failures) }
	//endregion

	//region PickupPoint
	single { PickupPointLocalDataSource(get()) } bind PickupPointDataSource::class
	// Like the location sources, both pickup-point sources are bound to the same interface, so
	// consumers below name the concrete class rather than asking for PickupPointDataSource.
	single { PickupPointRemoteDataSource(get()) } bind PickupPointDataSource::class

	// The repository gets the local source, then the remote source, then a RemoteConfigAdapter
	// resolved by type. It is also bound to PickupPointDataSource, which makes it the third
	// definition under that interface.
	single { PickupPointRepository(bind<PickupPointDataSource, PickupPointLocalDataSource>(), bind<PickupPointDataSource, PickupPointRemoteDataSource>(), get<RemoteConfigAdapter>()) } bind PickupPointDataSource::class

	factory { ClearFavPickupPointTask(bind<PickupPointDataSource, PickupPointRepository>()) }
	factory { GetFavPickupPointTask(bind<PickupPointDataSource, PickupPointRepository>()) }
	factory { SetFavPickupPointTask(bind<PickupPointDataSource, PickupPointRepository>()) }
	// Receives the same repository single as the favourite tasks above, so it works on the local
	// and remote sources that repository was built with.
	factory { SyncLocalFavPickupPointWithRemote(bind<PickupPointDataSource, PickupPointRepository>()) }

	factory { (checks: ResponseChecks, failures: FailureChecks) -> GetAvailablePickupPointsTask(bind<PickupPointDataSource, PickupPointRepository>(), checks, failures) }
	factory { (checks: ResponseChecks, failures: FailureChecks) -> GetNearestPickupPointTask(bind<PickupPointDataSource, PickupPointRepository>(), checks, failures) }
	factory { (checks: ResponseChecks, failures: FailureChecks) -> GetNearestPickupPointWithEstimatesTask(bind<PickupPointDataSource, PickupPointRepository>(), checks, failures) }
	factory { (checks: ResponseChecks, failures: FailureChecks) -> GetPickupPointsByCoordinatesTask(bind<PickupPointDataSource, PickupPointRepository>(), checks, failures) }
	factory { (checks: ResponseChecks, failures: FailureChecks) -> GetPickupPointsByLocalityTask(bind<PickupPointDataSource, PickupPointRepository>(), checks, failures) }
	factory { (checks: ResponseChecks, failures: FailureChecks) -> GetPickupPointsByPostalCode(bind<PickupPointDataSource, PickupPointRepository>(), checks, failures) }

	// This task takes a single ErrorHandler parameter instead of the checks and failures pair used
	// by the other parameterised tasks. Callers must therefore resolve it with
	// parametersOf(errorHandler) alone.
	factory { (errorHandler: ErrorHandler) -> GetPickUpPointInfoTask(bind<PickupPointDataSource, PickupPointRepository>(), errorHandler) }
	//endregion

	//region Estimation
	single {
		// The mapper's only dependency is resolved by the constructor's parameter type. As a
		// single, one mapper instance is shared by every definition that asks for it.
		DeliveryEstimationIntervalMapper(get())
	}

	single { EstimationRemoteDataSource(get(), get()) } bind EstimationDataSource::class
	// Unlike the other two repositories, this one is built from the remote source only. Both
	// definitions are still bound to EstimationDataSource, so the tasks below name
	// EstimationRepository explicitly.
	single { EstimationRepository(bind<EstimationDataSource, EstimationRemoteDataSource>()) } bind EstimationDataSource::class

	factory { (checks: ResponseChecks, failures: FailureChecks) -> GetDeliveryEstimationTask(bind<EstimationDataSource, EstimationRepository>(), checks, failures) }
	factory { (checks: ResponseChecks, failures: FailureChecks) -> GetNewDeliveryEstimationTask(bind<EstimationDataSource, EstimationRepository>(), checks, failures) }
	// Needs no runtime parameters, so callers resolve it with a plain lookup, unlike the two
	// estimation tasks above.
	factory { GetFastDeliveryEstimationTask(bind<EstimationDataSource, EstimationRepository>()) }

	// Callers must pass all three parameters in order.
	viewModel { (args: DeliveryEstimationArgs, errorHandler: ErrorHandler, uiItem: DeliveryUiItem) -> DeliveryEstimationVM(args, errorHandler, uiItem) }
	// Takes args then errorHandler by position. Koin viewModel definitions go through the Android
	// ViewModel store, so while a view model for the same owner already exists, it is reused and
	// the factory is not called again. In that case, parameters passed on a later lookup are not
	// applied.
	viewModel { (args: DeliveryEstimationArgs, errorHandler: ErrorHandler) -> PickupVM(args, errorHandler) }
	//endregion
}
