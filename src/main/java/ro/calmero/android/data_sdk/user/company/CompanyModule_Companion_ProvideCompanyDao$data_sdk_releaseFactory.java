/*
 * Turns a UserGatewayDB into a CompanyDao through CompanyModule's companion and checks the result
 * for null. The factory owns only the database Provider, which it resolves at each get().
 */
package ro.calmero.android.data_sdk.user.company;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.user.UserGatewayDB;
import ro.calmero.android.data_sdk.user.company.local.CompanyDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompanyModule_Companion_ProvideCompanyDao$data_sdk_releaseFactory implements Factory<CompanyDao> {
  private final Provider<UserGatewayDB> dbProvider;

  private CompanyModule_Companion_ProvideCompanyDao$data_sdk_releaseFactory(
      Provider<UserGatewayDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CompanyDao get() {
    return provideCompanyDao$data_sdk_release(dbProvider.get());
  }

  // Unlike the parameterless factories, this one has no shared instance: each create() wraps the
  // Provider it is given in a new factory.
  public static CompanyModule_Companion_ProvideCompanyDao$data_sdk_releaseFactory create(
      Provider<UserGatewayDB> dbProvider) {
    return new CompanyModule_Companion_ProvideCompanyDao$data_sdk_releaseFactory(dbProvider);
  }

  public static CompanyDao provideCompanyDao$data_sdk_release(
      UserGatewayDB db) {
    return Preconditions.checkNotNullFromProvides(CompanyModule.Companion.provideCompanyDao$data_sdk_release(db));
  }
}
