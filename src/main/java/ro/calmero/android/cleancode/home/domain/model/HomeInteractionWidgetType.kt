/*
 * Lists the home interaction widget kinds; Login is the only one.
 */
package ro.calmero.android.cleancode.home.domain.model

enum class HomeInteractionWidgetType {
    Login
}
