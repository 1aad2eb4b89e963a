/*
 * Moshi JSON adapter that converts between CoreConfiguration and an object with the keys "Url",
 * "OrganizationId" and "DeveloperName". fromJson reads the keys in any order into local variables,
 * skips unknown keys, and builds the object only after the whole JSON object is read. toJson
 * writes the same three keys, always in that fixed order. The URL field goes through a URL adapter
 * and both text fields share one String adapter.
 */
package com.salesforce.android.smi.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.net.URL

class CoreConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoreConfiguration>() {
  /**
   * The position of each name sets the index that selectName returns (0 for Url, 1 for
   * OrganizationId, 2 for DeveloperName), so reordering these names breaks the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Url", "OrganizationId",
      "DeveloperName")

  private val uRLAdapter: JsonAdapter<URL> = moshi.adapter(URL::class.java, emptySet(),
      "serviceAPI")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "organizationId")

  @Volatile
  private var constructorRef: Constructor<CoreConfiguration>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CoreConfiguration").append(')')
    }

  override fun fromJson(reader: JsonReader): CoreConfiguration {
    reader.beginObject()
    var serviceApi: URL? = null
    var organizationId: String? = null
    var developerName: String? = null
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A key that is present but holds JSON null throws at once; it is not treated as missing.
        0 -> serviceApi = uRLAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceAPI",
            "Url", reader)
        1 -> organizationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizationId",
            "OrganizationId", reader)
        2 -> developerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("developerName",
            "DeveloperName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key still absent throws missingProperty here; for example, {"Url":…,
    // "OrganizationId":"x"} fails on developerName.
    return CoreConfiguration(
        serviceAPI = serviceApi ?: throw Util.missingProperty("serviceAPI", "Url", reader),
        organizationId = organizationId ?: throw Util.missingProperty("organizationId",
            "OrganizationId", reader),
        developerName = developerName ?: throw Util.missingProperty("developerName",
            "DeveloperName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CoreConfiguration?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Url")
    uRLAdapter.toJson(writer, value.serviceAPI)
    writer.name("OrganizationId")
    stringAdapter.toJson(writer, value.organizationId)
    writer.name("DeveloperName")
    stringAdapter.toJson(writer, value.developerName)
    writer.endObject()
  }
}
