/*
 * Holds the fully qualified name of NotificationPermissionDialogVM used as the lazy map key for
 * KeyModule's provide entry, the same name as the bind entry's key.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation.permission;

public final class NotificationPermissionDialogVM_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the key type.
  @SuppressWarnings("unused")
  static NotificationPermissionDialogVM keepFieldType;

  public static String lazyClassKeyName = "ro.calmero.android.cleancode.notificationsettings.presentation.permission.NotificationPermissionDialogVM";
}
