/*
 * Holds FragmentVouchersV2VM's fully qualified class name as a string, matching the class named in
 * BindsModule's LazyClassKey annotation.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation;

public final class FragmentVouchersV2VM_HiltModules_BindsModule_Bind_LazyMapKey {
  static FragmentVouchersV2VM keepFieldType;

  @SuppressWarnings("StringConcatToTextBlock")
  public static String lazyClassKeyName = "ro.calmero.android.cleancode.vouchers_v2.presentation" + "." + "FragmentVouchersV2VM";
}
