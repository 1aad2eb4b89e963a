/*
 * Turns a Discount's raw type string into Percent or Value.
 */
package ro.calmero.android.holders

import ro.calmero.android.utils.Strings

enum class DiscountType(valueType: String) {
    Percent(Discount.DiscountTypePercent),
    Value(Discount.DiscountTypeAbsolute);

    val isPercent get() = this == Percent
    val isValue get() = !isPercent

    companion object {
        fun fromDiscount(discount: Discount): DiscountType {
            return try {
                // The capitalized type must match an entry name exactly; any other result makes
                // valueOf throw, which returns Value.
                valueOf(Strings.capitalize(discount.type))
            } catch (e: IllegalArgumentException) {
                Value
            }
        }
    }
}
