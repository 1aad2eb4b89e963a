/*
 * Home-list entry carrying an image URL; unlike its siblings, it is not a TrackableItem.
 */
package ro.calmero.android.cleancode.home.data.model

data class HomeLegalDisclaimerItem(
    val imageUrl: String,
    override val sortValue: Float = 0f,
) : DisplayableHomeItem
