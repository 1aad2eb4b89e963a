package ro.calmero.android.cleancode.product.util

/**
 * The width is the lower bound in pixels used by getForScreenWidth.
 */
enum class ScreenResolution(val width: Int) {
    HD(720),
    FULL_HD(1080),
    QUAD_HD(1440);

    companion object {
        /**
         * if this, then that:
         *  - 1px  <= screenWidth < 720px       --> HD
         *  - 720px <= screenWidth < 1080px     --> HD
         *  - 1080px <= screenWidth < 1440px    --> FULL_HD
         *  - 1440px <= screenWidth             --> QUAD_HD
         *
         *  @param screenWidth in pixels
         */
        @JvmStatic
        @JvmOverloads
        fun getForScreenWidth(screenWidth: Int = 0): ScreenResolution = when {
            // Widths below 720, including the default 0, fall back to HD rather than failing.
            screenWidth < HD.width -> HD
            screenWidth >= HD.width &&
                    screenWidth < FULL_HD.width -> HD

            // The upper bounds are exclusive: 1080 gives FULL_HD, 1079 gives HD, 1440 gives
            // QUAD_HD.
            screenWidth >= FULL_HD.width &&
                    screenWidth < QUAD_HD.width -> FULL_HD

            else -> QUAD_HD
        }
    }
}
