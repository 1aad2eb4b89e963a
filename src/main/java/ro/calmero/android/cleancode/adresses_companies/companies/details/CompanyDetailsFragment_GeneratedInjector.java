/*
 * Declares the single method the dependency graph calls to inject a CompanyDetailsFragment.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.details;

public interface CompanyDetailsFragment_GeneratedInjector {
  void injectCompanyDetailsFragment(CompanyDetailsFragment companyDetailsFragment);
}
