/*
 * Converts ConversationEntryEventResponse to and from a four-field JSON object using Moshi. Three
 * delegate adapters, taken from the Moshi instance at construction, cover the field types: one for
 * both string fields, one for the UUID and one for the nested entry payload. fromJson gathers
 * values into nullable locals while reading names in any order, then builds the event once the
 * object ends. toJson writes the fields back in declaration order.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.salesforce.android.smi.network.internal.dto.response.ConversationEntrySerializedPayloadResponse

internal class ConversationEntryEventResponseJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<ConversationEntryEventResponse>() {
  /**
   * selectName returns each name's index in this list, and the when branches in fromJson match by
   * that number, so reordering the names without the branches sends values into the wrong locals.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("channelPlatformKey",
      "conversationId",
      "channelType",
      "conversationEntry")

  /**
   * The same adapter decodes both channelPlatformKey and channelType.
   */
  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "channelPlatformKey")

  /**
   * Turning the UUID text into a UUID is left to the adapter that the Moshi instance supplies.
   */
  private val uuidAdapter: com.squareup.moshi.JsonAdapter<java.util.UUID> =
      moshi.adapter(java.util.UUID::class.java, kotlin.collections.emptySet(), "conversationId")

  private val conversationEntrySerializedPayloadResponseAdapter:
      com.squareup.moshi.JsonAdapter<ConversationEntrySerializedPayloadResponse>
      =
      moshi.adapter(ConversationEntrySerializedPayloadResponse::class.java,
      kotlin.collections.emptySet(), "conversationEntry")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ConversationEntryEventResponse").append(')')
    }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): ConversationEntryEventResponse {
    var channelPlatformKey: String? = null
    var conversationId: java.util.UUID? = null
    var channelType: String? = null
    var conversationEntry:
        ConversationEntrySerializedPayloadResponse?
        = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any name not in options yields -1 and is skipped with its value.
      when (reader.selectName(options)) {
        0 -> {
          channelPlatformKey = stringAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("channelPlatformKey",
              "channelPlatformKey", reader)
        }
        1 -> {
          conversationId = uuidAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("conversationId",
              "conversationId", reader)
        }
        2 -> {
          channelType = stringAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("channelType", "channelType", reader)
        }
        3 -> {
          // The nested payload is decoded in full by its own adapter before the loop reads the
          // next name, and a JSON null for it throws.
          conversationEntry =
              conversationEntrySerializedPayloadResponseAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("conversationEntry",
              "conversationEntry", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is required: a name that never appeared leaves its local null and throws
    // missingProperty, so an object with only channelPlatformKey and channelType fails on
    // conversationId first.
    return ConversationEntryEventResponse(
        channelPlatformKey = channelPlatformKey ?: throw
            com.squareup.moshi.internal.Util.missingProperty("channelPlatformKey",
            "channelPlatformKey", reader),
        conversationId = conversationId ?: throw
            com.squareup.moshi.internal.Util.missingProperty("conversationId", "conversationId",
            reader),
        channelType = channelType ?: throw
            com.squareup.moshi.internal.Util.missingProperty("channelType", "channelType", reader),
        conversationEntry = conversationEntry ?: throw
            com.squareup.moshi.internal.Util.missingProperty("conversationEntry",
            "conversationEntry", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: ConversationEntryEventResponse?) {
    // A null event cannot be written as JSON null through this adapter, so callers must wrap it
    // with nullSafe().
    if (value_ == null) {
      throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelPlatformKey")
    stringAdapter.toJson(writer, value_.channelPlatformKey)
    writer.name("conversationId")
    uuidAdapter.toJson(writer, value_.conversationId)
    writer.name("channelType")
    stringAdapter.toJson(writer, value_.channelType)
    writer.name("conversationEntry")
    conversationEntrySerializedPayloadResponseAdapter.toJson(writer, value_.conversationEntry)
    writer.endObject()
  }
}
