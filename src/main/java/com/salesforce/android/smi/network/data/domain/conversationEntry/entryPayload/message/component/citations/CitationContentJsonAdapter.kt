/*
 * Reads and writes CitationContent as a JSON object with one citations array, and hands each
 * element to Moshi's adapter for List<Citation>. When the field is present, fromJson calls the
 * primary constructor directly. When it is absent, it calls Kotlin's synthetic default-arguments
 * constructor so that the emptyList default applies.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CitationContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CitationContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("citations")

  private val listOfCitationAdapter: JsonAdapter<List<Citation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Citation::class.java), emptySet(),
      "citations")

  /**
   * Caches the reflectively found synthetic constructor after the first lookup; two threads racing
   * here both find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CitationContent>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CitationContent").append(')') }

  override fun fromJson(reader: JsonReader): CitationContent {
    var citations: List<Citation>? = null
    // Bit mask for the synthetic constructor, where a set bit 0 means use the default for
    // citations. It starts at -1 (all bits set) and becomes -2 (bit 0 cleared) once the field is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws rather than falling back to the empty default.
          citations = listOfCitationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("citations",
              "citations", reader)
          mask0 = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -2) {
      CitationContent(
          citations = citations!!
      )
    } else {
      // Missing properties fall back to their defaults via the synthetic constructor.
      val localConstructor = this.constructorRef ?:
          CitationContent::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With citations absent, this passes null and mask -1, so the constructor substitutes
      // emptyList; the trailing null fills the marker parameter.
      localConstructor.newInstance(citations, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CitationContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("citations")
    listOfCitationAdapter.toJson(writer, value_.citations)
    writer.endObject()
  }
}
