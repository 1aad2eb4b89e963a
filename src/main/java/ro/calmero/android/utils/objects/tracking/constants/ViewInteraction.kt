package ro.calmero.android.utils.objects.tracking.constants

/**
 *  See known values for header X-View-Interaction
 */
enum class ViewInteraction {
    /**
     * Lowercase names match the known values of the X-View-Interaction header.
     */
    view,
    display,
    click,
    close
}
