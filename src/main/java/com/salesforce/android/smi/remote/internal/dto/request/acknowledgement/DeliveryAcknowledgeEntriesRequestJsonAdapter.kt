/*
 * Converts DeliveryAcknowledgeEntriesRequest to and from a JSON object holding one acks array.
 * Each element is handled by the list adapter that Moshi resolves for AcknowledgementEntry, so
 * every element is read and written as an object with conversationEntryId alone. Neither the
 * request's conversationId nor any element's conversationId is transferred, and decoded requests
 * get null for them.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [DeliveryAcknowledgeEntriesRequest] DTO's Generated [JsonAdapter]
 */
public class DeliveryAcknowledgeEntriesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeliveryAcknowledgeEntriesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("acks")

    /**
     * This adapter is built from the parameterized type List<AcknowledgementEntry>. List elements
     * are therefore decoded as the base AcknowledgementEntry, even when subclass instances were
     * written.
     */
    private val listOfAcknowledgementEntryAdapter: JsonAdapter<List<AcknowledgementEntry>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AcknowledgementEntry::class.java
            ),
            emptySet(),
            "acks"
        )

    @Volatile
    private var constructorRef: Constructor<DeliveryAcknowledgeEntriesRequest>? = null

    /**
     * 55 is 21 for "GeneratedJsonAdapter(", plus 33 for the class name, plus 1 for ")".
     */
    public override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
            .append("DeliveryAcknowledgeEntriesRequest")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): DeliveryAcknowledgeEntriesRequest {
        var acks: List<AcknowledgementEntry>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array [] is accepted and gives an empty list. Only a JSON null for
                    // acks throws.
                    acks = listOfAcknowledgementEntryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("acks", "acks", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Input without an acks key, such as {"other":1}, ends up here.
        if (acks == null) {
            throw Util.missingProperty("acks", "acks", reader)
        }

        return DeliveryAcknowledgeEntriesRequest(acks = acks)
    }

    /**
     * Writes {"acks":[...]} with one object per entry, in list order.
     */
    override fun toJson(writer: JsonWriter, value_: DeliveryAcknowledgeEntriesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acks")
        listOfAcknowledgementEntryAdapter.toJson(writer, value_.acks)
        writer.endObject()
    }
}
