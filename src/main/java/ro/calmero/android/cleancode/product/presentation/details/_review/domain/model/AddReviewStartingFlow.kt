package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

/**
 * Enum representing the flows from which adding a review can be started
 *
 * @property ref the referrer string identifying the flow
 */
enum class AddReviewStartingFlow(val ref: String) {
    /**
     * Only ref carries the flow outside the enum, so changing a string changes the referrer value
     * while the constant name stays.
     */
    MAIN_PAGE("main_page"),
    MAIN_DETAILS_WIDGET("main_details_widget"),
    MAIN_DETAILS_TOP("main_details_top"),
    MAIN_PAGE_BLANK("main_page_blank"),
    MAIN_PAGE_WIDGET_NEW("main_widget_button_new ")
}
