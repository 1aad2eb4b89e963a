/*
 * Converts ChoicesFormat.ExperienceTypeFormat to and from a JSON object with Moshi. The
 * constructor takes one adapter per value type from the supplied Moshi instance. fromJson matches
 * each key against a fixed name table, stores recognised values in locals and skips the rest, then
 * builds the object after the closing brace. toJson writes all six keys in a fixed order. The JSON
 * key "options" carries the optionItems property in both directions.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ChoicesFormat_ExperienceTypeFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChoicesFormat.ExperienceTypeFormat>() {
  /**
   * The position of each name here is the number fromJson's when branches match on, from 0 for
   * message to 5 for options. Reordering the names without renumbering the branches would put
   * values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "targetType",
      "targetProperty", "sourceType", "optionType", "options")

  /**
   * Shared by message, targetProperty and sourceType, the three properties that accept a JSON
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Shared by targetType and optionType. A JSON null read through it is rejected in fromJson
   * rather than stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetType")

  private val listOfExperienceTypeOptionItemAdapter:
      JsonAdapter<List<OptionItem.TypedOptionItem.ExperienceTypeOptionItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OptionItem.TypedOptionItem.ExperienceTypeOptionItem::class.java), emptySet(), "optionItems")

  /**
   * A capacity of 56 is the exact length: 21 characters of prefix, 34 of type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ChoicesFormat.ExperienceTypeFormat").append(')') }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): ChoicesFormat.ExperienceTypeFormat {
    var message: String? = null
    var targetType: String? = null
    var targetProperty: String? = null
    var sourceType: String? = null
    var optionType: String? = null
    var optionItems: List<OptionItem.TypedOptionItem.ExperienceTypeOptionItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 without consuming an unrecognised key, so that branch must skip the
      // name before the value. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> message = nullableStringAdapter.fromJson(reader)
        // An explicit null for a required key fails here with the reader's path. This is a
        // different error from the missing-key error raised after the loop.
        1 -> targetType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("targetType", "targetType", reader)
        2 -> targetProperty = nullableStringAdapter.fromJson(reader)
        3 -> sourceType = nullableStringAdapter.fromJson(reader)
        4 -> optionType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("optionType", "optionType", reader)
        5 -> optionItems = listOfExperienceTypeOptionItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("optionItems", "options", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared, so missingProperty is
    // thrown. The optional properties pass through as null.
    return ChoicesFormat.ExperienceTypeFormat(
        message = message,
        targetType = targetType ?: throw Util.missingProperty("targetType", "targetType", reader),
        targetProperty = targetProperty,
        sourceType = sourceType,
        optionType = optionType ?: throw Util.missingProperty("optionType", "optionType", reader),
        optionItems = optionItems ?: throw Util.missingProperty("optionItems", "options", reader)
    )
  }

  /**
   * Whether the null optional fields appear as null or are omitted depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ChoicesFormat.ExperienceTypeFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("targetType")
    stringAdapter.toJson(writer, value_.targetType)
    writer.name("targetProperty")
    nullableStringAdapter.toJson(writer, value_.targetProperty)
    writer.name("sourceType")
    nullableStringAdapter.toJson(writer, value_.sourceType)
    writer.name("optionType")
    stringAdapter.toJson(writer, value_.optionType)
    writer.name("options")
    listOfExperienceTypeOptionItemAdapter.toJson(writer, value_.optionItems)
    writer.endObject()
  }
}
