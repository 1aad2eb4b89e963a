/*
 * Pairs a UI state kind, loading or empty, with whether it is active.
 */
package ro.calmero.android.cleancode.vouchers.domain.model

data class VoucherState(
    val stateType: Type,
    val stateValue: Boolean
) {
    enum class Type {
        LoadingState,
        EmptyState
    }
}
