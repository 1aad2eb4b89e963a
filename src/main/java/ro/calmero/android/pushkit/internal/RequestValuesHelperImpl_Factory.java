/*
 * Dagger Factory for RequestValuesHelperImpl, whose only dependency is the notification gateway
 * API. get resolves that provider and constructs the helper through newInstance.
 */
package ro.calmero.android.pushkit.internal;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.notification.NotificationGatewayApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestValuesHelperImpl_Factory implements Factory<RequestValuesHelperImpl> {
  private final Provider<NotificationGatewayApi> notificationGatewayApiProvider;

  private RequestValuesHelperImpl_Factory(
      Provider<NotificationGatewayApi> notificationGatewayApiProvider) {
    this.notificationGatewayApiProvider = notificationGatewayApiProvider;
  }

  @Override
  public RequestValuesHelperImpl get() {
    // Each call returns a new helper built from whatever the provider supplies at that moment.
    return newInstance(notificationGatewayApiProvider.get());
  }

  public static RequestValuesHelperImpl_Factory create(
      Provider<NotificationGatewayApi> notificationGatewayApiProvider) {
    return new RequestValuesHelperImpl_Factory(notificationGatewayApiProvider);
  }

  // Builds the helper from an existing gateway API instance without going through a provider.
  public static RequestValuesHelperImpl newInstance(
      NotificationGatewayApi notificationGatewayApi) {
    return new RequestValuesHelperImpl(notificationGatewayApi);
  }
}
