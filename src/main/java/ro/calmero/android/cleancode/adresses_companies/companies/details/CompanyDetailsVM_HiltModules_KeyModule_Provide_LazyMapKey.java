/*
 * Holds the fully qualified CompanyDetailsVM class name that serves as the lazy map key for
 * KeyModule.provide.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.details;

public final class CompanyDetailsVM_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "ro.calmero.android.cleancode.adresses_companies.companies.details.CompanyDetailsVM";

  @SuppressWarnings("unused")
  static CompanyDetailsVM keepFieldType;
}
