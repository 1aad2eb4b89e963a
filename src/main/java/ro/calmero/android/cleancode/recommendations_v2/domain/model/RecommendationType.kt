/*
 * Lists the kinds of recommendation; items default to DEFAULT.
 */
package ro.calmero.android.cleancode.recommendations_v2.domain.model

enum class RecommendationType {
    DEFAULT,
    WOW_DEALS,
    HISTORY,
    ACCESSORIES,
    BUY_AGAIN
}
