/*
 * Reads and writes the rich-link format: an object with an optional "image", a required "linkItem"
 * and an optional "text". Because the image constructor parameter has a default value, fromJson
 * tracks in a bit mask whether "image" appeared. If it appeared, the plain constructor is called.
 * If not, a constructor found by reflection receives the mask so that Kotlin fills in the default.
 * That reflective constructor is looked up once and kept in constructorRef, and toJson writes all
 * three names in fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset.ImageAsset.RichLinkImage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class StaticContentFormat_RichLinkFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<StaticContentFormat.RichLinkFormat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image", "linkItem", "text")

  private val nullableRichLinkImageAdapter: JsonAdapter<RichLinkImage?> =
      moshi.adapter(RichLinkImage::class.java, emptySet(), "image")

  private val linkItemAdapter: JsonAdapter<LinkItem> = moshi.adapter(LinkItem::class.java,
      emptySet(), "linkItem")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  override fun toString(): String = buildString(56) { append("GeneratedJsonAdapter(",
      "StaticContentFormat.RichLinkFormat", ")") }

  override fun fromJson(reader: JsonReader): StaticContentFormat.RichLinkFormat? {
    var image: RichLinkImage? = null
    var linkItem: LinkItem? = null
    var text: String? = null
    // Starts with every bit set, meaning every defaulted parameter still uses its default. Bit 0
    // stands for image, the first parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here still clears the bit, so an explicit null replaces the default with
          // null instead of keeping it.
          image = nullableRichLinkImageAdapter.fromJson(reader)
          // Clear the bit of the defaulted parameter once it was present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> linkItem = linkItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkItem",
            "linkItem", reader)
        // text has no mask bit, so a missing "text" key is passed as null rather than defaulted.
        2 -> text = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when bit 0 was cleared, that is, when image was present. For
    // example, {"linkItem":{}} leaves the mask at -1 and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return StaticContentFormat.RichLinkFormat(
          image,
          linkItem ?: throw Util.missingProperty("linkItem", "linkItem", reader),
          text) as StaticContentFormat.RichLinkFormat
    } else {
      // The default-argument constructor takes the three fields plus an int mask and a marker. Its
      // parameter types must match the class constructor, or the lookup throws.
      val localConstructor: Constructor<StaticContentFormat.RichLinkFormat> = this.constructorRef ?:
          StaticContentFormat.RichLinkFormat::class.java.getDeclaredConstructor(RichLinkImage::class.java, LinkItem::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          image,
          linkItem ?: throw Util.missingProperty("linkItem", "linkItem", reader),
          text,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StaticContentFormat.RichLinkFormat?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
    writer.beginObject()
    writer.name("image")
    nullableRichLinkImageAdapter.toJson(writer, value_.image)
    writer.name("linkItem")
    linkItemAdapter.toJson(writer, value_.linkItem)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  /**
   * Volatile so that a constructor cached by one thread is visible to others. Concurrent first
   * calls may each look it up and store an equivalent constructor.
   */
  @Volatile
    private var constructorRef: Constructor<StaticContentFormat.RichLinkFormat>? = null
}
