/*
 * Reads and writes Message.FormResponseMessage as JSON through Moshi, with the content property
 * carried under the key "formResponse". Parsing collects fields into nullable locals and tracks
 * the optional constructor arguments seen in an int mask. It then chooses between a direct
 * constructor call and a cached reflective call to the Kotlin defaults constructor, and applies
 * isNewMessagingSession to the result only if that key appeared. Serialization emits all eight
 * keys through the same child adapters used for parsing.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Message_FormResponseMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Message.FormResponseMessage>() {
  /**
   * Index order here must match the numbered branches in fromJson; "formResponse" at index 2 fills
   * the content property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId",
      "formResponse", "channelAddressIdentifier", "routingAttributes", "language", "context",
      "isNewMessagingSession")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Reused for the three optional string fields: inReplyToMessageId, channelAddressIdentifier and
   * language.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "inReplyToMessageId")

  private val formResponseFormatAdapter: JsonAdapter<FormResponseFormat> =
      moshi.adapter(FormResponseFormat::class.java, emptySet(), "content")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "routingAttributes")

  private val nullableListOfSessionContextPayloadAdapter:
      JsonAdapter<List<EntryPayload.SessionContextPayload>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EntryPayload.SessionContextPayload::class.java), emptySet(), "context")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isNewMessagingSession")

  /**
   * Lazily filled on the first parse that lacks an optional key; later parses reuse it instead of
   * repeating getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<Message.FormResponseMessage>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Message.FormResponseMessage)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Message.FormResponseMessage {
    // Bit n corresponds to constructor parameter n; a set bit means use the default. Only bits 1,
    // 4, 5, 6 and 7 are ever cleared below.
    var mask = -1
    var id: String? = null
    var inReplyToMessageId: String? = null
    var content: FormResponseFormat? = null
    var channelAddressIdentifier: String? = null
    var routingAttributes: Map<String, Any>? = null
    var language: String? = null
    var context: List<EntryPayload.SessionContextPayload>? = null
    // Tracks presence separately, since a JSON null and an absent key both leave the local value
    // null.
    var isNewMessagingSessionSet = false
    var isNewMessagingSession: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key; if a key repeats,
      // the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          // A JSON null for formResponse fails immediately, unlike the nullable fields, which
          // accept null.
          content = formResponseFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "formResponse", reader)
        }
        3 -> {
          channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        4 -> {
          routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        5 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        6 -> {
          context = nullableListOfSessionContextPayloadAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        7 -> {
          isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
          isNewMessagingSessionSet = true
        }
      }
    }
    reader.endObject()
    // The constant equals -1 with bits 1, 4, 5, 6 and 7 cleared (low byte 0xff to 0x0d), so this
    // branch is taken only when every optional key was present; otherwise the defaults constructor
    // is needed.
    val result = if (mask == 0xffffff0d.toInt()) {
      // All parameters present, invoke the constructor for canonical initialization
      Message.FormResponseMessage(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          inReplyToMessageId = inReplyToMessageId,
          content = content ?: throw Util.missingProperty("content", "formResponse", reader),
          channelAddressIdentifier = channelAddressIdentifier,
          routingAttributes = routingAttributes,
          language = language,
          context = context
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor = constructorRef ?: Message.FormResponseMessage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, FormResponseFormat::class.java, Message::class.java, String::class.java,
          Map::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
      }
      // Argument order mirrors the constructor: null fills the Message-typed fourth slot, whose
      // mask bit 3 is never cleared, so its default always applies. For example, JSON with only id
      // and formResponse leaves mask at -1, so all five optional fields take their defaults.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          inReplyToMessageId,
          content ?: throw Util.missingProperty("content", "formResponse", reader),
          null,
          channelAddressIdentifier,
          routingAttributes,
          language,
          context,
          mask,
          /*DefaultConstructorMarker*/null
      )
    }
    // Runs on both construction paths, so an explicit JSON null replaces the property while a
    // missing key keeps its initial value.
    if (isNewMessagingSessionSet) {
      result.isNewMessagingSession = isNewMessagingSession
    }
    return result
  }

  /**
   * Throws for a null message rather than writing a JSON null; callers needing that must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Message.FormResponseMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order regardless of which values are null; the writer decides
    // whether null entries appear in the output.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
    writer.name("formResponse")
    formResponseFormatAdapter.toJson(writer, value_.content)
    writer.name("channelAddressIdentifier")
    nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
    writer.name("routingAttributes")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.routingAttributes)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("context")
    nullableListOfSessionContextPayloadAdapter.toJson(writer, value_.context)
    writer.name("isNewMessagingSession")
    nullableBooleanAdapter.toJson(writer, value_.isNewMessagingSession)
    writer.endObject()
  }
}
