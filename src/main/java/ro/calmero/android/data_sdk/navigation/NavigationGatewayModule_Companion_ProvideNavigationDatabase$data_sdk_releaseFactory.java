/*
 * Supplies NavigationGatewayDB to Dagger by passing the Context from its provider to
 * NavigationGatewayModule.Companion. Each get() reads the provider and calls the module method
 * again, so this factory keeps no database instance of its own.
 */
package ro.calmero.android.data_sdk.navigation;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationGatewayModule_Companion_ProvideNavigationDatabase$data_sdk_releaseFactory implements Factory<NavigationGatewayDB> {
  private final Provider<Context> contextProvider;

  private NavigationGatewayModule_Companion_ProvideNavigationDatabase$data_sdk_releaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigationGatewayDB get() {
    return provideNavigationDatabase$data_sdk_release(contextProvider.get());
  }

  public static NavigationGatewayModule_Companion_ProvideNavigationDatabase$data_sdk_releaseFactory create(
      Provider<Context> contextProvider) {
    return new NavigationGatewayModule_Companion_ProvideNavigationDatabase$data_sdk_releaseFactory(contextProvider);
  }

  public static NavigationGatewayDB provideNavigationDatabase$data_sdk_release(
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null database.
    return Preconditions.checkNotNullFromProvides(NavigationGatewayModule.Companion.provideNavigationDatabase$data_sdk_release(context));
  }
}
