/*
 * Dagger Factory that builds PushKitImpl from five providers: coroutine scope, notification
 * gateway API, initializer, migrater and request-values helper. create wraps the providers, and
 * get resolves each one and passes the results to newInstance, which calls the constructor.
 */
package ro.calmero.android.pushkit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ro.calmero.android.data_sdk.notification.NotificationGatewayApi;
import ro.calmero.android.pushkit.internal.PushKitInitializer;
import ro.calmero.android.pushkit.internal.PushKitMigrater;
import ro.calmero.android.pushkit.internal.RequestValuesHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushKitImpl_Factory implements Factory<PushKitImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<NotificationGatewayApi> notificationGatewayApiProvider;

  private final Provider<PushKitInitializer> initializerProvider;

  private final Provider<PushKitMigrater> migraterProvider;

  private final Provider<RequestValuesHelper> requestValuesHelperProvider;

  // Private, so instances come only from create; the providers are stored unchanged and not
  // resolved until get is called.
  private PushKitImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<NotificationGatewayApi> notificationGatewayApiProvider,
      Provider<PushKitInitializer> initializerProvider, Provider<PushKitMigrater> migraterProvider,
      Provider<RequestValuesHelper> requestValuesHelperProvider) {
    this.scopeProvider = scopeProvider;
    this.notificationGatewayApiProvider = notificationGatewayApiProvider;
    this.initializerProvider = initializerProvider;
    this.migraterProvider = migraterProvider;
    this.requestValuesHelperProvider = requestValuesHelperProvider;
  }

  @Override
  public PushKitImpl get() {
    // Every call asks each of the five providers in constructor order and builds a new
    // PushKitImpl. Whether the dependencies are shared between calls depends on the providers.
    return newInstance(scopeProvider.get(), notificationGatewayApiProvider.get(), initializerProvider.get(), migraterProvider.get(), requestValuesHelperProvider.get());
  }

  public static PushKitImpl_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<NotificationGatewayApi> notificationGatewayApiProvider,
      Provider<PushKitInitializer> initializerProvider, Provider<PushKitMigrater> migraterProvider,
      Provider<RequestValuesHelper> requestValuesHelperProvider) {
    return new PushKitImpl_Factory(scopeProvider, notificationGatewayApiProvider, initializerProvider, migraterProvider, requestValuesHelperProvider);
  }

  // Builds PushKitImpl directly from instances that are already resolved, skipping the providers;
  // get uses this too.
  public static PushKitImpl newInstance(CoroutineScope scope,
      NotificationGatewayApi notificationGatewayApi, PushKitInitializer initializer,
      PushKitMigrater migrater, RequestValuesHelper requestValuesHelper) {
    return new PushKitImpl(scope, notificationGatewayApi, initializer, migrater, requestValuesHelper);
  }
}
