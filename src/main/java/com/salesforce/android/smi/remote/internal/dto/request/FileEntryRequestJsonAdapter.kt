/*
 * Converts FileEntryRequest to and from JSON objects with Moshi, handing each field's value to a
 * per-type adapter built once from the supplied Moshi instance. Reading matches the object's names
 * against a fixed option list and keeps each value in a local. A bitmask records which of the six
 * nullable fields appeared, and that mask picks either the plain constructor or a reflectively
 * found defaults constructor, which is cached in a shared field. Writing emits all eight
 * properties in a fixed order.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class FileEntryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FileEntryRequest>() {
  /**
   * Holds the defaults constructor after its first reflective lookup so later reads skip
   * getDeclaredConstructor; concurrent first reads may each look it up, and one of the resolved
   * references ends up stored.
   */
  @Volatile
  private var constructorRef: Constructor<FileEntryRequest>? = null

  /**
   * Order matters: selectName returns the index into this list, and the when branches in fromJson
   * are keyed on those indices, so id is 0 and isNewMessagingSession is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fileId",
      "channelAddressIdentifier", "message", "inReplyToMessageId", "routingAttributes",
      "language", "isNewMessagingSession")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channelAddressIdentifier")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "routingAttributes")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewMessagingSession")

  /**
   * 38 is the exact length of the resulting text, GeneratedJsonAdapter(FileEntryRequest).
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FileEntryRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): FileEntryRequest {
    var id: String? = null
    var fileId: String? = null
    var channelAddressIdentifier: String? = null
    var message: String? = null
    var inReplyToMessageId: String? = null
    var routingAttributes: Map<String, Any>? = null
    var language: String? = null
    var isNewMessagingSession: Boolean? = null
    // Every bit starts set, and field n (2 to 7) clears bit n when its name appears, even with a
    // JSON null, so a set bit means the name was absent; bits 0 and 1 are never cleared. A
    // repeated name overwrites the earlier value and leaves the mask as it was.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A present but null id fails here with unexpectedNull, while an absent id fails after the
        // loop with missingProperty; fileId below follows the same rule.
        0 -> {
                // Field has null value, but it's non-nullable.
                id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
        }
        1 -> {
                // Field has null value, but it's non-nullable.
                fileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileId",
                    "fileId", reader)
        }
        2 -> {
          channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
        6 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000040.inv()
        }
        7 -> {
          isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x00000080.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff03 has bits 2 to 7 clear and all others set, so this holds only when all six
    // nullable names were read. For example, an object with only id, fileId and message leaves
    // mask 0xfffffff7 and takes the reflective path instead.
    if (mask == 0xffffff03.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FileEntryRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        fileId = fileId ?: throw Util.missingProperty("fileId", "fileId", reader),
        channelAddressIdentifier = channelAddressIdentifier,
        message = message,
        inReplyToMessageId = inReplyToMessageId,
        routingAttributes = routingAttributes,
        language = language,
        isNewMessagingSession = isNewMessagingSession
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FileEntryRequest> = this.constructorRef
          ?: FileEntryRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Map::class.java, String::class.java, Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask is passed so that parameters whose bits are still set get the constructor's
      // defaults rather than the nulls held in the locals; the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        fileId ?: throw Util.missingProperty("fileId", "fileId", reader),
        channelAddressIdentifier,
        message,
        inReplyToMessageId,
        routingAttributes,
        language,
        isNewMessagingSession,
        mask,
        null
      )
    }
  }

  /**
   * Only non-null values are accepted; callers that need null handling must wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: FileEntryRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight names are written in the same order as the options list; whether null values
    // actually appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("fileId")
    stringAdapter.toJson(writer, value_.fileId)
    writer.name("channelAddressIdentifier")
    nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
    writer.name("routingAttributes")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.routingAttributes)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("isNewMessagingSession")
    nullableBooleanAdapter.toJson(writer, value_.isNewMessagingSession)
    writer.endObject()
  }
}
