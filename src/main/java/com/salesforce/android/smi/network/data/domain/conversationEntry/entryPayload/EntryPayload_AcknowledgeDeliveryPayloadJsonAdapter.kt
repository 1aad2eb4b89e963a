/*
 * Converts an acknowledge-delivery payload to and from a JSON object with Moshi. Delegate adapters
 * for strings, longs and the entry type are fetched once, when the adapter is constructed. Reading
 * goes through the object's keys once and matches each against a fixed option list, and unknown
 * keys are skipped. Once the object closes, the three constructor values are checked for presence,
 * and the optional entry type is set on the built payload afterwards. Writing emits all four keys
 * in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryPayload_AcknowledgeDeliveryPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.AcknowledgeDeliveryPayload>() {
  /**
   * Each name's position in this list is the index that fromJson's when branches on, so reordering
   * these names without changing the branches would store values in the wrong variables.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "id", "acknowledgedConversationEntryIdentifier", "acknowledgementTimestamp", "entryType")
  /**
   * One delegate serves both string fields, so it also reads and writes
   * acknowledgedConversationEntryIdentifier.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")
  private val longAdapter: JsonAdapter<Long> =
     moshi.adapter(
         Long::class.java,
         emptySet(),
         "acknowledgementTimestamp"
     )
  /**
   * The JSON key is entryType but it fills the serializableEntryType property, which is why the
   * error calls below pass both names.
   */
  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
      moshi.adapter(
          ConversationEntryType::class.java,
          emptySet(),
          "serializableEntryType")

    override fun toString(): String =
        "GeneratedJsonAdapter(EntryPayload.AcknowledgeDeliveryPayload)"

    override fun fromJson(reader: JsonReader): EntryPayload.AcknowledgeDeliveryPayload {
        // These locals start as null, so a null after the loop means the key never appeared; an
        // explicit JSON null is rejected inside the loop instead.
        var id: String? = null
        var acknowledgedConversationEntryIdentifier: String? = null
        var acknowledgementTimestamp: Long? = null
        var entryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options; for example, {"extra":1} takes
            // the skip branch.
            when (reader.selectName(options)) {
                0 ->
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                1 ->
                    acknowledgedConversationEntryIdentifier =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("acknowledgedConversationEntryIdentifier",
                                "acknowledgedConversationEntryIdentifier", reader)
                2 ->
                    acknowledgementTimestamp =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "acknowledgementTimestamp",
                                "acknowledgementTimestamp",
                                reader)
                3 ->
                    entryType =
                        conversationEntryTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "serializableEntryType",
                                "entryType",
                                reader)
                -1 -> {
                    // The unmatched name is still pending after selectName, so it must be skipped
                    // before its value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites its earlier value, so only a key that never appeared is
        // reported here.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (acknowledgedConversationEntryIdentifier == null) {
            throw Util.missingProperty("acknowledgedConversationEntryIdentifier",
                "acknowledgedConversationEntryIdentifier", reader)
        }
        if (acknowledgementTimestamp == null) {
            throw Util.missingProperty("acknowledgementTimestamp", "acknowledgementTimestamp", reader)
        }
        return EntryPayload.AcknowledgeDeliveryPayload(
            id,
            acknowledgedConversationEntryIdentifier,
            acknowledgementTimestamp).apply {
            // entryType is not a constructor argument; it is assigned only when the key was
            // present, and otherwise serializableEntryType keeps whatever value the constructor
            // gave it.
            entryType?.run { serializableEntryType = entryType }
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.AcknowledgeDeliveryPayload?) {
        if (value_ == null) {
            // Null is refused rather than written as JSON null; an adapter wrapped with nullSafe()
            // writes the null itself and never reaches this call.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("acknowledgedConversationEntryIdentifier")
        stringAdapter.toJson(writer, value_.acknowledgedConversationEntryIdentifier)
        writer.name("acknowledgementTimestamp")
        longAdapter.toJson(writer, value_.acknowledgementTimestamp)
        writer.name("entryType")
        // Written under entryType, so this output reads back through option index 3 of fromJson.
        conversationEntryTypeAdapter.toJson(writer, value_.serializableEntryType)
        writer.endObject()
    }
}
