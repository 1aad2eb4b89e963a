/*
 * Records the fully qualified name of NotificationPermissionDialogVM, which serves as the lazy map
 * key for BindsModule's bind entry.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation.permission;

public final class NotificationPermissionDialogVM_HiltModules_BindsModule_Bind_LazyMapKey {
  // Keeps a reference to the key type.
  @SuppressWarnings("unused")
  static NotificationPermissionDialogVM keepFieldType;

  public static String lazyClassKeyName = "ro.calmero.android.cleancode.notificationsettings.presentation.permission.NotificationPermissionDialogVM";
}
