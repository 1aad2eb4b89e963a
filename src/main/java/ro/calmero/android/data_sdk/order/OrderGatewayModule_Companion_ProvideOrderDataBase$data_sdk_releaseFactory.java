/*
 * Supplies OrderGatewayDB to Dagger from an Android Context. get() reads a Context from its
 * provider and calls the static provide method. That method delegates to
 * OrderGatewayModule.Companion and rejects a null database through checkNotNullFromProvides.
 */
package ro.calmero.android.data_sdk.order;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrderGatewayModule_Companion_ProvideOrderDataBase$data_sdk_releaseFactory implements Factory<OrderGatewayDB> {
  private final Provider<Context> contextProvider;

  private OrderGatewayModule_Companion_ProvideOrderDataBase$data_sdk_releaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderGatewayDB get() {
    return provideOrderDataBase$data_sdk_release(contextProvider.get());
  }

  public static OrderGatewayModule_Companion_ProvideOrderDataBase$data_sdk_releaseFactory create(
      Provider<Context> contextProvider) {
    return new OrderGatewayModule_Companion_ProvideOrderDataBase$data_sdk_releaseFactory(contextProvider);
  }

  public static OrderGatewayDB provideOrderDataBase$data_sdk_release(Context context) {
    // A null return from the module method throws here instead of reaching the code that uses the
    // database. Nothing is cached, so each call asks the module again.
    return Preconditions.checkNotNullFromProvides(OrderGatewayModule.Companion.provideOrderDataBase$data_sdk_release(context));
  }
}
