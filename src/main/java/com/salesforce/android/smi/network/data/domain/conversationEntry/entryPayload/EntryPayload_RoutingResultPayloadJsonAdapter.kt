/*
 * Converts a routing result payload between JSON and EntryPayload.RoutingResultPayload. fromJson
 * reads id, failureType and routingType as required values, and recordId, failureReason and
 * estimatedWaitTime as optional constructor parameters. isEwtAvailable and entryType are
 * properties set after construction. A bitmask records which optional parameters appeared. When
 * all three did, the plain constructor is used; otherwise Kotlin's default-argument constructor is
 * found by reflection and cached in constructorRef. toJson writes all eight keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class EntryPayload_RoutingResultPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.RoutingResultPayload>() {
    public override fun fromJson(reader: JsonReader): EntryPayload.RoutingResultPayload {
        var isEwtAvailable: Boolean? = null
        var id: String? = null
        var recordId: String? = null
        var failureType: RoutingFailureType? = null
        var routingType: RoutingType? = null
        var failureReason: String? = null
        var estimatedWaitTime: EstimatedWaitTime? = null
        // Each cleared bit marks an optional constructor parameter that was present in the JSON
        var mask0 = -1
        var serializableEntryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> {
                    recordId = nullableStringAdapter.fromJson(reader)
                    // Bit 1 (value 2) belongs to recordId, the second constructor parameter. The
                    // bit is cleared even for an explicit JSON null, so a present null is passed
                    // through rather than replaced by the default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> failureType = routingFailureTypeAdapter.fromJson(reader) ?: throw unexpectedNull("failureType", "failureType", reader)
                3 -> routingType = routingTypeAdapter.fromJson(reader) ?: throw unexpectedNull("routingType", "routingType", reader)
                4 -> {
                    failureReason = nullableStringAdapter.fromJson(reader)
                    // Bit 4 (value 16) belongs to failureReason, the fifth constructor parameter.
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    estimatedWaitTime = nullableEstimatedWaitTimeAdapter.fromJson(reader)
                    // Bit 5 (value 32) belongs to estimatedWaitTime, the sixth constructor
                    // parameter.
                    mask0 = mask0 and 32.inv()
                }
                // isEwtAvailable is applied only after construction, so an explicit null is an
                // error, while an absent key keeps the object's own value.
                6 -> isEwtAvailable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isEwtAvailable", "isEwtAvailable", reader)
                7 -> serializableEntryType =
                    conversationEntryTypeAdapter.fromJson(reader) ?: throw unexpectedNull("serializableEntryType", "entryType", reader)
                -1 -> {
                    // selectName returns -1 for names not in options, and such fields are skipped
                    // whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -51 is -1 with bits 2, 16 and 32 cleared (-1 minus 50), meaning all three optional keys
        // were present. If only failureReason is absent, mask0 is -1 minus 2 minus 32, which is
        // -35. That sends control to the reflective path, where the still-set bit 4 selects
        // failureReason's default.
        return if (mask0 == -51) {
            EntryPayload.RoutingResultPayload(
                id = id ?: throw missingProperty("id", "id", reader),
                recordId = recordId,
                failureType = failureType ?: throw missingProperty("failureType", "failureType", reader),
                routingType = routingType ?: throw missingProperty("routingType", "routingType", reader),
                failureReason = failureReason,
                estimatedWaitTime = estimatedWaitTime,
            ).apply {
                this.isEwtAvailable = isEwtAvailable ?: this.isEwtAvailable
                this.serializableEntryType = serializableEntryType ?: this.serializableEntryType
            }
        } else {
            // The default-argument constructor takes the six parameters, then the Int mask and a
            // marker argument. It is looked up once and stored in constructorRef; two threads
            // arriving first may each do the lookup.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<EntryPayload.RoutingResultPayload> = this.constructorRef ?:
                EntryPayload.RoutingResultPayload::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, RoutingFailureType::class.java, RoutingType::class.java, String::class.java,
                        EstimatedWaitTime::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Parameters whose mask bit is still set receive their declared defaults whatever
            // value is passed, and the trailing null fills the marker slot.
            localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                        recordId,
                        failureType ?: throw missingProperty("failureType", "failureType", reader),
                        routingType ?: throw missingProperty("routingType", "routingType", reader),
                        failureReason,
                        estimatedWaitTime,
                        mask0,
                        null
            ).apply {
                // Both branches handle these two properties the same way, so their values do not
                // depend on which constructor ran.
                this.isEwtAvailable = isEwtAvailable ?: this.isEwtAvailable
                this.serializableEntryType = serializableEntryType ?: this.serializableEntryType
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value: EntryPayload.RoutingResultPayload?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("recordId")
        nullableStringAdapter.toJson(writer, value.recordId)
        writer.name("failureType")
        routingFailureTypeAdapter.toJson(writer, value.failureType)
        writer.name("routingType")
        routingTypeAdapter.toJson(writer, value.routingType)
        writer.name("failureReason")
        nullableStringAdapter.toJson(writer, value.failureReason)
        writer.name("estimatedWaitTime")
        nullableEstimatedWaitTimeAdapter.toJson(writer, value.estimatedWaitTime)
        writer.name("isEwtAvailable")
        booleanAdapter.toJson(writer, value.isEwtAvailable)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value.serializableEntryType)
        writer.endObject()
    }

    public override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("EntryPayload.RoutingResultPayload")
                .append(')')
        }

    /**
     * This order defines the branch indices in fromJson, while the mask bits follow constructor
     * parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "recordId", "failureType",
        "routingType", "failureReason", "estimatedWaitTime", "isEwtAvailable", "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "recordId")

    private val routingFailureTypeAdapter: JsonAdapter<RoutingFailureType> =
        moshi.adapter(RoutingFailureType::class.java, emptySet(), "failureType")

    private val routingTypeAdapter: JsonAdapter<RoutingType> = moshi.adapter(RoutingType::class.java,
        emptySet(), "routingType")

    /**
     * Nullable adapters are used only for the three optional parameters, so a JSON null there is
     * stored as null instead of raising unexpectedNull.
     */
    private val nullableEstimatedWaitTimeAdapter: JsonAdapter<EstimatedWaitTime?> =
        moshi.adapter(EstimatedWaitTime::class.java, emptySet(), "estimatedWaitTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isEwtAvailable")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
        moshi.adapter(ConversationEntryType::class.java, emptySet(), "serializableEntryType")

    @Volatile
    private var constructorRef: Constructor<EntryPayload.RoutingResultPayload>? = null
}
