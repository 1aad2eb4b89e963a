/*
 * Converts a push-notification registration request to and from a JSON object with the fields
 * deviceToken and pushServiceProvider, both read and written through one shared String adapter.
 * fromJson takes the fields in any order and skips unknown names. It then builds the object either
 * directly or through a cached reflective constructor, which fills in the default for an absent
 * pushServiceProvider. toJson writes both fields, always in the same order.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RegisterDeviceRequest_RegisterPushNotificationsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterDeviceRequest.RegisterPushNotificationsRequest>() {
  /**
   * The order of the names here fixes the indices selectName returns: 0 for deviceToken and 1 for
   * pushServiceProvider.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceToken",
      "pushServiceProvider")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceToken")

  /**
   * Caches the reflective constructor across calls; concurrent first calls may each look it up,
   * and whichever one gets stored works the same.
   */
  @Volatile
  private var constructorRef:
      Constructor<RegisterDeviceRequest.RegisterPushNotificationsRequest>? = null

  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("RegisterDeviceRequest.RegisterPushNotificationsRequest").append(')') }

  override fun fromJson(reader: JsonReader): RegisterDeviceRequest.RegisterPushNotificationsRequest {
    var deviceToken: String? = null
    var pushServiceProvider: String? = null
    // A set bit means the constructor default is used for that parameter; bit 1 belongs to
    // pushServiceProvider, the second parameter, and only that bit is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            deviceToken = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("deviceToken", "deviceToken", reader)
        }
        1 -> {
            pushServiceProvider = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("pushServiceProvider", "pushServiceProvider", reader)
            mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result: RegisterDeviceRequest.RegisterPushNotificationsRequest
    // Reading pushServiceProvider turns -1 into 0xfffffffd. For example, {"deviceToken":"a"}
    // leaves the mask at -1, so the defaults path runs. deviceToken has no mask bit and is
    // required on both paths.
    if (mask0 == 0xfffffffd.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        result = RegisterDeviceRequest.RegisterPushNotificationsRequest(
            deviceToken = deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken",
          reader),
            pushServiceProvider = pushServiceProvider as String
        )
    } else {
        // Reflectively invoke the synthetic defaults constructor (reused for performance)
        val localConstructor = this.constructorRef ?:
            RegisterDeviceRequest.RegisterPushNotificationsRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
                result = localConstructor.newInstance(
            deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken", reader),
            pushServiceProvider,
            mask0,
            null
        )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: RegisterDeviceRequest.RegisterPushNotificationsRequest?) {
    // Null input is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceToken")
    stringAdapter.toJson(writer, value_.deviceToken)
    writer.name("pushServiceProvider")
    stringAdapter.toJson(writer, value_.pushServiceProvider)
    writer.endObject()
  }
}
