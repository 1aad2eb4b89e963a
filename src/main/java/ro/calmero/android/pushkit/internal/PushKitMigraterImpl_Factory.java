/*
 * Dagger Factory for PushKitMigraterImpl, built from a coroutine scope and the notification
 * gateway API. create stores both providers, and get resolves them and constructs the migrater
 * through newInstance.
 */
package ro.calmero.android.pushkit.internal;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ro.calmero.android.data_sdk.notification.NotificationGatewayApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushKitMigraterImpl_Factory implements Factory<PushKitMigraterImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<NotificationGatewayApi> notificationGatewayApiProvider;

  private PushKitMigraterImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<NotificationGatewayApi> notificationGatewayApiProvider) {
    this.scopeProvider = scopeProvider;
    this.notificationGatewayApiProvider = notificationGatewayApiProvider;
  }

  @Override
  public PushKitMigraterImpl get() {
    // Each call resolves both providers and returns a new PushKitMigraterImpl.
    return newInstance(scopeProvider.get(), notificationGatewayApiProvider.get());
  }

  public static PushKitMigraterImpl_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<NotificationGatewayApi> notificationGatewayApiProvider) {
    return new PushKitMigraterImpl_Factory(scopeProvider, notificationGatewayApiProvider);
  }

  // Direct constructor call with ready instances, used by get.
  public static PushKitMigraterImpl newInstance(CoroutineScope scope,
      NotificationGatewayApi notificationGatewayApi) {
    return new PushKitMigraterImpl(scope, notificationGatewayApi);
  }
}
