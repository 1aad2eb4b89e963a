/*
 * Converts a typing-started indicator request to and from JSON, handling only id and entryType;
 * conversationId is never read or written, so a parsed object always holds null there. fromJson
 * records in a bit mask which defaulted parameters it has seen. It calls the plain constructor
 * only when both fields appear; otherwise it uses a cached reflective constructor that applies the
 * missing defaults.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

internal class TypingStartedIndicatorRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TypingStartedIndicatorRequest>() {
  /**
   * selectName returns 0 for id and 1 for entryType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "entryType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val entryTypeAdapter: JsonAdapter<TypingStartedIndicatorRequest.EntryType> =
      moshi.adapter(TypingStartedIndicatorRequest.EntryType::class.java, emptySet(), "entryType")

  @Volatile
  private var constructorRef: Constructor<TypingStartedIndicatorRequest>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TypingStartedIndicatorRequest").append(')') }

  override fun fromJson(reader: JsonReader): TypingStartedIndicatorRequest {
    var id: String? = null
    var entryType: TypingStartedIndicatorRequest.EntryType? = null
    // Bits follow constructor parameter positions: bit 0 is conversationId, bit 1 is id (cleared
    // with -3) and bit 2 is entryType (cleared with -5). Bit 0 stays set, so conversationId always
    // takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and -3
        }
        1 -> {
            entryType = entryTypeAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("entryType", "entryType", reader)
            mask0 = mask0 and -5
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result: TypingStartedIndicatorRequest
        // -1 and -3 and -5 gives -7, meaning both fields were present. For example, {"id":"x"}
        // leaves -3, and the reflective path fills entryType with TypingStartedIndicator.
        if (mask0 == -7) {
        // All parameters with defaults are set, invoke the constructor directly
        result = TypingStartedIndicatorRequest(
            id = id as String,
            entryType = entryType as TypingStartedIndicatorRequest.EntryType
        )
    } else {
        // Reflectively invoke the synthetic defaults constructor (reused for performance)
        val localConstructor = this.constructorRef ?:
            TypingStartedIndicatorRequest::class.java.getDeclaredConstructor(UUID::class.java,
            String::class.java, TypingStartedIndicatorRequest.EntryType::class.java,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
                // The leading null fills conversationId, whose bit is set, so its default applies;
                // the trailing null goes to the marker parameter.
                result = localConstructor.newInstance(
            null,
            id,
            entryType,
            mask0,
            null
        )
    }
    return result
  }

  /**
   * Writes id and then entryType; null input throws instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TypingStartedIndicatorRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("entryType")
    entryTypeAdapter.toJson(writer, value_.entryType)
    writer.endObject()
  }
}
