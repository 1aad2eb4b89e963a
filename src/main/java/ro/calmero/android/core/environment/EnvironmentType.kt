/*
 * The two environment types an EnvironmentProvider can report.
 */
package ro.calmero.android.core.environment

enum class EnvironmentType {
    Debug,
    Release
}
