/*
 * Provides VoucherApiService to Dagger through VoucherModule's companion and null-checks the value
 * it returns. The factory itself is a stateless singleton reached through create().
 */
package ro.calmero.android.data_sdk.order.voucher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.data_sdk.order.voucher.remote.VoucherApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoucherModule_Companion_ProvideVoucherApiService$data_sdk_releaseFactory implements Factory<VoucherApiService> {
  @Override
  public VoucherApiService get() {
    return provideVoucherApiService$data_sdk_release();
  }

  public static VoucherModule_Companion_ProvideVoucherApiService$data_sdk_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static VoucherApiService provideVoucherApiService$data_sdk_release() {
    return Preconditions.checkNotNullFromProvides(VoucherModule.Companion.provideVoucherApiService$data_sdk_release());
  }

  // The holder class is initialised only on the first create() call, and JVM class initialisation
  // makes that single construction thread-safe without locking.
  private static final class InstanceHolder {
    static final VoucherModule_Companion_ProvideVoucherApiService$data_sdk_releaseFactory INSTANCE = new VoucherModule_Companion_ProvideVoucherApiService$data_sdk_releaseFactory();
  }
}
