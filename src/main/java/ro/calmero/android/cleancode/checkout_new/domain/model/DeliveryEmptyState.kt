/*
 * Turns the pickup group names a checkout is eligible for into delivery types, and answers whether
 * a type is enabled or eligible and which empty-state text to show for it. Courier counts as
 * eligible whatever the list holds. The label uses the type's own empty-state string when it has
 * one. Otherwise it fills the type's title into a pickup template.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import android.content.Context
import com.squareup.phrase.Phrase
import ro.calmero.android.R

data class DeliveryEmptyState private constructor(private val eligibleDeliveryItemTypes: List<CheckoutDeliveryItemType>) {

    // we assume that courier is always eligible
    private val alwaysEligible = listOf(CheckoutDeliveryItemType.Courier)

    companion object {
        // A null list is treated as empty, and each name is mapped through getFromPickupGroup.
        fun create(eligibleDeliveryTypes: List<String>?) = DeliveryEmptyState((eligibleDeliveryTypes
            ?: emptyList()).map { CheckoutDeliveryItemType.getFromPickupGroup(it) })

        fun empty() = DeliveryEmptyState(emptyList())
    }

    fun isEnabledForType(itemType: CheckoutDeliveryItemType): Boolean {
        // Any non-empty list enables every type, so an empty list leaves only Courier enabled.
        return alwaysEligible.contains(itemType) || eligibleDeliveryItemTypes.isNotEmpty()
    }

    fun isEligibleForType(itemType: CheckoutDeliveryItemType): Boolean {
        return alwaysEligible.contains(itemType) || eligibleDeliveryItemTypes.contains(itemType)
    }

    fun getLabelForType(ctx: Context, itemType: CheckoutDeliveryItemType): CharSequence {
        return itemType.emptyStateResId?.let { ctx.getString(it) } ?: run {
            var resId = R.string.checkout_pickup_empty_state
            // Every branch yields the same title. Only the last case, where the type is both
            // enabled and eligible, switches to the error template.
            val pickup = when {
                !isEnabledForType(itemType) -> {
                    ctx.getString(itemType.titleResId)
                }
                !isEligibleForType(itemType) -> {
                    ctx.getString(itemType.titleResId)
                }
                else -> {
                    resId = R.string.checkout_pickup_error_empty_state
                    ctx.getString(itemType.titleResId)
                }
            }

            Phrase.from(ctx, resId)
                .put("pickup", pickup)
                .format()
        }
    }
}
