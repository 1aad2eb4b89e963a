/*
 * Reads and writes RegisterCapabilitiesRequest as a JSON object with a single pushServiceProvider
 * field. When that key is absent, fromJson falls back to the reflective default-arguments
 * constructor, cached in constructorRef, so the class's declared default provider is used.
 */
package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RegisterDeviceRequest_RegisterCapabilitiesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterDeviceRequest.RegisterCapabilitiesRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pushServiceProvider")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pushServiceProvider")

  @Volatile
  private var constructorRef:
      Constructor<RegisterDeviceRequest.RegisterCapabilitiesRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RegisterDeviceRequest.RegisterCapabilitiesRequest)"

  override fun fromJson(reader: JsonReader): RegisterDeviceRequest.RegisterCapabilitiesRequest {
    var pushServiceProvider: String? = null
    // Bit 0x01 stays set while pushServiceProvider is absent, which tells the default constructor
    // to supply its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present must hold a non-null string; an explicit null throws instead of
          // taking the default.
          pushServiceProvider = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pushServiceProvider", "pushServiceProvider", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -2, with only bit 0x01 cleared, meaning the key was read, so the ordinary
    // constructor is enough.
    if (mask0 == 0xfffffffe.toInt()) {
      return RegisterDeviceRequest.RegisterCapabilitiesRequest(
        pushServiceProvider = pushServiceProvider!!
      )
    }
    val localConstructor: Constructor<RegisterDeviceRequest.RegisterCapabilitiesRequest> =
        this.constructorRef ?:
        RegisterDeviceRequest.RegisterCapabilitiesRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For {} the mask stays -1 and pushServiceProvider is null here; the set bit makes the
    // constructor ignore that null and use PUSH_SERVICE_PROVIDER.
    return localConstructor.newInstance(
        pushServiceProvider,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterDeviceRequest.RegisterCapabilitiesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pushServiceProvider")
    stringAdapter.toJson(writer, value_.pushServiceProvider)
    writer.endObject()
  }
}
