/*
 * Holds the class name used as the lazy map key for the key-module entry, plus an unused field
 * typed BottomNavigationVM.
 */
package ro.calmero.android.cleancode.navigation.bottom;

public final class BottomNavigationVM_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ro.calmero.android.cleancode.navigation.bottom.BottomNavigationVM";

  @SuppressWarnings("unused")
  static BottomNavigationVM keepFieldType;
}
