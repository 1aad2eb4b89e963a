/*
 * Holds the fully qualified CompaniesListingVM class name that serves as the lazy map key for the
 * KeyModule.provide entry.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.listing;

public final class CompaniesListingVM_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "ro.calmero.android.cleancode.adresses_companies.companies.listing.CompaniesListingVM";

  @SuppressWarnings("unused")
  static CompaniesListingVM keepFieldType;
}
