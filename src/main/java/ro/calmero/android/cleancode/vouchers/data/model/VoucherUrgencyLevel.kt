/*
 * Three urgency levels, each holding a color resource id, chosen from a day count.
 */
package ro.calmero.android.cleancode.vouchers.data.model

import ro.calmero.android.R

enum class VoucherUrgencyLevel(val color: Int) {

    High(R.color.voucher_urgency_level_high),
    Medium(R.color.voucher_urgency_level_medium),
    Low(R.color.voucher_urgency_level_low);

    companion object {
        /**
         * Zero or negative days also give High; for example 1 gives High, 3 gives Medium and 5
         * gives Low.
         */
        fun getForNumberOfDays(days: Int): VoucherUrgencyLevel {
            return when (days) {
                in Int.MIN_VALUE..1 -> High
                in 2..4 -> Medium
                else -> Low
            }
        }
    }
}
