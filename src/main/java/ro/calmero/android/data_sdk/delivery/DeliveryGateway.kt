/*
 * Exposes delivery location lookups and favorite-location storage through DeliveryGatewayApi by
 * forwarding every call, with the same request object, to one injected LocationRepository. Each
 * method is a one-line suspend pass-through with no mapping, caching, retry or error handling, so
 * Result values, nulls and thrown exceptions reach callers exactly as the repository produces
 * them. The class keeps no state besides the repository reference, and this code needs no call
 * order; any link between the set-favorite and get-favorite methods lives in the repository.
 */
package ro.calmero.android.data_sdk.delivery

import javax.inject.Inject
import javax.inject.Singleton
import ro.calmero.android.data_sdk.delivery.location.LocationRepository
import ro.calmero.android.data_sdk.delivery.location.domain.GetCoordinatesForLocationName
import ro.calmero.android.data_sdk.delivery.location.domain.GetDeliveryPointsLocalities
import ro.calmero.android.data_sdk.delivery.location.domain.GetDeliveryPointsRegions
import ro.calmero.android.data_sdk.delivery.location.domain.GetFavoriteLocalityRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetFavoritePostalCodeRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetFavoriteRegionRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetLocalityByIdRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetLocalityByNameAndSetToFavorite
import ro.calmero.android.data_sdk.delivery.location.domain.GetLocationNameByCoordinates
import ro.calmero.android.data_sdk.delivery.location.domain.GetPostalCodesRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetPostalCodesWithDeliveryPoints
import ro.calmero.android.data_sdk.delivery.location.domain.GetRegions
import ro.calmero.android.data_sdk.delivery.location.domain.Locality
import ro.calmero.android.data_sdk.delivery.location.domain.LocationRequest
import ro.calmero.android.data_sdk.delivery.location.domain.PostalCode
import ro.calmero.android.data_sdk.delivery.location.domain.Region
import ro.calmero.android.data_sdk.delivery.location.domain.SetFavoriteLocalityRequest
import ro.calmero.android.data_sdk.delivery.location.domain.SetFavoritePostalCodeRequest
import ro.calmero.android.data_sdk.delivery.location.domain.SetFavoriteRegionRequest
import ro.calmero.android.data_sdk.delivery.location.remote.data.LocationCoordinatesRemoteEntity
import ro.calmero.android.data_sdk.delivery.location.remote.data.LocationNameRemoteEntity

/**
 * The concrete implementation for [DeliveryGatewayApi], delegating to [LocationRepository].
 */
@Singleton
internal class DeliveryGateway @Inject constructor(
    private val locationRepository: LocationRepository
) : DeliveryGatewayApi {

    /**
     * Runs on the caller's coroutine; nothing here switches dispatcher, so any move off the
     * calling thread must happen inside the repository.
     */
    override suspend fun getRegions(
        request: GetRegions
    ): Result<List<Region>> = locationRepository.getRegions(request)

    override suspend fun getLocalities(
        request: LocationRequest
    ): Result<List<Locality>> = locationRepository.getLocalities(request)

    override suspend fun getPostalCodes(
        request: GetPostalCodesRequest
    ): Result<List<PostalCode>> = locationRepository.getPostalCodes(request)

    /**
     * Result<Locality?> lets a successful call carry no locality; the gateway passes that null
     * through rather than turning it into a failure.
     */
    override suspend fun getLocalityByIpAndSetToFavorite(
        request: GetLocalityByIdRequest
    ): Result<Locality?> = locationRepository.getLocalityByIpAndSetToFavorite(request)

    override suspend fun getLocalityByNameAndSetToFavorite(
        request: GetLocalityByNameAndSetToFavorite
    ): Result<Locality?> =
        locationRepository.getLocalityByNameAndSetToFavorite(request)

    /**
     * The delivery-point lookups call repository methods separate from the plain region, locality
     * and postal code ones, so whatever narrows results to delivery points is done there, not in
     * this class.
     */
    override suspend fun getDeliveryPointsLocalities(
        request: GetDeliveryPointsLocalities
    ): Result<List<Locality>> =
        locationRepository.getDeliveryPointsLocalities(request)

    override suspend fun getPostalCodesWithDeliveryPoints(
        request: GetPostalCodesWithDeliveryPoints
    ): Result<List<PostalCode>> =
        locationRepository.getPostalCodesWithDeliveryPoints(request)

    override suspend fun getDeliveryPointsRegions(
        request: GetDeliveryPointsRegions
    ): Result<List<Region>> =
        locationRepository.getDeliveryPointsRegions(request)

    /**
     * Each favorite getter returns a nullable value inside Result, so callers must handle both a
     * failure and a successful empty answer.
     */
    override suspend fun getFavoriteLocality(
        request: GetFavoriteLocalityRequest
    ): Result<Locality?> = locationRepository.getFavoriteLocality(request)

    override suspend fun getFavoriteRegion(
        request: GetFavoriteRegionRequest
    ): Result<Region?> = locationRepository.getFavoriteRegion(request)

    override suspend fun getFavoritePostalCode(
        request: GetFavoritePostalCodeRequest
    ): Result<PostalCode?> = locationRepository.getFavoritePostalCode(request)

    /**
     * The block body makes each setter return Unit and drop any value the repository call yields;
     * exceptions from the repository still propagate to the caller.
     */
    override suspend fun setFavoriteLocality(request: SetFavoriteLocalityRequest) {
        locationRepository.setFavoriteLocality(request)
    }

    override suspend fun setFavoriteRegion(request: SetFavoriteRegionRequest) {
        locationRepository.setFavoriteRegion(request)
    }

    override suspend fun setFavoritePostalCode(request: SetFavoritePostalCodeRequest) {
        locationRepository.setFavoritePostalCode(request)
    }

    /**
     * The remote entity types come back as the repository gives them, so callers of
     * DeliveryGatewayApi work with that remote data shape directly.
     */
    override suspend fun getLocationNameByCoordinates(
        request: GetLocationNameByCoordinates
    ): Result<LocationNameRemoteEntity?> = locationRepository.getLocationNameByCoordinates(request)

    override suspend fun getCoordinatesForLocationName(
        request: GetCoordinatesForLocationName
    ): Result<LocationCoordinatesRemoteEntity?> =
        locationRepository.getCoordinatesForLocationName(request)
}
