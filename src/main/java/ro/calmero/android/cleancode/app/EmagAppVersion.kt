package ro.calmero.android.cleancode.app

/**
 * The country version of the app; one per build ([ro.calmero.android.utils.ConstantsApi.CURRENT_VERSION_TYPE]).
 */
enum class EmagAppVersion {
    Romania,
    Bulgary,
    Hungary
}
