package ro.calmero.android.cleancode.customerinbox.presentation;

/**
 * Stores CustomerInboxVM's fully qualified class name as a string for the KeyModule map key, next
 * to a static field of that type.
 */
public final class CustomerInboxVM_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ro.calmero.android.cleancode.customerinbox.presentation.CustomerInboxVM";

  static CustomerInboxVM keepFieldType;
}
