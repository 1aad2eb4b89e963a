/*
 * Injects three gateway API dependencies into a FragmentHome by writing them directly into its
 * fields. Instances are built through create, which stores one Provider per dependency.
 * injectMembers then asks each Provider for a value and passes it to the matching static setter.
 * The static setters can also be called alone to assign a single field.
 */
package ro.calmero.android.cleancode.home.presentation.view;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.innovation.InnovationGatewayApi;
import ro.calmero.android.data_sdk.navigation.NavigationGatewayApi;
import ro.calmero.android.data_sdk.notification.NotificationGatewayApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentHome_MembersInjector implements MembersInjector<FragmentHome> {
  private final Provider<NotificationGatewayApi> notificationGatewayApiProvider;

  private final Provider<NavigationGatewayApi> navigationGatewayApiProvider;

  private final Provider<InnovationGatewayApi> innovationGatewayApiProvider;

  private FragmentHome_MembersInjector(
      Provider<NotificationGatewayApi> notificationGatewayApiProvider,
      Provider<NavigationGatewayApi> navigationGatewayApiProvider,
      Provider<InnovationGatewayApi> innovationGatewayApiProvider) {
    this.notificationGatewayApiProvider = notificationGatewayApiProvider;
    this.navigationGatewayApiProvider = navigationGatewayApiProvider;
    this.innovationGatewayApiProvider = innovationGatewayApiProvider;
  }

  @Override
  public void injectMembers(FragmentHome instance) {
    // The Providers are queried here, at every injection, and not when the injector is created;
    // the three fields are set in notification, navigation, innovation order.
    injectNotificationGatewayApi(instance, notificationGatewayApiProvider.get());
    injectNavigationGatewayApi(instance, navigationGatewayApiProvider.get());
    injectInnovationGatewayApi(instance, innovationGatewayApiProvider.get());
  }

  // This is the only way to build this injector, since the constructor is private.
  public static MembersInjector<FragmentHome> create(
      Provider<NotificationGatewayApi> notificationGatewayApiProvider,
      Provider<NavigationGatewayApi> navigationGatewayApiProvider,
      Provider<InnovationGatewayApi> innovationGatewayApiProvider) {
    return new FragmentHome_MembersInjector(notificationGatewayApiProvider, navigationGatewayApiProvider, innovationGatewayApiProvider);
  }

  // Assigns the field directly, so FragmentHome must keep notificationGatewayApi non-private and
  // visible from this package.
  public static void injectNotificationGatewayApi(FragmentHome instance,
      NotificationGatewayApi notificationGatewayApi) {
    instance.notificationGatewayApi = notificationGatewayApi;
  }

  public static void injectNavigationGatewayApi(FragmentHome instance,
      NavigationGatewayApi navigationGatewayApi) {
    instance.navigationGatewayApi = navigationGatewayApi;
  }

  public static void injectInnovationGatewayApi(FragmentHome instance,
      InnovationGatewayApi innovationGatewayApi) {
    instance.innovationGatewayApi = innovationGatewayApi;
  }
}
