/*
 * Adapts CompanyDetailsVM_Factory to the CompanyDetailsVM.Factory interface, so a caller supplies
 * CompaniesArgs at creation time and create(args) simply forwards to the delegate's get.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.details;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ro.calmero.android.cleancode.adresses_companies.companies.CompaniesArgs;

public final class CompanyDetailsVM_Factory_Impl implements CompanyDetailsVM.Factory {
  private final CompanyDetailsVM_Factory delegateFactory;

  CompanyDetailsVM_Factory_Impl(CompanyDetailsVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CompanyDetailsVM create(CompaniesArgs args) {
    return delegateFactory.get(args);
  }

  /**
   * Both static methods wrap one new Impl in a constant-instance provider. They differ only in
   * whether the returned type is javax.inject.Provider or dagger.internal.Provider.
   */
  public static Provider<CompanyDetailsVM.Factory> create(
      CompanyDetailsVM_Factory delegateFactory) {
    return InstanceFactory.create(new CompanyDetailsVM_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CompanyDetailsVM.Factory> createFactoryProvider(
      CompanyDetailsVM_Factory delegateFactory) {
    return InstanceFactory.create(new CompanyDetailsVM_Factory_Impl(delegateFactory));
  }
}
