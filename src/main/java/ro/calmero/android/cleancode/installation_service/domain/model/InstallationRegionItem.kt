/*
 * Turns the regions in the network model into selectable list items for display, each carrying a
 * localized availability label derived from its flag.
 */
package ro.calmero.android.cleancode.installation_service.domain.model

import java.io.Serializable

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.installation_service.data.model.InstallationServiceData

data class InstallationRegionItem(
    val id: Int,
    val name: String,
    val availability: String,
    val isAvailable: Boolean,
    val isChecked: Boolean = false
) : Serializable {
    companion object {
        /**
         * Returns an empty list when the data or its region list is null; otherwise one item per
         * region, in the same order.
         */
        fun create(item: InstallationServiceData?): List<InstallationRegionItem> {
            return (
                item?.regions
                    ?: return emptyList()
                )
                .map { region ->
                    region.run {
                        // A null name becomes an empty string, the label string is picked by
                        // isAvailable and resolved through Pocket.getString, and isChecked keeps
                        // its false default.
                        InstallationRegionItem(
                            id = id,
                            name = name.orEmpty(),
                            availability = Pocket.getString(if (isAvailable) R.string.available else R.string.currently_unavailable),
                            isAvailable = isAvailable
                        )
                    }
                }
        }
    }
}
