/*
 * Models one checkout delivery group: a seller vendor, a delivery vendor, their order lines and
 * the delivery intervals offered for them. Offer ids, the tag, pickup eligibility and the product
 * images are computed once from the lines at construction. Intervals, the selected interval, the
 * hint and the weekend fields stay mutable and are refreshed together by
 * updateEstimationIntervals. That method must replace the list before choosing a selection,
 * because the selection and hint are read from the new list.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimationIntervals
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.VendorLine

class CheckoutDeliveryEstimationItem(
    val sellerVendor: Vendor,
    val deliveryVendor: Vendor,
    val lines: List<VendorLine>,
    val hasUserAdultConsent: Boolean = false
) : Serializable {

    val offerIds: List<String> = lines.map { it.id }

    /**
     * Comma-joined offer ids in line order, e.g. lines with ids "a" and "b" give "a,b".
     */
    val tag: String = offerIds.joinToString(",")

    /**
     * all() returns true when there are no lines, so an empty group counts as eligible.
     */
    val isEligibleForAvailablePickupPoints = lines.all { it.hasShowroomDelivery || it.hasElectronicDelivery }

    var intervals: List<CheckoutDeliveryInterval> = listOf()

    var availablePickupPoints: List<PickupPoint> = listOf()

    var selectedInterval: CheckoutDeliveryInterval? = null

    var hintInterval: CheckoutDeliveryInterval? = null

    var hasWeekendDelivery: Boolean = false

    var weekendDeliveryLabel: String? = null

    /**
     * Lines without an image produce null entries, which the final filterNotNull drops. The
     * adult-only mask is applied only to non-bundle lines and their gifts.
     */
    val products: List<Product> =
        lines.flatMap { line ->
            if (line.bundleInfo?.hasMultiplier.normalize()) {
                // Bundles with a multiplier show only the first product's image, tagged with the multiplier
                listOf(line.bundleProductsList.firstOrNull()?.image?.let {
                    Product(imageUrl = it, line.bundleInfo?.multiplier)
                })
            } else if (line.bundleProductsList.isNotEmpty()) {
                // A bundle without a multiplier lists each bundle product's image followed by the
                // images of that product's gifts.
                line.bundleProductsList.flatMap {
                    listOf(it.image?.let { image -> Product(image, null) }) + (it.gifts ?: emptyList()).map { gift ->
                        gift.image?.let { image -> Product(image, null) }
                    }
                }
            } else {
                listOf(line.primaryProduct?.image?.let {
                    Product(
                        it,
                        null,
                        displayAdultOnlyMask = line.isAdultOnly && !hasUserAdultConsent
                    )
                }) + (line.primaryProduct?.gifts ?: emptyList()).map { gift ->
                    gift.image?.let {
                        Product(
                            it,
                            null,
                            displayAdultOnlyMask = line.isAdultOnly && !hasUserAdultConsent
                        )
                    }
                }
            }
        }.filterNotNull()

    var preferredDeliveryMethod: String? = null

    val hasMultipleIntervals get() = intervals.size > 1

    val hasValidIntervals get() = intervals.isNotEmpty()

    /**
     * Both a null selection and a Standard interval fall through to "default".
     */
    val deliveryTypeParam get() = when (selectedInterval?.type) {
        CheckoutDeliveryInterval.IntervalType.SameDay -> "same_day"
        CheckoutDeliveryInterval.IntervalType.Scheduled -> "scheduled_delivery"
        CheckoutDeliveryInterval.IntervalType.Courier6h -> "6h"
        else -> "default"
    }

    fun updateEstimationIntervals(
        newIntervals: DeliveryEstimationIntervals?,
        hasWeekendDelivery: Boolean,
        weekendDeliveryLabel: String?,
        resetPreviouslySelectedInterval: Boolean = true,
        deliveryItemType: CheckoutDeliveryItemType? = null,
        preferredDeliveryMethod: String? = null,
        promoBadgeUrl: String?
    ) {
        // Replaced first, since hasMultipleIntervals and earliestStartDateInterval below read this
        // new list.
        intervals = CheckoutDeliveryInterval.create(newIntervals, deliveryItemType, promoBadgeUrl)
        this.hasWeekendDelivery = hasWeekendDelivery
        this.weekendDeliveryLabel = weekendDeliveryLabel
        this.preferredDeliveryMethod = preferredDeliveryMethod

        when {
            // With zero or one interval there is nothing to choose: the only interval is
            // auto-selected, or none when the list is empty, and no hint is shown.
            !hasMultipleIntervals -> {
                selectedInterval = intervals.firstOrNull()
                hintInterval = null
            }
            // Forces the user to pick again, offering the earliest-starting interval as a hint
            // only.
            resetPreviouslySelectedInterval -> {
                selectedInterval = null
                hintInterval = earliestStartDateInterval()
            }
            else -> {
                // Standard is matched by type, so it survives a change of key. Any other type must
                // match its previous key, e.g. a selected key missing from the new list leaves the
                // selection null.
                selectedInterval = when (selectedInterval?.type) {
                    CheckoutDeliveryInterval.IntervalType.Standard -> {
                        /*
                         * If standard delivery was selected and is still offered in this group of products, it stays selected.
                         * Otherwise, when nothing is selected, the earliest option is shown as a hint.
                         */
                        intervals.firstOrNull {
                            it.type == CheckoutDeliveryInterval.IntervalType.Standard
                        }
                    }
                    else -> {
                        intervals.firstOrNull { it.key == selectedInterval?.key }
                    }
                }
                // A hint appears only when the previous choice could not be carried over.
                hintInterval = if (selectedInterval == null) {
                    earliestStartDateInterval()
                } else {
                    null
                }
            }
        }
    }

    /**
     * Intervals without a start date are skipped. The result is null when none has one, and the
     * first of equal start dates is returned.
     */
    private fun earliestStartDateInterval() =
        intervals.filter {
            it.startDate != null
        }.minByOrNull {
            it.startDate!!
        }

    /**
     * Equality ignores intervals, selection and pickup points, so two items with the same vendors
     * and product images compare equal even when their delivery state differs; hashCode uses the
     * same fields to match.
     */
    override fun equals(other: Any?): Boolean {
        return other is CheckoutDeliveryEstimationItem &&
                sellerVendor == other.sellerVendor && deliveryVendor == other.deliveryVendor &&
                products == other.products
    }

    /**
     * Combines the same three fields as equals with the usual factor of 31, so equal items hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = sellerVendor.hashCode()
        result = 31 * result + deliveryVendor.hashCode()
        result = 31 * result + products.hashCode()
        return result
    }

    /**
     * multiplier is set only for bundles whose bundle info has a multiplier, and is null for every
     * other image.
     */
    data class Product(val imageUrl: String, val multiplier: Int?, val displayAdultOnlyMask: Boolean = false):  Serializable
}
