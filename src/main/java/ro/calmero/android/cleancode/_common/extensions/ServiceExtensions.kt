/*
 * Classifies service groups and bought services by their type value, and finds a user's standard
 * warranty among the bought services.
 */
package ro.calmero.android.cleancode._common.extensions

import ro.calmero.android.cleancode.service.data.model.BoughtUserService
import ro.calmero.android.cleancode.service.data.model.UserService
import ro.calmero.android.holders.ServiceItemsGroup

/**
 * Returns the first match, or null when boughtServices is null or nothing matches.
 */
fun UserService.getStandardWarranty(): BoughtUserService? = boughtServices?.find(BoughtUserService::isStandardWarranty)

fun ServiceItemsGroup.isExtraWarranty(): Boolean = type == "extra_warranty"

fun ServiceItemsGroup.isExpressService(): Boolean = type == "service_express"

fun ServiceItemsGroup.isProtectPlus(): Boolean = type == "casco"

fun ServiceItemsGroup.isEprotect(): Boolean = type == "eprotect"

/** Property form of [isEprotect], as some callers read it. */
val ServiceItemsGroup.isEprotect: Boolean
    /**
     * The JVM name is changed because this getter would otherwise compile to the same signature as
     * the isEprotect() function.
     */
    @JvmName("isEprotectProperty") get() = isEprotect()

fun BoughtUserService.isStandardWarranty(): Boolean = type == 0
