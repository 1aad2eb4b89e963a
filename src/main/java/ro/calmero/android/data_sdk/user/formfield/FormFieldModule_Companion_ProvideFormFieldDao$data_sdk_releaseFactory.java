/*
 * Makes a FormFieldDao from a UserGatewayDB by way of FormFieldModule's companion and null-checks
 * the DAO. The database is read from its Provider only when get() runs, so creating the factory
 * does not touch the database.
 */
package ro.calmero.android.data_sdk.user.formfield;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.user.UserGatewayDB;
import ro.calmero.android.data_sdk.user.formfield.local.FormFieldDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormFieldModule_Companion_ProvideFormFieldDao$data_sdk_releaseFactory implements Factory<FormFieldDao> {
  private final Provider<UserGatewayDB> dbProvider;

  private FormFieldModule_Companion_ProvideFormFieldDao$data_sdk_releaseFactory(
      Provider<UserGatewayDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FormFieldDao get() {
    // Each call resolves the Provider again and asks the module for a DAO. Any reuse of one DAO
    // instance comes from the module or the scope, not from this factory.
    return provideFormFieldDao$data_sdk_release(dbProvider.get());
  }

  public static FormFieldModule_Companion_ProvideFormFieldDao$data_sdk_releaseFactory create(
      Provider<UserGatewayDB> dbProvider) {
    return new FormFieldModule_Companion_ProvideFormFieldDao$data_sdk_releaseFactory(dbProvider);
  }

  public static FormFieldDao provideFormFieldDao$data_sdk_release(
      UserGatewayDB db) {
    return Preconditions.checkNotNullFromProvides(FormFieldModule.Companion.provideFormFieldDao$data_sdk_release(db));
  }
}
