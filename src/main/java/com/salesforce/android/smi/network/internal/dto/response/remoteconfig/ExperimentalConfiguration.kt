/*
 * Experimental flags, where Lightning types stay off unless the response explicitly sets them
 * true.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

data class ExperimentalConfiguration(val enableLightningTypes: Boolean = false)
