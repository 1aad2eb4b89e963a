/*
 * Exposes the GeniusModule companion's API-service provider method as a Dagger factory with no
 * inputs. get() and the static provide method both delegate to that companion method and reject a
 * null result. Because the factory has no state, create() always hands out one shared instance
 * held in a nested class.
 */
package ro.calmero.android.data_sdk.emagservice.genius;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.data_sdk.emagservice.genius.remote.GeniusApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeniusModule_Companion_ProvideGeniusApiService$data_sdk_releaseFactory implements Factory<GeniusApiService> {
  @Override
  public GeniusApiService get() {
    return provideGeniusApiService$data_sdk_release();
  }

  public static GeniusModule_Companion_ProvideGeniusApiService$data_sdk_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeniusApiService provideGeniusApiService$data_sdk_release() {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(GeniusModule.Companion.provideGeniusApiService$data_sdk_release());
  }

  // A holder class builds INSTANCE only when create() first reads it, and JVM class initialisation
  // makes that single construction happen once even with concurrent callers.
  private static final class InstanceHolder {
    static final GeniusModule_Companion_ProvideGeniusApiService$data_sdk_releaseFactory INSTANCE = new GeniusModule_Companion_ProvideGeniusApiService$data_sdk_releaseFactory();
  }
}
