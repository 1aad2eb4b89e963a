/*
 * Maps whether a wallet option uses a card to its tracking string: true gives "without_card",
 * false "saved_card".
 */
package ro.calmero.android.utils.objects.tracking.interfaces

enum class WalletOptionTypeTracking(val value: String) {
    SavedCard("saved_card"),
    WithoutCard("without_card");

    companion object {
        fun fromType(isWithoutCard: Boolean): String {
            return if (isWithoutCard)
                WithoutCard.value
            else
                SavedCard.value
        }
    }
}
