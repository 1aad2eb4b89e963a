/*
 * Builds FragmentVouchersV2VM objects from two sources: VoucherArgs passed by the caller at
 * creation time, and an OrderGatewayApi taken from a provider.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation;

import dagger.internal.Provider;

import ro.calmero.android.cleancode.vouchers.presentation.VoucherArgs;
import ro.calmero.android.data_sdk.order.OrderGatewayApi;

public final class FragmentVouchersV2VM_Factory {
  private final Provider<OrderGatewayApi> orderGatewayApiProvider;

  private FragmentVouchersV2VM_Factory(Provider<OrderGatewayApi> orderGatewayApiProvider) {
    this.orderGatewayApiProvider = orderGatewayApiProvider;
  }

  public FragmentVouchersV2VM get(VoucherArgs params) {
    // The provider is queried on every call, so each view model gets whatever instance the
    // provider returns at that moment.
    return newInstance(params, orderGatewayApiProvider.get());
  }

  public static FragmentVouchersV2VM_Factory create(
      Provider<OrderGatewayApi> orderGatewayApiProvider) {
    return new FragmentVouchersV2VM_Factory(orderGatewayApiProvider);
  }

  public static FragmentVouchersV2VM newInstance(VoucherArgs params,
      OrderGatewayApi orderGatewayApi) {
    return new FragmentVouchersV2VM(params, orderGatewayApi);
  }
}
