/*
 * Sets the orderGatewayApi field of a FragmentCheckoutPayment from a Dagger provider. create
 * stores the provider, and each injectMembers call gets a value from it and passes that value to
 * injectOrderGatewayApi, which assigns the field.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.order.OrderGatewayApi;

public final class FragmentCheckoutPayment_MembersInjector implements MembersInjector<FragmentCheckoutPayment> {
  private final Provider<OrderGatewayApi> orderGatewayApiProvider;

  private FragmentCheckoutPayment_MembersInjector(
      Provider<OrderGatewayApi> orderGatewayApiProvider) {
    this.orderGatewayApiProvider = orderGatewayApiProvider;
  }

  @Override
  public void injectMembers(FragmentCheckoutPayment instance) {
    // A new get is made for each injected instance; sharing depends on the provider's scope.
    injectOrderGatewayApi(instance, orderGatewayApiProvider.get());
  }

  public static MembersInjector<FragmentCheckoutPayment> create(
      Provider<OrderGatewayApi> orderGatewayApiProvider) {
    return new FragmentCheckoutPayment_MembersInjector(orderGatewayApiProvider);
  }

  public static void injectOrderGatewayApi(FragmentCheckoutPayment instance,
      OrderGatewayApi orderGatewayApi) {
    // A direct write, so the field cannot be private to the fragment.
    instance.orderGatewayApi = orderGatewayApi;
  }
}
