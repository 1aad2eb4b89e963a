/*
 * Dagger factory for VoucherDetailsVM, which holds a provider of the order gateway API and builds
 * a new view model from it on each get call. The static create and newInstance methods let the
 * component build the factory or the view model without calling a constructor.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation.details;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.order.OrderGatewayApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VoucherDetailsVM_Factory implements Factory<VoucherDetailsVM> {
  // Resolved lazily, once per get call, so each view model receives whatever instance the
  // provider's binding scope supplies.
  private final Provider<OrderGatewayApi> orderGatewayApiProvider;

  private VoucherDetailsVM_Factory(Provider<OrderGatewayApi> orderGatewayApiProvider) {
    this.orderGatewayApiProvider = orderGatewayApiProvider;
  }

  @Override
  public VoucherDetailsVM get() {
    // Delegates to newInstance so that both the provider path and a direct construction go through
    // one constructor call.
    return newInstance(orderGatewayApiProvider.get());
  }

  public static VoucherDetailsVM_Factory create(Provider<OrderGatewayApi> orderGatewayApiProvider) {
    return new VoucherDetailsVM_Factory(orderGatewayApiProvider);
  }

  public static VoucherDetailsVM newInstance(OrderGatewayApi orderGatewayApi) {
    return new VoucherDetailsVM(orderGatewayApi);
  }
}
