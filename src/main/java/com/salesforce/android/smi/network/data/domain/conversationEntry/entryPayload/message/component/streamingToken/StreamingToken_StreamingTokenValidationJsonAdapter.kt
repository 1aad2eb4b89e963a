/*
 * Converts StreamingToken.StreamingTokenValidation to and from a JSON object with six fields, with
 * a Moshi adapter for each field type. fromJson reads the fields in any order into nullable locals
 * and skips unknown names. It also records in a bitmask which of the two defaulted fields,
 * batchNumber and turnId, were present. When both were read it calls the constructor directly;
 * otherwise it calls the synthetic defaults constructor by reflection and caches it in
 * constructorRef. toJson writes all six fields in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamingToken_StreamingTokenValidationJsonAdapter(moshi: Moshi) :
    JsonAdapter<StreamingToken.StreamingTokenValidation>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sequenceNumber", "timestamp",
      "targetMessageIdentifier", "batchNumber", "turnId", "result")

  /**
   * Used for both sequenceNumber and batchNumber; the last argument names the field for Moshi's
   * diagnostics.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "sequenceNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  /**
   * Also used for turnId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "targetMessageIdentifier")

  private val streamingTokenValidationResultAdapter: JsonAdapter<StreamingTokenValidationResult> =
      moshi.adapter<StreamingTokenValidationResult>(StreamingTokenValidationResult::class.java,
      emptySet(), "result")

  /**
   * Set the first time the reflective path runs; volatile so reads on other threads see the stored
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<StreamingToken.StreamingTokenValidation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(StreamingToken.StreamingTokenValidation)"

  override fun fromJson(reader: JsonReader): StreamingToken.StreamingTokenValidation {
    var sequenceNumber0: Int? = null
    var timestamp1: Long? = null
    var targetMessageIdentifier2: String? = null
    // Starts at 0 rather than null so a non-null Int can be passed to the defaults constructor
    // when the field is absent; its bit in mask0 then makes the constructor use the declared
    // default.
    var batchNumber3: Int? = 0
    var turnId4: String? = null
    var result5: StreamingTokenValidationResult? = null
    // All bits set: clearing bit 3 marks batchNumber as present and clearing bit 4 marks turnId as
    // present, matching their parameter positions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are dropped together with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a field fails here, before the missing-field checks after
          // the loop.
          sequenceNumber0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequenceNumber",
              "sequenceNumber", reader)
        }
        1 -> {
          timestamp1 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
        }
        2 -> {
          targetMessageIdentifier2 =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetMessageIdentifier",
              "targetMessageIdentifier", reader)
        }
        3 -> {
          batchNumber3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batchNumber",
              "batchNumber", reader)
          // Clears bit 3 (0x8).
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          turnId4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("turnId", "turnId",
              reader)
          // Clears bit 4 (0x10).
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          result5 = streamingTokenValidationResultAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("result", "result", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, meaning both defaulted fields were read. For
    // example, JSON with batchNumber but no turnId leaves 0xfffffff7, so the reflective branch
    // runs with bit 4 set and turnId takes its default.
    if (mask0 == 0xffffffe7.toInt()) {
      // All parameters with defaults are present.
      return StreamingToken.StreamingTokenValidation(
          sequenceNumber = sequenceNumber0 ?: throw Util.missingProperty("sequenceNumber",
              "sequenceNumber", reader),
          timestamp = timestamp1 ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          targetMessageIdentifier = targetMessageIdentifier2 ?: throw
              Util.missingProperty("targetMessageIdentifier", "targetMessageIdentifier", reader),
          batchNumber = batchNumber3!!,
          turnId = turnId4 as String,
          result = result5 ?: throw Util.missingProperty("result", "result", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StreamingToken.StreamingTokenValidation> =
          this.constructorRef ?:
          StreamingToken.StreamingTokenValidation::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, String::class.java,
          StreamingTokenValidationResult::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which parameters to replace with their defaults; the required
      // fields still throw if absent.
      return localConstructor.newInstance(
          sequenceNumber0 ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
          timestamp1 ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          targetMessageIdentifier2 ?: throw
              Util.missingProperty("targetMessageIdentifier", "targetMessageIdentifier", reader),
          batchNumber3,
          turnId4,
          result5 ?: throw Util.missingProperty("result", "result", reader),
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: StreamingToken.StreamingTokenValidation?) {
    // Null is rejected; callers that need to write nulls must use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sequenceNumber")
    intAdapter.toJson(writer, value_.sequenceNumber)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("targetMessageIdentifier")
    stringAdapter.toJson(writer, value_.targetMessageIdentifier)
    writer.name("batchNumber")
    intAdapter.toJson(writer, value_.batchNumber)
    writer.name("turnId")
    stringAdapter.toJson(writer, value_.turnId)
    writer.name("result")
    streamingTokenValidationResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
