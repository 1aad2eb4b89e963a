/*
 * Holds AccessibilitySettingsVM's full class name as a string, the lazy class key name of the
 * binds entry.
 */
package ro.calmero.android.cleancode.accessibility;

public final class AccessibilitySettingsVM_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "ro.calmero.android.cleancode.accessibility.AccessibilitySettingsVM";

  /**
   * Never assigned here; only its declared type refers to the class.
   */
  @SuppressWarnings("unused")
  static AccessibilitySettingsVM keepFieldType;
}
