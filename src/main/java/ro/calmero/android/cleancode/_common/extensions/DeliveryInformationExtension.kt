package ro.calmero.android.cleancode._common.extensions

import ro.calmero.android.holders.DeliveryInformationGroup

/**
 * Check that only electronic type of delivery is available
 */
@get:JvmName("hasOnlyElectronicDelivery")
val DeliveryInformationGroup?.hasOnlyElectronicDelivery: Boolean
    get() = this?.let {
        // A missing courier or pickup entry makes this false, because only an explicit false
        // counts as unavailable.
        it.electronic?.isAvailable == true && it.courier?.isAvailable == false && it.personalPickup?.isAvailable == false
    }.normalize()

/**
 * Check that only pickup type of delivery is available
 */
@get:JvmName("hasOnlyPickupDelivery")
val DeliveryInformationGroup?.hasOnlyPickupDelivery: Boolean
    get() = this?.let { item ->
        item.personalPickup?.isAvailable == true && item.courier?.isAvailable == false && item.electronic?.isAvailable == false
    }.normalize()

/**
 * Check that only courier type of delivery is available
 */
@get:JvmName("hasOnlyCourierDelivery")
val DeliveryInformationGroup?.hasOnlyCourierDelivery: Boolean
    get() = this?.let {
        // Same rule as the other "only" checks: every other delivery type must be present and
        // explicitly unavailable, and a null group gives false through normalize.
        it.courier?.isAvailable == true && it.electronic?.isAvailable == false && it.personalPickup?.isAvailable == false
    }.normalize()

/** Check that any kind of delivery is available */
@get:JvmName("hasAnyKindOfDelivery")
val DeliveryInformationGroup?.hasAnyKindOfDelivery: Boolean
    get() = this?.let { item ->
        item.electronic?.isAvailable == true || item.courier?.isAvailable == true || item.personalPickup?.isAvailable == true
    }.normalize()

/** Check that courier type of delivery is available */
@get:JvmName("hasCourierDelivery")
val DeliveryInformationGroup?.hasCourierDelivery: Boolean
    get() = this?.courier?.isAvailable.normalize()

/** Check that courier type of delivery is required */
@get:JvmName("hasRequiredCourierDelivery")
val DeliveryInformationGroup?.hasRequiredCourierDelivery: Boolean
    get() = this?.courier?.isRequired.normalize()

/** Check that pickup type of delivery is available */
@get:JvmName("hasPickupDelivery")
val DeliveryInformationGroup?.hasPickupDelivery: Boolean
    get() = this?.personalPickup?.isAvailable.normalize()

/** Check that electronic type of delivery is available */
@get:JvmName("hasElectronicDelivery")
val DeliveryInformationGroup?.hasElectronicDelivery: Boolean
    get() = this?.electronic?.isAvailable.normalize()
