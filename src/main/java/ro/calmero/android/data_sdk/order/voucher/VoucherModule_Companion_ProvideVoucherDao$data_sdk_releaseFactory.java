/*
 * Builds a VoucherDao by passing an OrderGatewayDB to VoucherModule's companion provide method,
 * then checks that the DAO is not null. The database comes from a stored Provider that is resolved
 * on each get(), not when the factory is created.
 */
package ro.calmero.android.data_sdk.order.voucher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.order.OrderGatewayDB;
import ro.calmero.android.data_sdk.order.voucher.local.VoucherDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoucherModule_Companion_ProvideVoucherDao$data_sdk_releaseFactory implements Factory<VoucherDao> {
  private final Provider<OrderGatewayDB> dbProvider;

  private VoucherModule_Companion_ProvideVoucherDao$data_sdk_releaseFactory(
      Provider<OrderGatewayDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public VoucherDao get() {
    return provideVoucherDao$data_sdk_release(dbProvider.get());
  }

  // Each call makes a new factory because each one wraps its own Provider. The private constructor
  // leaves this as the only way in.
  public static VoucherModule_Companion_ProvideVoucherDao$data_sdk_releaseFactory create(
      Provider<OrderGatewayDB> dbProvider) {
    return new VoucherModule_Companion_ProvideVoucherDao$data_sdk_releaseFactory(dbProvider);
  }

  public static VoucherDao provideVoucherDao$data_sdk_release(
      OrderGatewayDB db) {
    return Preconditions.checkNotNullFromProvides(VoucherModule.Companion.provideVoucherDao$data_sdk_release(db));
  }
}
