/*
 * Reads and writes CoreParticipant as JSON through Moshi, using the wire names "appType" and
 * "role" for app and roleType. fromJson gathers the fields into locals while it scans the object.
 * After endObject it builds the participant, so that defaults can depend on the whole object.
 * toJson writes six fields in a fixed order, and clientMenu is neither read nor written.
 */
package com.salesforce.android.smi.network.data.domain.participant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A participant as the service writes it ("subject", "role", "appType", "displayName"); the end
 * user is the local participant unless "isLocal" says otherwise.
 */
class CoreParticipantJsonAdapter(moshi: Moshi) : JsonAdapter<CoreParticipant>() {
    /**
     * Each name's index here is the number that selectName returns, so this order must match the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subject", "isLocal", "appType", "role", "context", "displayName")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subject")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "app")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isLocal")

    override fun toString(): String = "GeneratedJsonAdapter(CoreParticipant)"

    override fun fromJson(reader: JsonReader): CoreParticipant {
        var subject: String? = null
        var isLocal: Boolean? = null
        // These start values match CoreParticipant's defaults: a missing "appType" gives
        // "iamessage" and a missing "context" gives "". An explicit JSON null still overwrites
        // them with null.
        var app: String? = "iamessage"
        var role: String? = null
        var context: String? = ""
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options gives -1 and is skipped together with its value. If a name
            // appears twice, the last value wins.
            when (reader.selectName(options)) {
                0 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject", "subject", reader)
                // A JSON null for "isLocal" throws here instead of falling back to the role.
                1 -> isLocal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLocal", "isLocal", reader)
                2 -> app = nullableStringAdapter.fromJson(reader)
                3 -> role = nullableStringAdapter.fromJson(reader)
                4 -> context = nullableStringAdapter.fromJson(reader)
                5 -> displayName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val roleType = ParticipantRoleType.enumValueOf(role)
        // If "isLocal" is absent, it becomes true only when the role resolves to
        // ParticipantRoleType.EndUser, and false for any other role. A missing subject throws, and
        // a missing or null displayName becomes "".
        return CoreParticipant(
            subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
            isLocal = isLocal ?: (roleType == ParticipantRoleType.EndUser),
            app = app,
            roleType = roleType,
            context = context,
            displayName = displayName.orEmpty(),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoreParticipant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("isLocal")
        booleanAdapter.toJson(writer, value_.isLocal)
        writer.name("appType")
        nullableStringAdapter.toJson(writer, value_.app)
        writer.name("role")
        // The role is written as the enum constant's name, which is the string that fromJson
        // passes back to ParticipantRoleType.enumValueOf.
        nullableStringAdapter.toJson(writer, value_.roleType.name)
        writer.name("context")
        nullableStringAdapter.toJson(writer, value_.context)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}
