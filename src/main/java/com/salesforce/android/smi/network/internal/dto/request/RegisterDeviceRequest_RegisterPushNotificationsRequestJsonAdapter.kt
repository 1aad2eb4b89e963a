/*
 * Reads and writes RegisterPushNotificationsRequest as a JSON object with deviceToken and
 * pushServiceProvider. Only pushServiceProvider has a mask bit, because deviceToken has no default
 * and must be present and non-null. The mask decides whether the plain constructor or the cached
 * reflective default-arguments constructor builds the result.
 */
package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RegisterDeviceRequest_RegisterPushNotificationsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterDeviceRequest.RegisterPushNotificationsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceToken",
      "pushServiceProvider")

  /**
   * Both fields are non-null strings, so one adapter serves deviceToken and pushServiceProvider.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceToken")

  @Volatile
  private var constructorRef:
      Constructor<RegisterDeviceRequest.RegisterPushNotificationsRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RegisterDeviceRequest.RegisterPushNotificationsRequest)"

  override fun fromJson(reader: JsonReader): RegisterDeviceRequest.RegisterPushNotificationsRequest {
    var deviceToken: String? = null
    var pushServiceProvider: String? = null
    // Bit 0x02 matches pushServiceProvider, the second constructor parameter; bit 0x01 is never
    // cleared because deviceToken has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws unexpectedNull here; an absent key reaches missingProperty after
        // the loop.
        0 -> deviceToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceToken", "deviceToken", reader)
        1 -> {
          pushServiceProvider = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pushServiceProvider", "pushServiceProvider", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -3, with only bit 0x02 cleared, so both values were read and the ordinary
    // constructor is used.
    if (mask0 == 0xfffffffd.toInt()) {
      return RegisterDeviceRequest.RegisterPushNotificationsRequest(
        deviceToken = deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken", reader),
        pushServiceProvider = pushServiceProvider!!
      )
    }
    val localConstructor: Constructor<RegisterDeviceRequest.RegisterPushNotificationsRequest> =
        this.constructorRef ?:
        RegisterDeviceRequest.RegisterPushNotificationsRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For example, {"deviceToken":"t"} leaves mask0 at -1, so the null pushServiceProvider is
    // replaced by PUSH_SERVICE_PROVIDER; deviceToken is checked first so a missing one still
    // fails.
    return localConstructor.newInstance(
        deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken", reader),
        pushServiceProvider,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterDeviceRequest.RegisterPushNotificationsRequest?) {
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
