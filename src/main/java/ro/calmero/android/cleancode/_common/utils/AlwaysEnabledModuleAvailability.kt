/*
 * A stateless ModuleAvailability whose isEnabled check always returns true.
 */
package ro.calmero.android.cleancode._common.utils

object AlwaysEnabledModuleAvailability : ModuleAvailability {
    override fun isEnabled(): Boolean = true
}
