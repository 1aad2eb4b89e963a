/*
 * Fills the orderGatewayApi and sslWebViewSeenTask fields of a FragmentCartRegularNew using two
 * Dagger providers. create stores the providers, and each injectMembers call asks each provider
 * for a value and assigns it through the static inject methods. Those static methods can also be
 * called directly with ready values.
 */
package ro.calmero.android.cleancode.cart_new;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ro.calmero.android.cleancode.user.domain.usecase.SSLWebViewSeenTask;
import ro.calmero.android.data_sdk.order.OrderGatewayApi;

public final class FragmentCartRegularNew_MembersInjector implements MembersInjector<FragmentCartRegularNew> {
  private final Provider<OrderGatewayApi> orderGatewayApiProvider;

  private final Provider<SSLWebViewSeenTask> sslWebViewSeenTaskProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private FragmentCartRegularNew_MembersInjector(Provider<OrderGatewayApi> orderGatewayApiProvider,
      Provider<SSLWebViewSeenTask> sslWebViewSeenTaskProvider) {
    this.orderGatewayApiProvider = orderGatewayApiProvider;
    this.sslWebViewSeenTaskProvider = sslWebViewSeenTaskProvider;
  }

  @Override
  public void injectMembers(FragmentCartRegularNew instance) {
    // The order gateway is set first, then the SSL task. Each call asks the providers again, so
    // whether repeat calls get the same objects depends on each provider's scope.
    injectOrderGatewayApi(instance, orderGatewayApiProvider.get());
    injectSslWebViewSeenTask(instance, sslWebViewSeenTaskProvider.get());
  }

  public static MembersInjector<FragmentCartRegularNew> create(
      Provider<OrderGatewayApi> orderGatewayApiProvider,
      Provider<SSLWebViewSeenTask> sslWebViewSeenTaskProvider) {
    return new FragmentCartRegularNew_MembersInjector(orderGatewayApiProvider, sslWebViewSeenTaskProvider);
  }

  public static void injectOrderGatewayApi(FragmentCartRegularNew instance,
      OrderGatewayApi orderGatewayApi) {
    // The field is written directly, so it must not be private to FragmentCartRegularNew.
    instance.orderGatewayApi = orderGatewayApi;
  }

  public static void injectSslWebViewSeenTask(FragmentCartRegularNew instance,
      SSLWebViewSeenTask sslWebViewSeenTask) {
    instance.sslWebViewSeenTask = sslWebViewSeenTask;
  }
}
