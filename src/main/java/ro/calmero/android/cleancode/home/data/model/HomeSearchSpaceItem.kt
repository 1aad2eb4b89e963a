/*
 * Home-list entry with only a sort value; being a plain class, its equality is by identity.
 */
package ro.calmero.android.cleancode.home.data.model

class HomeSearchSpaceItem(
    override val sortValue: Float = 0f,
) : DisplayableHomeItem
