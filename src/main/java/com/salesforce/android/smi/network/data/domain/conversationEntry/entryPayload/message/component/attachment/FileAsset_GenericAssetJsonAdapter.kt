/*
 * Converts FileAsset.GenericAsset to and from a JSON object with the keys id, url, name, mimeType
 * and attachmentUploadResult. fromJson reads the keys in any order into locals and records which
 * ones were present in a bit mask. It then builds the object through the public constructor, or,
 * when keys are missing, through the synthetic defaults constructor, which it finds by reflection
 * and caches. toJson writes the same five keys, so two constructor parameters (a String and a
 * File) are never written and come back from their defaults.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor

public class FileAsset_GenericAssetJsonAdapter(moshi: Moshi) :
  JsonAdapter<FileAsset.GenericAsset>() {
  /**
   * selectName returns the index into this list, so the branch numbers 0 to 4 below must keep this
   * order; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "name", "mimeType", "attachmentUploadResult")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableAttachmentUploadResultAdapter: JsonAdapter<AttachmentUploadResult?> =
      moshi.adapter(AttachmentUploadResult::class.java, emptySet(), "attachmentUploadResult")

  /**
   * Holds the reflective constructor after the first lookup; volatile so other threads see the
   * stored reference, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FileAsset.GenericAsset>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FileAsset.GenericAsset").append(')')
    }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): FileAsset.GenericAsset {
    var id: String? = null
    var url: String? = null
    var name: String? = null
    var mimeType: String? = null
    var attachmentUploadResult: AttachmentUploadResult? = null
    // Each property read clears its bit; the result is the defaults mask of the synthetic constructor
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Bit numbers follow constructor parameter positions, not key order: id is 0, url 2,
          // name 3, mimeType 5, attachmentUploadResult 6; positions 1 and 4 have no JSON key.
          mask = mask and 0xFFFF_FFFE.toInt()
        }
        1 -> {
          // An explicit JSON null still clears the bit, so null is passed instead of the default.
          url = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFF_FFFB.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask = mask and 0xFFFF_FFF7.toInt()
        }
        3 -> {
          mimeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeType",
              "mimeType", reader)
          mask = mask and 0xFFFF_FFDF.toInt()
        }
        4 -> {
          attachmentUploadResult = nullableAttachmentUploadResultAdapter.fromJson(reader)
          mask = mask and 0xFFFF_FFBF.toInt()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFF92 leaves only bits 1, 4 and 7 set, meaning all five keys were seen. With only id,
    // name and mimeType present the mask is 0xFFFFFFD6, so bits 2 and 6 stay set and url and
    // attachmentUploadResult take their defaults via the path below.
    if (mask == 0xFFFF_FF92.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FileAsset.GenericAsset(
        id = id as String,
        name = name as String,
        mimeType = mimeType as String,
        attachmentUploadResult = attachmentUploadResult,
        url = url
      )
    }
    val localConstructor: Constructor<FileAsset.GenericAsset> = this.constructorRef ?:
        FileAsset.GenericAsset::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, File::class.java,
        String::class.java, AttachmentUploadResult::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    // Arguments follow the constructor signature: the two inner nulls fill the key-less
    // parameters, whose set mask bits make the constructor use their defaults, and the final null
    // is the marker argument.
    return localConstructor.newInstance(
      id,
      null,
      url,
      name,
      null,
      mimeType,
      attachmentUploadResult,
      mask,
      null
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: FileAsset.GenericAsset?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in a fixed order; a null url or attachmentUploadResult goes through the
    // nullable adapters, and whether it appears in the output depends on the writer's null
    // handling.
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("mimeType")
    stringAdapter.toJson(writer, value_.mimeType)
    writer.name("attachmentUploadResult")
    nullableAttachmentUploadResultAdapter.toJson(writer, value_.attachmentUploadResult)
    writer.endObject()
  }
}
