/*
 * Converts UserVerificationAuthTokenRequest to and from a JSON object with Moshi. Reading walks
 * the object's keys and matches each one by index against a fixed name table. Values go to a
 * shared String adapter or to the verification-type adapter, and the request is built only after
 * the object closes. Writing emits all six keys in a fixed order. The property
 * userVerificationType is the only one whose JSON key differs: it appears as authorizationType.
 */
package com.salesforce.android.smi.remote.internal.dto.request.userVerification

import com.salesforce.android.smi.network.api.auth.UserVerificationToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserVerificationAuthTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserVerificationAuthTokenRequest>() {
  /**
   * The order of these names fixes the indices that selectName returns in fromJson, so reordering
   * them would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orgId", "developerName",
      "deviceId", "capabilitiesVersion", "authorizationType", "customerIdentityToken")

  /**
   * One String adapter serves all five string properties; the "orgId" argument only labels it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orgId")

  /**
   * Reads and writes the value stored under the authorizationType key.
   */
  private val userVerificationTypeAdapter: JsonAdapter<UserVerificationToken.UserVerificationType> =
      moshi.adapter(UserVerificationToken.UserVerificationType::class.java, emptySet(),
      "userVerificationType")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("UserVerificationAuthTokenRequest").append(')') }

  /**
   * A key that is present with an explicit JSON null fails at once with unexpectedNull. A key that
   * is absent fails with missingProperty only after endObject. If a key repeats, its last value
   * wins.
   */
  override fun fromJson(reader: JsonReader): UserVerificationAuthTokenRequest {
    var orgId: String? = null
    var developerName: String? = null
    var deviceId: String? = null
    var capabilitiesVersion: String? = null
    var userVerificationType: UserVerificationToken.UserVerificationType? = null
    var customerIdentityToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "orgId",
            reader)
        1 -> developerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("developerName", "developerName", reader)
        2 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
        3 -> capabilitiesVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("capabilitiesVersion", "capabilitiesVersion", reader)
        // Errors report the Kotlin property name and the JSON key authorizationType separately.
        4 -> userVerificationType = userVerificationTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userVerificationType", "authorizationType", reader)
        5 -> customerIdentityToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerIdentityToken", "customerIdentityToken", reader)
        -1 -> {
          // Unknown keys give -1. Skipping both the name and the value keeps the reader positioned
          // at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserVerificationAuthTokenRequest(
        orgId = orgId ?: throw Util.missingProperty("orgId", "orgId", reader),
        developerName = developerName ?: throw Util.missingProperty("developerName",
            "developerName", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        capabilitiesVersion = capabilitiesVersion ?: throw
            Util.missingProperty("capabilitiesVersion", "capabilitiesVersion", reader),
        userVerificationType = userVerificationType ?: throw
            Util.missingProperty("userVerificationType", "authorizationType", reader),
        customerIdentityToken = customerIdentityToken ?: throw
            Util.missingProperty("customerIdentityToken", "customerIdentityToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserVerificationAuthTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orgId")
    stringAdapter.toJson(writer, value_.orgId)
    writer.name("developerName")
    stringAdapter.toJson(writer, value_.developerName)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("capabilitiesVersion")
    stringAdapter.toJson(writer, value_.capabilitiesVersion)
    // Written under authorizationType so the output reads back through index 4 in fromJson.
    writer.name("authorizationType")
    userVerificationTypeAdapter.toJson(writer, value_.userVerificationType)
    writer.name("customerIdentityToken")
    stringAdapter.toJson(writer, value_.customerIdentityToken)
    writer.endObject()
  }
}
