/*
 * Groups MIME type strings into supported file kinds, where each constant holds every string that
 * counts as that kind, and offers lookup from a single string plus one flat array of all accepted
 * strings.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

/** [SupportedFileType] provide the supported file type as value input. */
internal enum class SupportedFileType(val value: List<String>) {
    CSV(
        listOf(
            "text/csv",
            "application/csv",
            "application/x-csv",
            "text/comma-separated-values",
            "text/x-comma-separated-values"
        )
    ),
    TEXT(listOf("text/plain")),
    EXCEL(
        listOf(
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        )
    ),
    WORD(
        listOf(
            "application/msword",
            "application/doc",
            "application/ms-doc",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        )
    ),
    XML(listOf("application/xml", "text/xml")),
    PDF(listOf("application/pdf", "application/x-pdf"));

    companion object {
        /**
         * Matches exactly and case-sensitively against each constant's list in declaration order,
         * and returns null when no list holds the string; for example, "text/xml" yields XML.
         */
        fun fromValue(value: String): SupportedFileType? = values().find { it.value.contains(value) }

        /**
         * Holds all sixteen MIME strings in declaration order, with CSV's five first, and is built
         * once when the companion is initialized.
         */
        val flatMapValues: Array<String> = values().flatMap { it.value }.toTypedArray()
    }
}
