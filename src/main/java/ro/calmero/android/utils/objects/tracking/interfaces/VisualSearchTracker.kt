/*
 * Holds fixed header maps for visual search camera and gallery events and declares the two calls
 * that report them. Each map pairs its own X-Action-UA value with the same X-PHP-Self value.
 * VisualSearchZone binds every map except cameraCancelParams to one of its constants, so a caller
 * of trackCameraIcon passes the zone and the headers come with it.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

interface VisualSearchTracker {

    companion object {
        /**
         * linkedMapOf keeps insertion order, so these headers iterate with X-Action-UA first and
         * X-PHP-Self second.
         */
        val searchBarCameraParams: Map<String, String> = linkedMapOf(
            Pair("X-Action-UA", "ignore_open_camera_searchbar"),
            Pair("X-PHP-Self", "visual_search_interaction")
        )
        val keyboardCameraParams: Map<String, String> = linkedMapOf(
            Pair("X-Action-UA", "ignore_open_camera_keyboard"),
            Pair("X-PHP-Self", "visual_search_interaction")
        )
        val keyboardGalleryParams: Map<String, String> = linkedMapOf(
            Pair("X-Action-UA", "ignore_open_gallery_keyboard"),
            Pair("X-PHP-Self", "visual_search_interaction")
        )
        val searchResultCameraParams: Map<String, String> = linkedMapOf(
            Pair("X-Action-UA", "ignore_open_camera_searchresults"),
            Pair("X-PHP-Self", "visual_search_interaction")
        )
        /**
         * No VisualSearchZone constant refers to this map; of the maps here, it is the one whose
         * action is closing the camera.
         */
        val cameraCancelParams: Map<String, String> = linkedMapOf(
            Pair("X-Action-UA", "ignore_close_camera"),
            Pair("X-PHP-Self", "visual_search_interaction")
        )
        val openGalleryCameraScreenParams: Map<String, String> = linkedMapOf(
            Pair("X-Action-UA", "ignore_open_gallery_camera_screen"),
            Pair("X-PHP-Self", "visual_search_interaction")
        )

        val thankYouPageParams: Map<String, String> = linkedMapOf(
            Pair("X-Action-UA", "ignore_open_camera_thankyoupage"),
            Pair("X-PHP-Self", "visual_search_interaction")
        )
    }

    fun trackCameraIcon(zone: VisualSearchZone, referer: String?)
    fun trackCameraCancelAction(referer: String?)
}
