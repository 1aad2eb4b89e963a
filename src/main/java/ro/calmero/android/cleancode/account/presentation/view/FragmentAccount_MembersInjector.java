/*
 * Sets the fragment's notification gateway field from a provider, either through injectMembers or
 * the static setter. Each injectMembers call asks the provider for a value, so the instance
 * received depends on the provider's scope.
 */
package ro.calmero.android.cleancode.account.presentation.view;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.notification.NotificationGatewayApi;

public final class FragmentAccount_MembersInjector implements MembersInjector<FragmentAccount> {
  private final Provider<NotificationGatewayApi> notificationGatewayApiProvider;

  private FragmentAccount_MembersInjector(
      Provider<NotificationGatewayApi> notificationGatewayApiProvider) {
    this.notificationGatewayApiProvider = notificationGatewayApiProvider;
  }

  @Override
  public void injectMembers(FragmentAccount instance) {
    injectNotificationGatewayApi(instance, notificationGatewayApiProvider.get());
  }

  public static MembersInjector<FragmentAccount> create(
      Provider<NotificationGatewayApi> notificationGatewayApiProvider) {
    return new FragmentAccount_MembersInjector(notificationGatewayApiProvider);
  }

  public static void injectNotificationGatewayApi(FragmentAccount instance,
      NotificationGatewayApi notificationGatewayApi) {
    // Writes the field directly, which is why it is a non-private lateinit var in FragmentAccount.
    instance.notificationGatewayApi = notificationGatewayApi;
  }
}
