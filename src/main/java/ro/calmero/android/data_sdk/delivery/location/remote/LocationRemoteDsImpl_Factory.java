/*
 * Builds location remote data-source objects for the Dagger graph: get() pulls a
 * LocationApiService and a Geocoder from the two stored providers and hands them to newInstance,
 * which calls the constructor. The constructor is private, so create() is the only way to obtain
 * the factory. newInstance lets a caller that already holds both dependencies skip the providers.
 */
package ro.calmero.android.data_sdk.delivery.location.remote;

import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationRemoteDsImpl_Factory implements Factory<LocationRemoteDsImpl> {
  private final Provider<LocationApiService> locationApiServiceProvider;

  private final Provider<Geocoder> geocoderProvider;

  private LocationRemoteDsImpl_Factory(Provider<LocationApiService> locationApiServiceProvider,
      Provider<Geocoder> geocoderProvider) {
    this.locationApiServiceProvider = locationApiServiceProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public LocationRemoteDsImpl get() {
    // Each call queries both providers again, API service first and then Geocoder, and returns a
    // new object; whether the two dependencies are shared between calls depends on how those
    // providers are scoped.
    return newInstance(locationApiServiceProvider.get(), geocoderProvider.get());
  }

  public static LocationRemoteDsImpl_Factory create(
      Provider<LocationApiService> locationApiServiceProvider,
      Provider<Geocoder> geocoderProvider) {
    return new LocationRemoteDsImpl_Factory(locationApiServiceProvider, geocoderProvider);
  }

  public static LocationRemoteDsImpl newInstance(LocationApiService locationApiService,
      Geocoder geocoder) {
    return new LocationRemoteDsImpl(locationApiService, geocoder);
  }
}
