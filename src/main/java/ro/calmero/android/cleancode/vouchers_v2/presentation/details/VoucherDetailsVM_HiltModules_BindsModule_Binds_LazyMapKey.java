package ro.calmero.android.cleancode.vouchers_v2.presentation.details;

public final class VoucherDetailsVM_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The key as a class name string, so the class is only loaded when the map entry is used.
   */
  public static String lazyClassKeyName = "ro.calmero.android.cleancode.vouchers_v2.presentation.details.VoucherDetailsVM";

  // This is used to get the type into the class file for aggregation by Dagger
  static VoucherDetailsVM keepFieldType;
}
