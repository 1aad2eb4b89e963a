/*
 * Creates a CompanyLocalDS from a CompanyDao and a DataStoreHelper using CompanyModule's companion
 * provide method. Each time, get() resolves the DAO Provider and then the helper Provider, and
 * passes both to the static method. A null data source from the module raises an exception instead
 * of being returned.
 */
package ro.calmero.android.data_sdk.user.company;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreHelper;
import ro.calmero.android.data_sdk.user.company.local.CompanyDao;
import ro.calmero.android.data_sdk.user.company.local.CompanyLocalDS;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompanyModule_Companion_ProvideCompanyLocalDS$data_sdk_releaseFactory implements Factory<CompanyLocalDS> {
  private final Provider<CompanyDao> companyDaoProvider;

  // Resolved afresh on every get(), so whether the same helper is shared depends on the Provider
  // given to create(), not on this class.
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private CompanyModule_Companion_ProvideCompanyLocalDS$data_sdk_releaseFactory(
      Provider<CompanyDao> companyDaoProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.companyDaoProvider = companyDaoProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public CompanyLocalDS get() {
    return provideCompanyLocalDS$data_sdk_release(companyDaoProvider.get(), dataStoreHelperProvider.get());
  }

  public static CompanyModule_Companion_ProvideCompanyLocalDS$data_sdk_releaseFactory create(
      Provider<CompanyDao> companyDaoProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new CompanyModule_Companion_ProvideCompanyLocalDS$data_sdk_releaseFactory(companyDaoProvider, dataStoreHelperProvider);
  }

  public static CompanyLocalDS provideCompanyLocalDS$data_sdk_release(
      CompanyDao companyDao, DataStoreHelper dataStoreHelper) {
    return Preconditions.checkNotNullFromProvides(CompanyModule.Companion.provideCompanyLocalDS$data_sdk_release(companyDao, dataStoreHelper));
  }
}
