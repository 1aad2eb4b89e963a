/*
 * Declares the single method the dependency graph calls to inject a CompaniesListingFragment.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.listing;

public interface CompaniesListingFragment_GeneratedInjector {
  void injectCompaniesListingFragment(CompaniesListingFragment companiesListingFragment);
}
