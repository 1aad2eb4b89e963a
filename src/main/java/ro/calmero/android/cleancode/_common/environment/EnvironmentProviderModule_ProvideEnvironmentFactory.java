/*
 * Dagger-style factory that supplies the EnvironmentProvider from the singleton
 * EnvironmentProviderModule. Both get() and the static provideEnvironment pass the module's result
 * through checkNotNullFromProvides, so a null result fails at once.
 */
package ro.calmero.android.cleancode._common.environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.core.environment.EnvironmentProvider;

public final class EnvironmentProviderModule_ProvideEnvironmentFactory implements Factory<EnvironmentProvider> {
  @Override
  public EnvironmentProvider get() {
    return provideEnvironment();
  }

  public static EnvironmentProviderModule_ProvideEnvironmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnvironmentProvider provideEnvironment() {
    return Preconditions.checkNotNullFromProvides(EnvironmentProviderModule.INSTANCE.provideEnvironment());
  }

  /**
   * Holder idiom: the shared factory is built lazily on the first create() call.
   */
  private static final class InstanceHolder {
    static final EnvironmentProviderModule_ProvideEnvironmentFactory INSTANCE = new EnvironmentProviderModule_ProvideEnvironmentFactory();
  }
}
