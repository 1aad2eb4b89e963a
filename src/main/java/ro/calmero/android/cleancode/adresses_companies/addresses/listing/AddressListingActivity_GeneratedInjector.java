/*
 * Declares the single method the dependency graph calls to inject an AddressListingActivity.
 */
package ro.calmero.android.cleancode.adresses_companies.addresses.listing;

public interface AddressListingActivity_GeneratedInjector {
  void injectAddressListingActivity(AddressListingActivity addressListingActivity);
}
