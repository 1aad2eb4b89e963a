/*
 * Builds VoucherRemoteDsImpl objects for Dagger by taking a VoucherApiService from the stored
 * provider and passing it to the constructor. create wraps the provider once, and each later get
 * call asks that provider again and builds a new object. Any sharing of the service comes from the
 * provider's own scope.
 */
package ro.calmero.android.data_sdk.order.voucher.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoucherRemoteDsImpl_Factory implements Factory<VoucherRemoteDsImpl> {
  private final Provider<VoucherApiService> voucherApiServiceProvider;

  private VoucherRemoteDsImpl_Factory(Provider<VoucherApiService> voucherApiServiceProvider) {
    this.voucherApiServiceProvider = voucherApiServiceProvider;
  }

  @Override
  public VoucherRemoteDsImpl get() {
    // The service is only requested here, on each get, and never when create runs.
    return newInstance(voucherApiServiceProvider.get());
  }

  public static VoucherRemoteDsImpl_Factory create(
      Provider<VoucherApiService> voucherApiServiceProvider) {
    return new VoucherRemoteDsImpl_Factory(voucherApiServiceProvider);
  }

  public static VoucherRemoteDsImpl newInstance(VoucherApiService voucherApiService) {
    return new VoucherRemoteDsImpl(voucherApiService);
  }
}
