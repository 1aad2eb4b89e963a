/*
 * Builds CustomerInboxVM objects for Dagger from a NotificationGatewayApi provider. create stores
 * the provider, and get fetches a gateway and passes it to newInstance.
 */
package ro.calmero.android.cleancode.customerinbox.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.notification.NotificationGatewayApi;

public final class CustomerInboxVM_Factory implements Factory<CustomerInboxVM> {
  private final Provider<NotificationGatewayApi> notificationGatewayApiProvider;

  private CustomerInboxVM_Factory(
      Provider<NotificationGatewayApi> notificationGatewayApiProvider) {
    this.notificationGatewayApiProvider = notificationGatewayApiProvider;
  }

  @Override
  public CustomerInboxVM get() {
    // Every get call constructs a new view model, even if the provider returns the same gateway.
    return newInstance(notificationGatewayApiProvider.get());
  }

  public static CustomerInboxVM_Factory create(
      Provider<NotificationGatewayApi> notificationGatewayApiProvider) {
    return new CustomerInboxVM_Factory(notificationGatewayApiProvider);
  }

  /**
   * Callers that already hold a gateway can build the view model without a provider.
   */
  public static CustomerInboxVM newInstance(NotificationGatewayApi notificationGatewayApi) {
    return new CustomerInboxVM(notificationGatewayApi);
  }
}
