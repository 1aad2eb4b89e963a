/*
 * Expands a line's quantity restriction into the full list of quantities a user can pick. Each
 * bound or step that is absent falls back on its own to a default.
 */
package ro.calmero.android.cleancode.cart_new.domain.model

import ro.calmero.android.holders.LineQuantityRestriction

class QuantityRestrictionsDomainModel private constructor(
    val lineQuantity: List<Int>
) {
    companion object {
        private const val minDefaultValue = 1
        private const val maxDefaultValue = 50
        private const val defaultStep = 1

        /**
         * A null restriction gives 1..50 with step 1, which makes 50 entries. Only a missing field
         * is replaced; the others are used as given.
         */
        fun create(quantityRestrictions: LineQuantityRestriction?): QuantityRestrictionsDomainModel {
            val minValue = quantityRestrictions?.min ?: minDefaultValue
            val maxValue = quantityRestrictions?.max ?: maxDefaultValue
            val step = quantityRestrictions?.step ?: defaultStep

           return QuantityRestrictionsDomainModel(buildQuantitiesIntegerArray(minValue, maxValue, step))
        }

        /**
         * Example: min 2, max 10, step 3 gives [2, 5, 8]. If min is greater than max the list is
         * empty, and a step of zero or less makes step() throw IllegalArgumentException.
         */
        private fun buildQuantitiesIntegerArray(min: Int, max: Int, step: Int): List<Int> =
            (min..max).step(step).toList()
    }
}
