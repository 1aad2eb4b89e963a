/*
 * Declares an internal object that has no members or state.
 */
package com.salesforce.android.smi.ui.internal.common.domain

internal object LoadingStateMachine {
}
