/*
 * Builds ReserveInShowroomVM objects that need two runtime values, the screen arguments and an
 * error handler, plus an OrderGatewayApi taken from a provider. Because get takes arguments, this
 * class does not implement Factory; ReserveInShowroomVM_Factory_Impl calls get instead.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view;

import dagger.internal.Provider;

import ro.calmero.android.cleancode._common.error.ErrorHandler;
import ro.calmero.android.data_sdk.order.OrderGatewayApi;

public final class ReserveInShowroomVM_Factory {
  private final Provider<OrderGatewayApi> orderGatewayApiProvider;

  private ReserveInShowroomVM_Factory(Provider<OrderGatewayApi> orderGatewayApiProvider) {
    this.orderGatewayApiProvider = orderGatewayApiProvider;
  }

  /**
   * Only the gateway comes from the provider. The args and errorHandler values pass straight
   * through to the constructor, and a fresh view model is built on every call.
   */
  public ReserveInShowroomVM get(ArgsReserveInShowroom args, ErrorHandler errorHandler) {
    return newInstance(args, errorHandler, orderGatewayApiProvider.get());
  }

  public static ReserveInShowroomVM_Factory create(
      Provider<OrderGatewayApi> orderGatewayApiProvider) {
    return new ReserveInShowroomVM_Factory(orderGatewayApiProvider);
  }

  public static ReserveInShowroomVM newInstance(ArgsReserveInShowroom args,
      ErrorHandler errorHandler, OrderGatewayApi orderGatewayApi) {
    return new ReserveInShowroomVM(args, errorHandler, orderGatewayApi);
  }
}
