/*
 * Supplies the remote config adapter to dependency injection by delegating to the module
 * companion's provider method. A single shared factory instance is created lazily by the holder
 * class.
 */
package ro.calmero.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter;

public final class CoreAppModule_Companion_ProvideRemoteConfigAdapterFactory implements Factory<RemoteConfigAdapter> {
  @Override
  public RemoteConfigAdapter get() {
    return provideRemoteConfigAdapter();
  }

  public static CoreAppModule_Companion_ProvideRemoteConfigAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigAdapter provideRemoteConfigAdapter() {
    // Throws if the module method returns null, so injected consumers never receive a null
    // adapter.
    return Preconditions.checkNotNullFromProvides(CoreAppModule.Companion.provideRemoteConfigAdapter());
  }

  private static final class InstanceHolder {
    static final CoreAppModule_Companion_ProvideRemoteConfigAdapterFactory INSTANCE = new CoreAppModule_Companion_ProvideRemoteConfigAdapterFactory();
  }
}
