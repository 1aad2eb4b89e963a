package ro.calmero.android.cleancode.vouchers_v2.presentation.details;

public final class VoucherDetailsVM_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same key string as the binds module, so both map entries refer to the same view model.
   */
  public static String lazyClassKeyName = "ro.calmero.android.cleancode.vouchers_v2.presentation.details.VoucherDetailsVM";

  // This is used to get the type into the class file for aggregation by Dagger
  static VoucherDetailsVM keepFieldType;
}
