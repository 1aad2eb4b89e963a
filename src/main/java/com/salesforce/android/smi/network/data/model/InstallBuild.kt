/*
 * Supplies a fixed client version and a capabilities version that gets a ".1" suffix once
 * updateCapabilitiesVersion enables Lightning types.
 */
package com.salesforce.android.smi.network.data.model

internal object InstallBuild: InstallBuildInfo {

    private var lightningTypesEnabled: Boolean = false

    private val buildCapabilitiesVersion: String = "258"

    override val capabilitiesVersion: String
        get() {
            // With the flag set this yields "258.1"; otherwise it yields "258".
            return if (lightningTypesEnabled) "$buildCapabilitiesVersion.1" else buildCapabilitiesVersion
        }

    override val clientVersion: String
        get() = "1.10.1"

    fun updateCapabilitiesVersion(enableLightningTypes: Boolean) {
        // The getter reads this flag on every access, so a later call changes what
        // capabilitiesVersion returns after that point.
        lightningTypesEnabled = enableLightningTypes
    }
}
