/*
 * Pairs a title with a description as one immutable, value-compared entry.
 */
package ro.calmero.android.cleancode.vouchers_v2.uiModels

data class VoucherExtraInfoUIModel(val title: String, val description: String)
