/*
 * Supplies gateway objects to the Dagger graph by reading a GeniusRepository from its stored
 * provider on every get() and passing it to newInstance, which calls the constructor. Callers
 * obtain the factory through create(), because the constructor is private.
 */
package ro.calmero.android.data_sdk.emagservice;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.emagservice.genius.GeniusRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmagServiceGateway_Factory implements Factory<EmagServiceGateway> {
  private final Provider<GeniusRepository> geniusRepositoryProvider;

  private EmagServiceGateway_Factory(Provider<GeniusRepository> geniusRepositoryProvider) {
    this.geniusRepositoryProvider = geniusRepositoryProvider;
  }

  @Override
  public EmagServiceGateway get() {
    // No instance is cached here, so each call builds a new gateway around whatever repository the
    // provider returns at that moment.
    return newInstance(geniusRepositoryProvider.get());
  }

  public static EmagServiceGateway_Factory create(
      Provider<GeniusRepository> geniusRepositoryProvider) {
    return new EmagServiceGateway_Factory(geniusRepositoryProvider);
  }

  public static EmagServiceGateway newInstance(GeniusRepository geniusRepository) {
    return new EmagServiceGateway(geniusRepository);
  }
}
