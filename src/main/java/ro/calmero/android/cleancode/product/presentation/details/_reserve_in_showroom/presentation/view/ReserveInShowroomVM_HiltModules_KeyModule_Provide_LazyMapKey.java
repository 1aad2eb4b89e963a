/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule provide binding.
 * The keepFieldType field keeps a typed reference to ReserveInShowroomVM next to that name.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view;

public final class ReserveInShowroomVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReserveInShowroomVM keepFieldType;

  public static String lazyClassKeyName = "ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ReserveInShowroomVM";
}
