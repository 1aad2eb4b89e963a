/*
 * Adapts FragmentVouchersV2VM_Factory to the FragmentVouchersV2VM.Factory interface:
 * create(params) forwards straight to the delegate's get, which adds the OrderGatewayApi.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ro.calmero.android.cleancode.vouchers.presentation.VoucherArgs;

public final class FragmentVouchersV2VM_Factory_Impl implements FragmentVouchersV2VM.Factory {
  private final FragmentVouchersV2VM_Factory delegateFactory;

  FragmentVouchersV2VM_Factory_Impl(FragmentVouchersV2VM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FragmentVouchersV2VM create(VoucherArgs params) {
    return delegateFactory.get(params);
  }

  /**
   * Both static methods wrap one new adapter in an InstanceFactory; they differ only in whether
   * they return the javax.inject or the dagger.internal Provider type.
   */
  public static Provider<FragmentVouchersV2VM.Factory> create(FragmentVouchersV2VM_Factory delegateFactory) {
    return InstanceFactory.create(new FragmentVouchersV2VM_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FragmentVouchersV2VM.Factory> createFactoryProvider(
      FragmentVouchersV2VM_Factory delegateFactory) {
    return InstanceFactory.create(new FragmentVouchersV2VM_Factory_Impl(delegateFactory));
  }
}
