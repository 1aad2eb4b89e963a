package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

/**
 * A message's content format; each family of formats names its kinds with a [FormatType].
 */
sealed interface MessageFormat {

    val formatType: FormatType

    /** The kind of a format; [scopedName] is the name it is stored and sent under. */
    sealed interface FormatType {
        val scopedName: String

        /** Looks a format type up by its constant name, giving null for an unknown name. */
        interface EnumValueTypeHelper<T> {
            fun enumValueOfOrNull(name: String): T?
        }
    }
}
