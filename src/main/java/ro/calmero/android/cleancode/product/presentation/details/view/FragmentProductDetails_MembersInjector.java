/*
 * Fills three fields of a FragmentProductDetails: an order gateway, a service gateway and the
 * notification dialog task. The create method captures three providers. Each injectMembers call
 * then reads one value from every provider and hands it to a static setter that writes the field
 * directly. The static setters can also be called alone to set a single field.
 */
package ro.calmero.android.cleancode.product.presentation.details.view;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ro.calmero.android.cleancode.product.domain.usecase.CheckNotificationDialogPDTask;
import ro.calmero.android.data_sdk.emagservice.EmagServiceGatewayApi;
import ro.calmero.android.data_sdk.order.OrderGatewayApi;

public final class FragmentProductDetails_MembersInjector implements MembersInjector<FragmentProductDetails> {
  private final Provider<OrderGatewayApi> orderGatewayApiProvider;

  private final Provider<EmagServiceGatewayApi> emagServiceGatewayApiProvider;

  /**
   * The field name differs from the task type because it matches the fragment field it fills.
   */
  private final Provider<CheckNotificationDialogPDTask> checkForNotificationSettingsTaskPDProvider;

  private FragmentProductDetails_MembersInjector(
      Provider<OrderGatewayApi> orderGatewayApiProvider,
      Provider<EmagServiceGatewayApi> emagServiceGatewayApiProvider,
      Provider<CheckNotificationDialogPDTask> checkForNotificationSettingsTaskPDProvider) {
    this.orderGatewayApiProvider = orderGatewayApiProvider;
    this.emagServiceGatewayApiProvider = emagServiceGatewayApiProvider;
    this.checkForNotificationSettingsTaskPDProvider = checkForNotificationSettingsTaskPDProvider;
  }

  public static MembersInjector<FragmentProductDetails> create(
      Provider<OrderGatewayApi> orderGatewayApiProvider,
      Provider<EmagServiceGatewayApi> emagServiceGatewayApiProvider,
      Provider<CheckNotificationDialogPDTask> checkForNotificationSettingsTaskPDProvider) {
    return new FragmentProductDetails_MembersInjector(orderGatewayApiProvider, emagServiceGatewayApiProvider, checkForNotificationSettingsTaskPDProvider);
  }

  @Override
  public void injectMembers(FragmentProductDetails instance) {
    // Fields are written in this fixed order, and each provider is asked once per call. Injecting
    // the same fragment twice therefore requests new values and overwrites the earlier ones.
    injectOrderGatewayApi(instance, orderGatewayApiProvider.get());
    injectEmagServiceGatewayApi(instance, emagServiceGatewayApiProvider.get());
    injectCheckForNotificationSettingsTaskPD(instance, checkForNotificationSettingsTaskPDProvider.get());
  }

  public static void injectOrderGatewayApi(FragmentProductDetails instance,
      OrderGatewayApi orderGatewayApi) {
    // Writes the field directly, so the fragment field must be visible from this package. A null
    // value is stored without any check.
    instance.orderGatewayApi = orderGatewayApi;
  }

  public static void injectEmagServiceGatewayApi(FragmentProductDetails instance,
      EmagServiceGatewayApi emagServiceGatewayApi) {
    instance.emagServiceGatewayApi = emagServiceGatewayApi;
  }

  public static void injectCheckForNotificationSettingsTaskPD(FragmentProductDetails instance,
      CheckNotificationDialogPDTask checkForNotificationSettingsTaskPD) {
    instance.checkForNotificationSettingsTaskPD = checkForNotificationSettingsTaskPD;
  }
}
