/*
 * Holds the DiffUtil item callback for lists of installation regions, shared through the companion
 * object. Rows are matched by id, and a matched row is redrawn only when the two items are not
 * equal.
 */
package ro.calmero.android.cleancode.installation_service.presentation.vh

import androidx.recyclerview.widget.DiffUtil

import ro.calmero.android.cleancode.installation_service.domain.model.InstallationRegionItem

class InstallationServiceDiff {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<InstallationRegionItem>() {
            override fun areItemsTheSame(oldItem: InstallationRegionItem, newItem: InstallationRegionItem): Boolean {
                // Regions are matched by id, so a selection change updates the existing row.
                return oldItem.id == newItem.id
            }

            // Any difference under equals rebinds the row that areItemsTheSame matched.
            override fun areContentsTheSame(oldItem: InstallationRegionItem, newItem: InstallationRegionItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
