/*
 * Converts EntryPayload.SessionStatusChangedPayload to and from JSON with Moshi, passing each
 * field to an adapter fetched once from the Moshi instance when the adapter is built. Reading
 * walks the object key by key and fills local variables. A bit mask records which of the three
 * nullable fields appeared. Only after the object closes is the payload built, either through the
 * primary constructor or through a defaults constructor found by reflection. Writing emits all ten
 * keys in a fixed order. The JSON key conversationIdentifier maps to the conversationId property,
 * and entryType is set on the built object after construction instead of being passed to it.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class EntryPayload_SessionStatusChangedPayloadJsonAdapter(moshi: Moshi) :
  JsonAdapter<EntryPayload.SessionStatusChangedPayload>() {

  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this order; reordering or inserting a name means renumbering those branches
   * and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sessionId", "channelAddressIdentifier", "conversationIdentifier", "sessionStatus", "sessionStartTime", "sessionStatusPrev", "sessionEndTime", "sessionEndedByRole",
          "entryType")

  /**
   * One String adapter serves all three required string fields: id, sessionId and
   * channelAddressIdentifier.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java,
          emptySet(), "conversationId")

  private val sessionStatusAdapter: JsonAdapter<SessionStatus> = moshi.adapter(SessionStatus::class.java,
          emptySet(), "sessionStatus")

  /**
   * Uses the primitive long type for the required start time, while the nullable end time below
   * uses the boxed type so it can hold null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
          emptySet(), "sessionStartTime")

  private val nullableSessionStatusAdapter: JsonAdapter<SessionStatus?> =
          moshi.adapter(SessionStatus::class.java, emptySet(), "sessionStatusPrev")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
          emptySet(), "sessionEndTime")

  private val nullableStringAdapter: JsonAdapter<String?> =
          moshi.adapter(String::class.java, emptySet(), "sessionEndedByRole")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
          moshi.adapter(ConversationEntryType::class.java, emptySet(),
          "serializableEntryType")

  @Volatile
  private var constructorRef: Constructor<EntryPayload.SessionStatusChangedPayload>? = null

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("EntryPayload.SessionStatusChangedPayload").append(')')
    }

  /**
   * Required fields that arrive as JSON null fail at once with unexpectedNull, while required
   * fields never seen fail after endObject with missingProperty; if a key repeats, the later value
   * wins.
   */
  override fun fromJson(reader: JsonReader): EntryPayload.SessionStatusChangedPayload {
    reader.beginObject()
    var id: String? = null
    var sessionId: String? = null
    var channelAddressIdentifier: String? = null
    var conversationId: UUID? = null
    var sessionStatus: SessionStatus? = null
    var sessionStartTime: Long? = null
    var sessionStatusPrev: SessionStatus? = null
    var sessionEndTime: Long? = null
    var sessionEndedByRole: String? = null
    var entryType: ConversationEntryType? = null
    // Bit i is cleared when the optional parameter at index i was present in the JSON
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> sessionId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessionId", "sessionId", reader)
        2 -> channelAddressIdentifier = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("channelAddressIdentifier",
                    "channelAddressIdentifier", reader)
        3 -> conversationId = uUIDAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("conversationId",
                    "conversationIdentifier", reader)
        4 -> sessionStatus = sessionStatusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessionStatus", "sessionStatus", reader)
        5 -> sessionStartTime = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessionStartTime", "sessionStartTime",
                    reader)
        6 -> {
          sessionStatusPrev = nullableSessionStatusAdapter.fromJson(reader)
          // Clearing bit 6 marks sessionStatusPrev as present even when its value is null, so an
          // explicit null stays null instead of being replaced by the default.
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          sessionEndTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          sessionEndedByRole = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> entryType = conversationEntryTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("serializableEntryType", "entryType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe3f is -1 with bits 6, 7 and 8 cleared, reached only when all three optional keys
    // appeared; for example, if only sessionEndTime was present, mask0 is 0xffffff7f and the
    // defaults constructor is used.
    if (mask0 == 0xfffffe3f.toInt()) {
      // All optional parameters were present, so the primary constructor can be used
      return EntryPayload.SessionStatusChangedPayload(
              id = id ?: throw Util.missingProperty("id", "id", reader),
              sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
              channelAddressIdentifier = channelAddressIdentifier ?:
                      throw Util.missingProperty("channelAddressIdentifier",
                      "channelAddressIdentifier", reader),
              conversationId = conversationId ?:
                      throw Util.missingProperty("conversationId", "conversationIdentifier", reader),
              sessionStatus = sessionStatus ?: throw Util.missingProperty("sessionStatus",
                      "sessionStatus", reader),
              sessionStartTime = sessionStartTime ?: throw Util.missingProperty("sessionStartTime",
                      "sessionStartTime", reader),
              sessionStatusPrev = sessionStatusPrev,
              sessionEndTime = sessionEndTime,
              sessionEndedByRole = sessionEndedByRole
      ).also {
        // entryType is not a constructor parameter; when the key is absent the property keeps
        // whatever value construction gave it.
        it.serializableEntryType = entryType ?: it.serializableEntryType
      }
    } else {
      // Use the synthetic defaults constructor so absent optional parameters get their default values
      val localConstructor: Constructor<EntryPayload.SessionStatusChangedPayload> =
              this.constructorRef ?: EntryPayload.SessionStatusChangedPayload::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, String::class.java, UUID::class.java,
              SessionStatus::class.java, Long::class.javaPrimitiveType, SessionStatus::class.java,
              Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the looked-up signature: the nine parameters, then mask0 telling the
      // constructor which optional parameters to default, then null for the marker parameter.
      return localConstructor.newInstance(
              id ?: throw Util.missingProperty("id", "id", reader),
              sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
              channelAddressIdentifier ?: throw Util.missingProperty("channelAddressIdentifier",
                      "channelAddressIdentifier", reader),
              conversationId ?: throw Util.missingProperty("conversationId",
                      "conversationIdentifier", reader),
              sessionStatus ?: throw Util.missingProperty("sessionStatus", "sessionStatus", reader),
              sessionStartTime ?: throw Util.missingProperty("sessionStartTime",
                      "sessionStartTime", reader),
              sessionStatusPrev,
              sessionEndTime,
              sessionEndedByRole,
              mask0,
              null
      ).also {
        it.serializableEntryType = entryType ?: it.serializableEntryType
      }
    }
  }

  /**
   * Always writes all ten keys in the same order as the reader's options, using the JSON name
   * conversationIdentifier for conversationId and entryType for serializableEntryType.
   */
  override fun toJson(writer: JsonWriter, value_: EntryPayload.SessionStatusChangedPayload?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("channelAddressIdentifier")
    stringAdapter.toJson(writer, value_.channelAddressIdentifier)
    writer.name("conversationIdentifier")
    uUIDAdapter.toJson(writer, value_.conversationId)
    writer.name("sessionStatus")
    sessionStatusAdapter.toJson(writer, value_.sessionStatus)
    writer.name("sessionStartTime")
    longAdapter.toJson(writer, value_.sessionStartTime)
    writer.name("sessionStatusPrev")
    nullableSessionStatusAdapter.toJson(writer, value_.sessionStatusPrev)
    writer.name("sessionEndTime")
    nullableLongAdapter.toJson(writer, value_.sessionEndTime)
    writer.name("sessionEndedByRole")
    nullableStringAdapter.toJson(writer, value_.sessionEndedByRole)
    writer.name("entryType")
    conversationEntryTypeAdapter.toJson(writer, value_.serializableEntryType)
    writer.endObject()
  }
}
