/*
 * Builds a microsite sections item holding a terms label, a link and a flag computed from that
 * link; instances come from create, which returns null for a null entity.
 */
package ro.calmero.android.cleancode.microsite.domain.model

import ro.calmero.android.cleancode._common.extensions.isDownloadable
import ro.calmero.android.cleancode.microsite.data.model.MicrositeTermsEntity

/**
 * The constructor is private, so callers go through create.
 */
data class MicrositeTermsAndConditions private constructor (
        val label: String,
        val link: String,
        val isDownloadable: Boolean
): DisplayableMicrositeSectionsItem {
    companion object {
        fun create(entity: MicrositeTermsEntity?): MicrositeTermsAndConditions? {
            return entity?.run {
                // Only skipped when there is neither a label nor a link
                if (label.isNullOrEmpty() && link.isNullOrEmpty()) return@create null

                // A missing label or link becomes an empty string, while isDownloadable is
                // computed from the original nullable link.
                return MicrositeTermsAndConditions(label = label ?: "",
                        link = link ?: "",
                        isDownloadable = link.isDownloadable())
            }
        }
    }
}
