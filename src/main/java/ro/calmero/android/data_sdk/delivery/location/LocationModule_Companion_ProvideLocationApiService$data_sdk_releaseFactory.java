/*
 * Dagger factory for LocationApiService that needs no inputs. create() returns the one shared
 * factory instance, while each get() still asks the module for the service.
 */
package ro.calmero.android.data_sdk.delivery.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.data_sdk.delivery.location.remote.LocationApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationModule_Companion_ProvideLocationApiService$data_sdk_releaseFactory implements Factory<LocationApiService> {
  @Override
  public LocationApiService get() {
    return provideLocationApiService$data_sdk_release();
  }

  public static LocationModule_Companion_ProvideLocationApiService$data_sdk_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static LocationApiService provideLocationApiService$data_sdk_release() {
    return Preconditions.checkNotNullFromProvides(LocationModule.Companion.provideLocationApiService$data_sdk_release());
  }

  // The holder class loads on first access to INSTANCE, so the single factory is created lazily,
  // and the JVM makes that initialisation thread-safe.
  private static final class InstanceHolder {
    static final LocationModule_Companion_ProvideLocationApiService$data_sdk_releaseFactory INSTANCE = new LocationModule_Companion_ProvideLocationApiService$data_sdk_releaseFactory();
  }
}
