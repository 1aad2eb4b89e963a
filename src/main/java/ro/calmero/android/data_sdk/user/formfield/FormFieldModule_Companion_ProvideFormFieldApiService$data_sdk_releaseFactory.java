/*
 * Supplies FormFieldApiService to Dagger through FormFieldModule's companion object, whose provide
 * method takes no arguments. A null return is refused via checkNotNullFromProvides.
 */
package ro.calmero.android.data_sdk.user.formfield;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.data_sdk.user.formfield.remote.FormFieldApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormFieldModule_Companion_ProvideFormFieldApiService$data_sdk_releaseFactory implements Factory<FormFieldApiService> {
  @Override
  public FormFieldApiService get() {
    return provideFormFieldApiService$data_sdk_release();
  }

  // Returns the holder's single instance rather than a new object. The factory has no state, so
  // one copy serves every caller.
  public static FormFieldModule_Companion_ProvideFormFieldApiService$data_sdk_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static FormFieldApiService provideFormFieldApiService$data_sdk_release() {
    return Preconditions.checkNotNullFromProvides(FormFieldModule.Companion.provideFormFieldApiService$data_sdk_release());
  }

  private static final class InstanceHolder {
    static final FormFieldModule_Companion_ProvideFormFieldApiService$data_sdk_releaseFactory INSTANCE = new FormFieldModule_Companion_ProvideFormFieldApiService$data_sdk_releaseFactory();
  }
}
