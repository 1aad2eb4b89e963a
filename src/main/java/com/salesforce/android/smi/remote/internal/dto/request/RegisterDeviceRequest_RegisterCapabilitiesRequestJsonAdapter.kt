/*
 * Converts RegisterDeviceRequest.RegisterCapabilitiesRequest to and from a JSON object that holds
 * only pushServiceProvider, using Moshi's string adapter. Reading tracks in a one-bit mask whether
 * that name appeared. When it did not, a cached reflective defaults constructor is called, so the
 * class's PUSH_SERVICE_PROVIDER default is used.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class RegisterDeviceRequest_RegisterCapabilitiesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterDeviceRequest.RegisterCapabilitiesRequest>() {
  /**
   * Caches the synthetic constructor that takes the value, the mask and a marker, so the lookup
   * happens only on the first read that lacks the name.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterDeviceRequest.RegisterCapabilitiesRequest>? =
      null

  private val options: JsonReader.Options = JsonReader.Options.of("pushServiceProvider")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pushServiceProvider")

  /**
   * 71 is the exact length of
   * GeneratedJsonAdapter(RegisterDeviceRequest.RegisterCapabilitiesRequest).
   */
  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("RegisterDeviceRequest.RegisterCapabilitiesRequest")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): RegisterDeviceRequest.RegisterCapabilitiesRequest {
    var pushServiceProvider: String? = null
    // Bit 0 stays set until pushServiceProvider is read; a repeated name overwrites the value and
    // leaves the mask unchanged.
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
                // Field has null value, but it's non-nullable.
                pushServiceProvider = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("pushServiceProvider", "pushServiceProvider",
                    reader)
          // Reached only with a non-null value, since a JSON null throws just above.
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Equality with 0xfffffffe means bit 0 was cleared, so the name was present with a non-null
    // value and the cast cannot fail.
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return RegisterDeviceRequest.RegisterCapabilitiesRequest(
        pushServiceProvider = pushServiceProvider as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RegisterDeviceRequest.RegisterCapabilitiesRequest> =
          this.constructorRef
          ?: RegisterDeviceRequest.RegisterCapabilitiesRequest::class.java.getDeclaredConstructor(
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Here mask is still -1 and pushServiceProvider is null, so the set bit tells the
      // constructor to substitute PUSH_SERVICE_PROVIDER for that parameter.
      return localConstructor.newInstance(
        pushServiceProvider,
        mask,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: RegisterDeviceRequest.RegisterCapabilitiesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The property is always written because it is non-nullable, so the output object always has
    // exactly one name.
    writer.beginObject()
    writer.name("pushServiceProvider")
    stringAdapter.toJson(writer, value_.pushServiceProvider)
    writer.endObject()
  }
}
