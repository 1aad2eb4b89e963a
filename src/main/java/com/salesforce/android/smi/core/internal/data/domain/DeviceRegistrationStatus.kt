/*
 * Maps device registration states to integer codes and back, treating any unrecognised code as
 * unregistered.
 */
package com.salesforce.android.smi.core.internal.data.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DeviceRegistrationStatus(val value: Int) {
    Unregistered(0),
    Registered(1);

    companion object {
        val values = values()

        /**
         * For example, 1 gives Registered, while 0, 7 or any other unmatched code gives
         * Unregistered.
         */
        fun fromValue(value: Int): DeviceRegistrationStatus =
            values.firstOrNull { it.value == value } ?: Unregistered
    }
}
