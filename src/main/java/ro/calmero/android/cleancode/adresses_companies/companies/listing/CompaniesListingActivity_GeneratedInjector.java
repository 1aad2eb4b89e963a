/*
 * Declares the single method the dependency graph calls to inject a CompaniesListingActivity.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.listing;

public interface CompaniesListingActivity_GeneratedInjector {
  void injectCompaniesListingActivity(CompaniesListingActivity companiesListingActivity);
}
