/*
 * Callback a view calls when its horizontal product line becomes visible to the user.
 */
package ro.calmero.android.cleancode.recommendations.presentation

@Deprecated("")
interface HorizontalLineVisibleListener {
    fun onLineVisibleToUser()
}
