/*
 * Builds a VoucherLocalDS from a VoucherDao and a DataStoreHelper via VoucherModule's companion
 * provide method, then rejects a null result. On every call, get() resolves the DAO Provider first
 * and the helper Provider second, and passes both to the static provide method. The factory keeps
 * only the Providers, never the resolved objects.
 */
package ro.calmero.android.data_sdk.order.voucher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreHelper;
import ro.calmero.android.data_sdk.order.voucher.local.VoucherDao;
import ro.calmero.android.data_sdk.order.voucher.local.VoucherLocalDS;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoucherModule_Companion_ProvideVoucherLocalDS$data_sdk_releaseFactory implements Factory<VoucherLocalDS> {
  private final Provider<VoucherDao> voucherDaoProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private VoucherModule_Companion_ProvideVoucherLocalDS$data_sdk_releaseFactory(
      Provider<VoucherDao> voucherDaoProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.voucherDaoProvider = voucherDaoProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public VoucherLocalDS get() {
    return provideVoucherLocalDS$data_sdk_release(voucherDaoProvider.get(), dataStoreHelperProvider.get());
  }

  public static VoucherModule_Companion_ProvideVoucherLocalDS$data_sdk_releaseFactory create(
      Provider<VoucherDao> voucherDaoProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new VoucherModule_Companion_ProvideVoucherLocalDS$data_sdk_releaseFactory(voucherDaoProvider, dataStoreHelperProvider);
  }

  // Static, so a caller already holding a DAO and a helper can build the data source without the
  // Provider fields. The null check still applies.
  public static VoucherLocalDS provideVoucherLocalDS$data_sdk_release(
      VoucherDao voucherDao, DataStoreHelper dataStoreHelper) {
    return Preconditions.checkNotNullFromProvides(VoucherModule.Companion.provideVoucherLocalDS$data_sdk_release(voucherDao, dataStoreHelper));
  }
}
