/*
 * Dagger Factory for PushKitInitializerImpl, which needs a coroutine scope, the notification
 * gateway API and a request-values helper. create stores the three providers, and get resolves
 * them in that order and passes them to newInstance.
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
public final class PushKitInitializerImpl_Factory implements Factory<PushKitInitializerImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<NotificationGatewayApi> notificationGatewayApiProvider;

  private final Provider<RequestValuesHelper> requestValuesHelperProvider;

  private PushKitInitializerImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<NotificationGatewayApi> notificationGatewayApiProvider,
      Provider<RequestValuesHelper> requestValuesHelperProvider) {
    this.scopeProvider = scopeProvider;
    this.notificationGatewayApiProvider = notificationGatewayApiProvider;
    this.requestValuesHelperProvider = requestValuesHelperProvider;
  }

  @Override
  public PushKitInitializerImpl get() {
    // Each call resolves all three providers and returns a new PushKitInitializerImpl; no instance
    // is cached here.
    return newInstance(scopeProvider.get(), notificationGatewayApiProvider.get(), requestValuesHelperProvider.get());
  }

  public static PushKitInitializerImpl_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<NotificationGatewayApi> notificationGatewayApiProvider,
      Provider<RequestValuesHelper> requestValuesHelperProvider) {
    return new PushKitInitializerImpl_Factory(scopeProvider, notificationGatewayApiProvider, requestValuesHelperProvider);
  }

  // Constructs PushKitInitializerImpl from instances that are already resolved; get calls it.
  public static PushKitInitializerImpl newInstance(CoroutineScope scope,
      NotificationGatewayApi notificationGatewayApi, RequestValuesHelper requestValuesHelper) {
    return new PushKitInitializerImpl(scope, notificationGatewayApi, requestValuesHelper);
  }
}
