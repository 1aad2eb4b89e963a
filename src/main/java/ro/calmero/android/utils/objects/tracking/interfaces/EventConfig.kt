/*
 * Describes a loggable event by its action, phpSelf and referer, and builds its parameter string,
 * optionally for a position.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

interface EventConfig {
    val action: String
    val phpSelf: String
    val referer: String

    fun getParams(position: Int? = null): String
}
