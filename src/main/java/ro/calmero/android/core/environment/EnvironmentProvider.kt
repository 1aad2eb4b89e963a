/*
 * Gives callers the build environment type the app is running in.
 */
package ro.calmero.android.core.environment

interface EnvironmentProvider {

    fun getType(): EnvironmentType
}
