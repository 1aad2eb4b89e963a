package ro.calmero.android.cleancode._common.extensions

import ro.calmero.android.utils.objects.BaseView

/**
 * Выполняет действие, если [BaseView] активен
 *
 * @param block действие, которое будет выполнено при активном статусе [BaseView]
 */
fun <T : BaseView<*>> T.runIfActive(block: T.() -> Unit) {
    // The block is skipped without notice when the view is inactive.
    if (isActive) {
        block()
    }
}
