/*
 * Pairs each device registration state with an integer code and converts codes back into states.
 */
package com.salesforce.android.smi.network.data.model

import com.squareup.moshi.JsonClass

/**
 * Device registration status enumerator for the Messaging API.
 */
@JsonClass(generateAdapter = false)
internal enum class DeviceRegistrationStatus(val value: Int) {
    Unregistered(0),
    Registered(1);

    companion object {
        val values = entries
        /**
         * Any code that matches no entry, such as 5 or -1, falls back to Unregistered.
         */
        fun fromValue(value: Int) = values.find{ it.value == value } ?: Unregistered
    }
}
