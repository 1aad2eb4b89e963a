/*
 * Dagger factory for the delivery database. get() takes a context from the stored provider and
 * hands it to the module companion's provideDeliveryDatabase$data_sdk_release, which rejects a
 * null result. Nothing is cached in this class, so each get() asks the module again.
 */
package ro.calmero.android.data_sdk.delivery;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryGatewayModule_Companion_ProvideDeliveryDatabase$data_sdk_releaseFactory implements Factory<DeliveryGatewayDB> {
  private final Provider<Context> contextProvider;

  private DeliveryGatewayModule_Companion_ProvideDeliveryDatabase$data_sdk_releaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeliveryGatewayDB get() {
    return provideDeliveryDatabase$data_sdk_release(contextProvider.get());
  }

  // Only the provider is kept, so no context is fetched until get() runs.
  public static DeliveryGatewayModule_Companion_ProvideDeliveryDatabase$data_sdk_releaseFactory create(
      Provider<Context> contextProvider) {
    return new DeliveryGatewayModule_Companion_ProvideDeliveryDatabase$data_sdk_releaseFactory(contextProvider);
  }

  public static DeliveryGatewayDB provideDeliveryDatabase$data_sdk_release(
      Context context) {
    // A null database from the module fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(DeliveryGatewayModule.Companion.provideDeliveryDatabase$data_sdk_release(context));
  }
}
