/*
 * Converts JSON objects to and from Message.FormMessage with Moshi, handing each field to a child
 * adapter taken from the Moshi instance at construction. fromJson reads keys in any order into
 * locals and records in a bitmask which optional keys appeared. It then builds the message through
 * the normal constructor or through the reflective defaults constructor, so that absent fields
 * keep their Kotlin defaults. isNewMessagingSession is not a constructor argument and is assigned
 * on the built object afterwards. toJson writes the fixed key set back out, using the JSON name
 * "form" for the content property.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Message_FormMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Message.FormMessage>() {
  /**
   * Positions in this list are the indexes matched by the when branches in fromJson, so reordering
   * names here requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId", "form",
      "channelAddressIdentifier", "routingAttributes", "language", "context",
      "isNewMessagingSession")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by inReplyToMessageId, channelAddressIdentifier and language.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "inReplyToMessageId")

  private val formFormatAdapter: JsonAdapter<FormFormat> = moshi.adapter(FormFormat::class.java,
      emptySet(), "content")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "routingAttributes")

  private val nullableListOfSessionContextPayloadAdapter:
      JsonAdapter<List<EntryPayload.SessionContextPayload>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EntryPayload.SessionContextPayload::class.java), emptySet(), "context")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewMessagingSession")

  /**
   * Caches the reflectively looked-up defaults constructor; concurrent first calls may each do the
   * lookup, but they store an equivalent value.
   */
  @Volatile
  private var constructorRef: Constructor<Message.FormMessage>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Message.FormMessage)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Message.FormMessage {
    // Each set bit tells the defaults constructor to use that parameter's default; starting from
    // -1 (all bits set), a bit is cleared when its optional key is read, even if the value read is
    // null.
    var mask = -1
    var id: String? = null
    var inReplyToMessageId: String? = null
    var content: FormFormat? = null
    var channelAddressIdentifier: String? = null
    var routingAttributes: Map<String, Any>? = null
    var language: String? = null
    var context: List<EntryPayload.SessionContextPayload>? = null
    // Separate flag because a JSON null and an absent key both leave the value null, but only a
    // present key should overwrite the property.
    var isNewMessagingSessionSet = false
    var isNewMessagingSession: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for id is rejected here; a missing id is rejected only after the
          // whole object has been read.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          content = formFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "form", reader)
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
    // Clearing bits 1, 4, 5, 6 and 7 from -1 leaves 0xffffff0d, so this holds only when all five
    // optional keys appeared; bits 0, 2 and 3 stay set because id and content have no mask bit and
    // the fourth parameter is never read from JSON.
    val result = if (mask == 0xffffff0d.toInt()) {
      // All parameters present, invoke the constructor for canonical initialization
      Message.FormMessage(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          inReplyToMessageId = inReplyToMessageId,
          content = content ?: throw Util.missingProperty("content", "form", reader),
          channelAddressIdentifier = channelAddressIdentifier,
          routingAttributes = routingAttributes,
          language = language,
          context = context
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor = constructorRef ?: Message.FormMessage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, FormFormat::class.java, Message::class.java, String::class.java,
          Map::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // For JSON holding only id, form and language, mask is -1 with 0x40 cleared (0xffffffbf).
      // Language then comes from the JSON, while inReplyToMessageId, channelAddressIdentifier,
      // routingAttributes, context and the null-passed fourth argument take their declared
      // defaults.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          inReplyToMessageId,
          content ?: throw Util.missingProperty("content", "form", reader),
          null,
          channelAddressIdentifier,
          routingAttributes,
          language,
          context,
          mask,
          /*DefaultConstructorMarker*/null
      )
    }
    // Assigned after construction, so an absent key leaves whatever the class initialises it to,
    // while an explicit null replaces it.
    if (isNewMessagingSessionSet) {
      result.isNewMessagingSession = isNewMessagingSession
    }
    return result
  }

  /**
   * Writes every key in the same order each time; whether null values are emitted depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Message.FormMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
    writer.name("form")
    formFormatAdapter.toJson(writer, value_.content)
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
