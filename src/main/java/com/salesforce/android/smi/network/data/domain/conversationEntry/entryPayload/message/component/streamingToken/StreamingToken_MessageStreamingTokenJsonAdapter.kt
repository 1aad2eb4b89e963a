/*
 * Converts StreamingToken.MessageStreamingToken to and from a JSON object with six keys. fromJson
 * reads each known key into a local variable and rejects JSON nulls. It clears a mask bit when
 * either of the two defaulted keys, batchNumber or turnId, is seen. After the object closes, the
 * mask decides the constructor: the primary one when both defaulted keys arrived, otherwise a
 * cached reflective constructor that lets the class supply defaults for the absent ones. toJson
 * writes the fields back in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StreamingToken_MessageStreamingTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamingToken.MessageStreamingToken>() {
  /**
   * selectName returns each key's index in this list, so the when branches in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sequenceNumber", "timestamp",
      "targetMessageIdentifier", "batchNumber", "turnId", "token")

  /**
   * This adapter is shared by sequenceNumber and batchNumber, and stringAdapter is shared by
   * targetMessageIdentifier and turnId; both reject null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "sequenceNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetMessageIdentifier")

  private val streamingTokenMessageFormatAdapter: JsonAdapter<StreamingTokenMessageFormat> =
      moshi.adapter(StreamingTokenMessageFormat::class.java, emptySet(), "token")

  @Volatile
  private var constructorRef: Constructor<StreamingToken.MessageStreamingToken>? = null

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("StreamingToken.MessageStreamingToken").append(')')
      }

  override public fun fromJson(reader: JsonReader): StreamingToken.MessageStreamingToken {
    var sequenceNumber: Int? = null
    var timestamp: Long? = null
    var targetMessageIdentifier: String? = null
    // Zero is only a placeholder: if "batchNumber" is absent, its mask bit stays set and the
    // constructor substitutes the declared default.
    var batchNumber: Int = 0
    var turnId: String? = null
    var token: StreamingTokenMessageFormat? = null
    // Bits 3 and 4 match the positions of batchNumber and turnId in the constructor. The four
    // required keys are checked through null tests instead.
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
          // A repeated key overwrites the earlier value, because each branch simply reassigns its
          // variable.
          sequenceNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequenceNumber",
              "sequenceNumber", reader)
        }
        1 -> {
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
        }
        2 -> {
          targetMessageIdentifier = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("targetMessageIdentifier", "targetMessageIdentifier", reader)
        }
        3 -> {
          batchNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batchNumber",
              "batchNumber", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          turnId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("turnId", "turnId",
              reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          token = streamingTokenMessageFormatAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("token", "token", reader)
        }
      }
    }
    reader.endObject()
    // (3 shl 3).inv() is ~24, meaning bits 3 and 4 are both clear. For example, with both keys
    // present, mask0 = -1 and ~8 and ~16 = -25 = ~24, so the primary constructor runs. With only
    // batchNumber present, mask0 = -9, which takes the reflective path with turnId defaulted.
    return if (mask0 == (3 shl 3).inv()) {
      // The cast of turnId cannot fail on this branch, because a clear bit 4 means turnId was read
      // as a non-null string.
      @Suppress("UNCHECKED_CAST")
      StreamingToken.MessageStreamingToken(
        sequenceNumber = sequenceNumber ?: throw Util.missingProperty("sequenceNumber",
            "sequenceNumber", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        targetMessageIdentifier = targetMessageIdentifier ?: throw
            Util.missingProperty("targetMessageIdentifier", "targetMessageIdentifier", reader),
        batchNumber = batchNumber,
        turnId = turnId as String,
        token = token ?: throw Util.missingProperty("token", "token", reader)
      )
    } else {
      // Required keys that are still null throw missingProperty before any construction. A null
      // turnId passed here is ignored in favour of its default, because its mask bit is still set.
      @Suppress("RemoveRedundantQualifierName")
      val localConstructor = constructorRef ?: StreamingToken.MessageStreamingToken::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, StreamingTokenMessageFormat::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      localConstructor.newInstance(
          sequenceNumber ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
          timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          targetMessageIdentifier ?: throw Util.missingProperty("targetMessageIdentifier",
              "targetMessageIdentifier", reader),
          batchNumber,
          turnId,
          token ?: throw Util.missingProperty("token", "token", reader),
          mask0,
          null
      )
    }
  }

  /**
   * All six keys are written, including the defaulted ones, so the output never relies on defaults
   * when it is read back.
   */
  override public fun toJson(writer: JsonWriter, value_: StreamingToken.MessageStreamingToken?):
      Unit {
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
    writer.name("token")
    streamingTokenMessageFormatAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
