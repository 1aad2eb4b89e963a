/*
 * Cart notice holding a content string and a kind code; since the constructor is private, it can
 * only be built through the error and info factories.
 */
package ro.calmero.android.cleancode.cart_new.domain

data class DisplayableCartNotification private constructor(
    val notificationType: Int,
    val content: String
) : CartDisplayableItem {

    companion object {
        private const val errorNotification = 1
        private const val infoNotification = 2

        fun createErrorNotification(content: String): DisplayableCartNotification {
            return DisplayableCartNotification(errorNotification, content)
        }

        fun createInfoNotification(content: String): DisplayableCartNotification {
            return DisplayableCartNotification(infoNotification, content)
        }

        /**
         * This is declared inside the companion, so callers need it in scope to use it; it
         * compares against the private error code.
         */
        fun DisplayableCartNotification.isErrorCartNotification(): Boolean {
            return this.notificationType == errorNotification
        }
    }
}
