/*
 * Converts StreamingTokenValidationResult to and from a JSON object with the keys "valid" and
 * "reason". Reading skips unknown keys and uses a bitmask to record whether "reason" appeared.
 * That bitmask picks the constructor: the primary one, or a reflective one that applies the
 * class's default. Writing always emits both keys, in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StreamingTokenValidationResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamingTokenValidationResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("valid",
      "reason")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "valid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  /**
   * Caches the reflective constructor. It is volatile so other threads see the stored value; if
   * threads race, the lookup just runs again.
   */
  @Volatile
  private var constructorRef: Constructor<StreamingTokenValidationResult>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("StreamingTokenValidationResult").append(')') }

  override public fun fromJson(reader: JsonReader): StreamingTokenValidationResult {
    var valid: Boolean? = null
    var reason: String? = null
    // All bits start set. Clearing bit 1, which is the position of the reason parameter, marks
    // "reason" as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for "valid" fails here at once, while a missing "valid" fails only after
          // the whole object is read.
          valid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid", "valid",
              reader)
        }
        1 -> {
          reason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // For example, {"valid":true,"reason":"x"} ends with mask0 = -3, which equals ~(1 shl 1), so
    // the primary constructor runs. {"valid":true} leaves mask0 at -1 and takes the reflective
    // path, so reason gets its declared default.
    return if (mask0 == (1 shl 1).inv()) {
      @Suppress("UNCHECKED_CAST")
      StreamingTokenValidationResult(
        valid = valid ?: throw Util.missingProperty("valid", "valid", reader),
        reason = reason
      )
    } else {
      @Suppress("RemoveRedundantQualifierName")
      val localConstructor = constructorRef ?: StreamingTokenValidationResult::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with defaults, and the
      // final null fills its marker parameter.
      localConstructor.newInstance(
          valid ?: throw Util.missingProperty("valid", "valid", reader),
          reason,
          mask0,
          null
      )
    }
  }

  override public fun toJson(writer: JsonWriter, value_: StreamingTokenValidationResult?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("valid")
    booleanAdapter.toJson(writer, value_.valid)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
