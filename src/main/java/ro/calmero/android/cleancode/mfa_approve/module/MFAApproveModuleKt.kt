/*
 * Declares a Koin module whose view model factory builds the approve flow view model from
 * arguments the caller supplies.
 */
@file:JvmName("MFAApproveModuleKt")

package ro.calmero.android.cleancode.mfa_approve.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ro.calmero.android.cleancode.mfa_approve.ActivityMFAApproveFlow
import ro.calmero.android.cleancode.mfa_approve.MFAApproveFlowVM

val mfaApproveModule = module {
  // Callers must pass an Args instance as the first injection parameter, or resolving this view
  // model fails.
  viewModel { (args: ActivityMFAApproveFlow.Args) -> MFAApproveFlowVM(args) }
}
