/*
 * Converts the text format to and from JSON with a required "text" string and an optional
 * "citationContent" object. Because the citationContent constructor parameter has a default,
 * fromJson records in a mask whether that key appeared. If it did, fromJson calls the constructor
 * directly. Otherwise it calls a reflectively found default-argument constructor, cached in
 * constructorRef, so that the default applies. A missing or null "text" fails the read.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class StaticContentFormat_TextFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<StaticContentFormat.TextFormat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "citationContent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableCitationContentAdapter: JsonAdapter<CitationContent?> =
      moshi.adapter(CitationContent::class.java, emptySet(), "citationContent")

  override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(",
      "StaticContentFormat.TextFormat", ")") }

  override fun fromJson(reader: JsonReader): StaticContentFormat.TextFormat? {
    var text: String? = null
    var citationContent: CitationContent? = null
    // All bits start set. Bit 1 stands for citationContent, the second parameter, and text has no
    // bit because it has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> {
          citationContent = nullableCitationContentAdapter.fromJson(reader)
          // Clear the bit of the defaulted parameter once it was present.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"text":"hi","citationContent":{}} the mask is 0xfffffffd and the plain constructor
    // runs. For {"text":"hi"} the mask stays -1 and the default path runs.
    if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return StaticContentFormat.TextFormat(
          text ?: throw Util.missingProperty("text", "text", reader),
          citationContent) as
          StaticContentFormat.TextFormat
    } else {
      // The parameter types String, CitationContent, int mask and marker must match the class's
      // default-argument constructor for the lookup to succeed.
      val localConstructor: Constructor<StaticContentFormat.TextFormat> = this.constructorRef ?:
          StaticContentFormat.TextFormat::class.java.getDeclaredConstructor(String::class.java, CitationContent::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          text ?: throw Util.missingProperty("text", "text", reader),
          citationContent,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StaticContentFormat.TextFormat?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("citationContent")
    // A null citationContent is written only when the writer serializes nulls; otherwise Moshi
    // drops the name along with the value.
    nullableCitationContentAdapter.toJson(writer, value_.citationContent)
    writer.endObject()
  }

  /**
   * Caches the constructor across calls, and volatile makes the stored value visible to other
   * threads.
   */
  @Volatile
    private var constructorRef: Constructor<StaticContentFormat.TextFormat>? = null
}
