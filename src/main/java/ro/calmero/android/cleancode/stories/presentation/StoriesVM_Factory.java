/*
 * Builds StoriesVM instances for the dependency graph. Each call to get reads a
 * NavigationGatewayApi from the stored provider and passes it to the StoriesVM constructor through
 * newInstance. create wraps a provider in a new factory, since the constructor is private.
 */
package ro.calmero.android.cleancode.stories.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.navigation.NavigationGatewayApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoriesVM_Factory implements Factory<StoriesVM> {
  private final Provider<NavigationGatewayApi> navigationGatewayApiProvider;

  private StoriesVM_Factory(Provider<NavigationGatewayApi> navigationGatewayApiProvider) {
    this.navigationGatewayApiProvider = navigationGatewayApiProvider;
  }

  @Override
  public StoriesVM get() {
    // Builds a fresh StoriesVM on every call; the factory keeps no instance between calls.
    return newInstance(navigationGatewayApiProvider.get());
  }

  public static StoriesVM_Factory create(
      Provider<NavigationGatewayApi> navigationGatewayApiProvider) {
    return new StoriesVM_Factory(navigationGatewayApiProvider);
  }

  public static StoriesVM newInstance(NavigationGatewayApi navigationGatewayApi) {
    return new StoriesVM(navigationGatewayApi);
  }
}
