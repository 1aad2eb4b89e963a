/*
 * Names the screens whose recommendation layout order is configured separately.
 */
package ro.calmero.android.cleancode.recommendations.presentation

enum class RecommendationLayout {
    HOME, CATEGORIES_LANDING, PRODUCT_DETAILS
}
