/*
 * Supplies a FormFieldLocalDS to Dagger from the FormFieldModule companion's provide method,
 * feeding it a FormFieldDao and a DataStoreHelper taken from two providers. create wraps the
 * providers in a factory. get() resolves both providers on every call and delegates to the static
 * provide method, which callers that already hold the arguments can also use directly. The factory
 * keeps nothing but the two providers, so any reuse of instances has to come from the providers or
 * the module.
 */
package ro.calmero.android.data_sdk.user.formfield;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreHelper;
import ro.calmero.android.data_sdk.user.formfield.local.FormFieldDao;
import ro.calmero.android.data_sdk.user.formfield.local.FormFieldLocalDS;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormFieldModule_Companion_ProvideFormFieldLocalDS$data_sdk_releaseFactory implements Factory<FormFieldLocalDS> {
  private final Provider<FormFieldDao> formfieldDaoProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private FormFieldModule_Companion_ProvideFormFieldLocalDS$data_sdk_releaseFactory(
      Provider<FormFieldDao> formfieldDaoProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.formfieldDaoProvider = formfieldDaoProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public FormFieldLocalDS get() {
    return provideFormFieldLocalDS$data_sdk_release(formfieldDaoProvider.get(), dataStoreHelperProvider.get());
  }

  public static FormFieldModule_Companion_ProvideFormFieldLocalDS$data_sdk_releaseFactory create(
      Provider<FormFieldDao> formfieldDaoProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new FormFieldModule_Companion_ProvideFormFieldLocalDS$data_sdk_releaseFactory(formfieldDaoProvider, dataStoreHelperProvider);
  }

  public static FormFieldLocalDS provideFormFieldLocalDS$data_sdk_release(
      FormFieldDao formfieldDao, DataStoreHelper dataStoreHelper) {
    // Throws a NullPointerException instead of returning null if the module method yields none.
    return Preconditions.checkNotNullFromProvides(FormFieldModule.Companion.provideFormFieldLocalDS$data_sdk_release(formfieldDao, dataStoreHelper));
  }
}
